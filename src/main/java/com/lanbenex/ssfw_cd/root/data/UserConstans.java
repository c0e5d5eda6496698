package com.lanbenex.ssfw_cd.root.data;

import android.content.Context;
import android.content.Intent;

import com.lanbenex.ssfw_cd.root.activity.user.LoginActivity;
import com.lanbenex.ssfw_cd.root.bean.GetUserInfoResponse;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * The logged-in user: the check before screens that need a login, and storing the user's data.
 */
public class UserConstans {
    /**
     * Set when the role changed; the home page then rebuilds its function grid once.
     */
    public static boolean isNeedRefreshWssUi;

    /**
     * True when a user is logged in; otherwise opens the login screen and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (new SharedPreferencesService(context).isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public static void saveYhxxBySps(SharedPreferencesService sps, GetUserInfoResponse data) {
        sps.setUserId(data.getId());
        sps.setAccountId(data.getAccountId());
        sps.setAccountType(data.getAccountType());
        sps.setYhxm(data.getYhxm());
        sps.setDwmc(data.getDwmc());
        sps.setYhsjh(data.getYhsjh());
        sps.setQm(data.getQm());
        sps.setYhsf(data.getYhsf());
        sps.setYhsfCode(data.getYhsfCode());
        sps.setYhsfList(data.getYhsfList());
        sps.setYhsfCodeList(data.getYhsfCodeList());
    }
}
