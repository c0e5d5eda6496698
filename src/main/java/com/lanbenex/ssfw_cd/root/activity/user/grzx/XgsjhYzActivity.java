/*
 * Shows the stored phone number; nothing on this screen edits it or calls the network.
 */
package com.lanbenex.ssfw_cd.root.activity.user.grzx;

import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * 修改手机号: shows the phone number the account is bound to.
 */
public class XgsjhYzActivity extends BaseActivity {

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_xgsjh_yz;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("修改手机号");
    }

    /**
     * Creates a SharedPreferencesService just for this one read and keeps no field for it.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_sjh)).setText(new SharedPreferencesService(mContext).getYhsjh());
    }

    @Override
    protected void initThing() {
    }
}
