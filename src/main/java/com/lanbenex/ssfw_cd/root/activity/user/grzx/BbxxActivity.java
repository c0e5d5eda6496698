/*
 * Fills the version screen in initData with the app name from its string resource and the
 * versionName that PackageManager reports for this app's own package.
 */
package com.lanbenex.ssfw_cd.root.activity.user.grzx;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

/**
 * 版本信息: the app's name and version.
 */
public class BbxxActivity extends BaseActivity {

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_bbxx;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("版本信息");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        try {
            // NameNotFoundException is checked and must be caught; if it is thrown, the version
            // text keeps whatever the layout gives it.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initThing() {
    }
}
