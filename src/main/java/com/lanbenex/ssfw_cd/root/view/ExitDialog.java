/*
 * Logout confirmation built on DialogTip: each button closes the dialog first, and 退出 then
 * notifies the single listener registered through setOnExitLoginListener.
 */
package com.lanbenex.ssfw_cd.root.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanbenex.ssfw_commonlib.ui.DialogTip;

/**
 * Asks before logging out: 取消 closes, 退出 (red) closes and calls the listener.
 */
public class ExitDialog extends DialogTip {

    public interface OnExitLoginListener {
        void onExitLogin();
    }

    /**
     * Null until setOnExitLoginListener is called; with no listener, 退出 only closes the dialog.
     */
    private OnExitLoginListener mListener;

    public ExitDialog(@NonNull Context context) {
        super(context, "退出登录", "确定要退出当前账号吗？", true);
        setBtCancelConfig("取消", v -> dismiss());
        setBtOkConfig("退出", v -> {
            dismiss();
            if (mListener != null) {
                mListener.onExitLogin();
            }
        });
    }

    public void setOnExitLoginListener(OnExitLoginListener listener) {
        this.mListener = listener;
    }
}
