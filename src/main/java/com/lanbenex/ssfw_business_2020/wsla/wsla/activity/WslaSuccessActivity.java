/*
 * A confirmation screen with no data of its own; both the back arrow and the tv_wsla_back button
 * simply finish it, returning to the screen below it on the stack.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.activity;

import android.widget.TextView;

import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

/**
 * 立案申请提交成功
 */
public class WslaSuccessActivity extends BaseActivity {

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_wsla_success;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("提交成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initThing() {
        findViewById(R.id.tv_wsla_back).setOnClickListener(v -> finish());
    }
}
