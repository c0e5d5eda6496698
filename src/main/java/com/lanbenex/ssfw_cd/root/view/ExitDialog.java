package com.lanbenex.ssfw_cd.root.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.ui.BaseDialog;

/**
 * Asks before logging out: 取消 closes, 退出 closes and calls the listener.
 */
public class ExitDialog extends BaseDialog {

    public interface OnExitLoginListener {
        void onExitLogin();
    }

    private OnExitLoginListener mListener;
    private TextView tvCancel;
    private TextView tvOk;

    public ExitDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnExitLoginListener(OnExitLoginListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("退出登录");
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定要退出当前账号吗？");
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
    }

    @Override
    protected void initData() {
        tvCancel.setText("取消");
        tvOk.setText("退出");
        tvOk.setBackgroundResource(R.color.red);
    }

    @Override
    protected void initThing() {
        tvCancel.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onExitLogin();
            }
        });
    }
}
