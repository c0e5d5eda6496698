package com.lanbenex.ssfw_cd.root.activity;

import android.content.Intent;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.activity.user.LoginActivity;
import com.lanbenex.ssfw_cd.root.activity.user.grzx.GrzxActivity;
import com.lanbenex.ssfw_cd.root.api.FragmentLoginCallback;
import com.lanbenex.ssfw_cd.root.fragment.SsfwFragment;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

/**
 * Home: hosts the service fragment and opens login or 我的 for it. The login label is renewed on
 * every resume, so it follows a login or logout made on another screen.
 */
public class MainActivity extends BaseActivity implements FragmentLoginCallback {
    private SsfwFragment ssfwFragment;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ssfwFragment = new SsfwFragment(this);
        getFragmentManager().beginTransaction().add(R.id.fl_main, ssfwFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initThing() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ssfwFragment.changeLoginStatusUi();
    }

    @Override
    public void fragment2Grzx() {
        startActivity(new Intent(mContext, GrzxActivity.class));
    }

    @Override
    public void fragment2Login() {
        startActivity(new Intent(mContext, LoginActivity.class));
    }
}
