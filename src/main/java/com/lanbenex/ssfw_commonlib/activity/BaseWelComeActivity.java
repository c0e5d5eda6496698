/*
 * Splash screen base: initView goes full screen and sets the background, initData creates sps, and
 * initThing shows the privacy dialog or goes straight to the permission request. Declining the
 * policy calls jump(false) without asking for permissions. Either permission answer calls
 * afterCheckPermission with the result and then jump(true), so a refusal does not stop the app
 * from going on.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.bean.YsZcItemTipData;
import com.lanbenex.ssfw_commonlib.ui.BaseDialog;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Splash screen. Unless the privacy policy was accepted before, it is shown first: 不同意 calls
 * jump(false); 同意 remembers the choice. Then the storage permissions are asked for,
 * afterCheckPermission gets the answer, and jump(true) follows either way.
 */
public abstract class BaseWelComeActivity extends BaseActivity {
    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected SharedPreferencesService sps;

    protected abstract void jump(boolean isToIndex);

    protected abstract String getMmpIp();

    protected abstract List<YsZcItemTipData> getYsZcData();

    protected abstract void afterCheckPermission(boolean isAgree);

    protected abstract int getBgDrawable();

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(getBgDrawable());
    }

    @Override
    protected void initData() {
        // Created here because initThing reads it, and BaseActivity always calls initData first.
        sps = new SharedPreferencesService(mContext);
    }

    @Override
    protected void initThing() {
        // Once acceptance is stored, the dialog is not shown again on later launches.
        if (sps.getIsAgreeYszc()) {
            checkPermission();
        } else {
            new YszcDialog().show();
        }
    }

    private void checkPermission() {
        // Both storage permissions are requested together, and the answer comes back
        // asynchronously through the AndPermission callbacks below.
        AndPermission.with(mContext)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    afterCheckPermission(true);
                    jump(true);
                })
                .onDenied(permissions -> {
                    afterCheckPermission(false);
                    jump(true);
                })
                .start();
    }

    private class YszcDialog extends BaseDialog {

        YszcDialog() {
            super(BaseWelComeActivity.this);
        }

        @Override
        protected int getXmlLayout() {
            return R.layout.dialog_yszc;
        }

        @Override
        protected void initView(View view) {
            // The dialog takes 6/7 of the screen width and 2/3 of its height; on a 1080×1920
            // screen, integer division gives 925×1280.
            getWindow().setLayout(UiUtils.getScreenWidth(mContext) * 6 / 7, UiUtils.getScreenHeight(mContext) * 2 / 3);
            LinearLayout llContent = view.findViewById(R.id.ll_content);
            for (YsZcItemTipData item : getYsZcData()) {
                TextView tv = new TextView(mContext);
                tv.setText(item.getText());
                tv.setPadding(0, 8, 0, 8);
                tv.setTextColor(getResources().getColor(R.color.text_main));
                // "title" items are bold at 16sp, "tip" items are 12sp in the secondary colour,
                // and any other type is 14sp; the 8-pixel padding applies to every item.
                if ("title".equals(item.getType())) {
                    tv.setTextSize(16);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                } else if ("tip".equals(item.getType())) {
                    tv.setTextSize(12);
                    tv.setTextColor(getResources().getColor(R.color.text_second));
                } else {
                    tv.setTextSize(14);
                }
                llContent.addView(tv);
            }
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initThing() {
            findViewById(R.id.tv_disagree).setOnClickListener(v -> {
                dismiss();
                // Nothing is stored on decline, so the policy is shown again on the next launch.
                jump(false);
            });
            findViewById(R.id.tv_agree).setOnClickListener(v -> {
                dismiss();
                // The choice is stored before the permission request, so the dialog is skipped
                // next time even if the app is closed during that request.
                sps.setIsAgreeYszc(true);
                checkPermission();
            });
        }
    }
}
