/*
 * Shows user data read once from SharedPreferencesService in initData; there is no network call,
 * so the values are those stored by the last user-data save.
 */
package com.lanbenex.ssfw_cd.root.activity.user.grzx;

import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * 我的信息: the stored name (person or organisation by account type), phone, ID number and role.
 */
public class WdxxActivity extends BaseActivity {

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_wdxx;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的信息");
    }

    @Override
    protected void initData() {
        // Account type "02" shows the dwmc value; any other type, null included, shows the yhxm
        // value.
        SharedPreferencesService sps = new SharedPreferencesService(mContext);
        ((TextView) findViewById(R.id.tv_xm)).setText("02".equals(sps.getAccountType()) ? sps.getDwmc() : sps.getYhxm());
        ((TextView) findViewById(R.id.tv_sjh)).setText(sps.getYhsjh());
        ((TextView) findViewById(R.id.tv_zjhm)).setText(sps.getZjhm());
        ((TextView) findViewById(R.id.tv_yhsf)).setText(sps.getYhsf());
    }

    @Override
    protected void initThing() {
    }
}
