package com.xylink.sdk.sample;

import android.widget.TextView;

import com.ainemo.sdk.otf.NemoSDK;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.wsts.bean.WstsItemDataBean;
import com.lanbenex.wsts.view.BlQmDialog;
import com.lanbenex.wsts.view.JzClDialog;
import com.lanbenex.wsts.view.ShareTipDialog;
import com.lanbenex.wsts.view.TsxxDialog;
import com.lanbenex.wsts.view.TsxzDialog;

/**
 * The call screen of a trial: the meeting itself runs in the NemoSDK. It shows the case and
 * meeting, and opens the trial's dialogs. Started with isErr only, it closes at once.
 */
public class XyCallActivity extends BaseActivity {

    private ShareTipDialog shareTipDialog;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_xy_call;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> hangup());
        ((TextView) findViewById(R.id.title)).setText("网上庭审");
    }

    @Override
    protected void initData() {
        if (getIntent().getBooleanExtra("isErr", false)) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_ah)).setText(getIntent().getStringExtra("ah"));
        ((TextView) findViewById(R.id.tv_bh)).setText(getIntent().getStringExtra("number"));
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("showName"));
        ((TextView) findViewById(R.id.tv_zt)).setText(getZtmc(getIntent().getStringExtra("zt")));
    }

    @Override
    protected void initThing() {
        String ahdm = getIntent().getStringExtra("ahdm");
        String fydm = getIntent().getStringExtra("fydm");
        findViewById(R.id.tv_tsxx).setOnClickListener(v -> new TsxxDialog(this, ahdm, fydm).show());
        findViewById(R.id.tv_jzcl).setOnClickListener(v -> new JzClDialog(this, ahdm, fydm).show());
        findViewById(R.id.tv_blqm).setOnClickListener(v ->
                new BlQmDialog(this, getIntent().getStringExtra("trialId")).show());
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            shareTipDialog = new ShareTipDialog(this, new ShareTipDialog.OnChangeListener() {
                @Override
                public void doWait() {
                    shareTipDialog.changeWaitView();
                }

                @Override
                public void doCancel() {
                    shareTipDialog.dismiss();
                }
            });
            shareTipDialog.show();
        });
        findViewById(R.id.tv_tsxz).setOnClickListener(v -> new TsxzDialog(this, true).show());
        findViewById(R.id.tv_hangup).setOnClickListener(v -> hangup());
    }

    @Override
    public void onBackPressed() {
        hangup();
    }

    private void hangup() {
        NemoSDK.getInstance().hangup();
        finish();
    }

    private static String getZtmc(String zt) {
        if (WstsItemDataBean.ZT_WKS.equals(zt)) {
            return "未开始";
        } else if (WstsItemDataBean.ZT_JXZ.equals(zt)) {
            return "进行中";
        } else if (WstsItemDataBean.ZT_YJS.equals(zt)) {
            return "已结束";
        } else if (WstsItemDataBean.ZT_XTZ.equals(zt)) {
            return "休庭中";
        }
        return "";
    }
}
