/*
 * Runs login as two chained requests. doLogin validates the fields, clears the token header and
 * posts the credentials; on success the returned token is stored and getYhxx fetches the user's
 * data with it. The screen finishes only after that data has a non-empty id and has been saved;
 * otherwise the preferences are cleared. Both calls share mDialog and the sps field, which
 * initData must create before a login tap.
 */
package com.lanbenex.ssfw_cd.root.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.bean.GetUserInfoRequest;
import com.lanbenex.ssfw_cd.root.bean.GetUserInfoResponse;
import com.lanbenex.ssfw_cd.root.bean.LoginRequest;
import com.lanbenex.ssfw_cd.root.bean.LoginResponse;
import com.lanbenex.ssfw_cd.root.data.Constants;
import com.lanbenex.ssfw_cd.root.data.UserConstans;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

/**
 * Login by phone number and password. The token is stored, then the user's data; the screen closes
 * when both are in.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;
    /**
     * Created in initData; carries the token from the login reply to the user-data request.
     */
    private SharedPreferencesService sps;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {
        sps = new SharedPreferencesService(mContext);
    }

    @Override
    protected void initThing() {
        findViewById(R.id.tv_login).setOnClickListener(v -> doLogin());
    }

    private void doLogin() {
        // The phone is trimmed, but the password is sent exactly as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToastShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UiUtils.showToastShort("请输入密码");
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password);
        // Runs before every login so a token header left from an earlier session does not go out
        // with this request.
        NetHeaderUtil.cleanTokenHeader();
        CommonHttp.call(Constants.SERVICE_URL_YHZX + "/oauth/auth/uaa/login", JSON.toJSONString(request), new CommonHttpRequestCallback<LoginResponse>(mDialog) {
            @Override
            public void onHttpSuccess(LoginResponse data) {
                // Only when this check passes is the token stored and the second request made;
                // otherwise the screen stays open.
                if (data.checkSuccessAndMessage("登录失败")) {
                    // The reply's data string is the token, and it must be stored before getYhxx,
                    // which reads it back from sps.
                    sps.setToken(data.getData());
                    getYhxx();
                }
            }

            // Left empty, so a failed login request changes no stored state.
            @Override
            public void onHttpFail(int code, String msg) {
            }
        });
    }

    private void getYhxx() {
        // Attaches the token stored a moment earlier to the user-data request.
        NetHeaderUtil.setTokenHeaderAndType(sps.getToken());
        CommonHttp.call(Constants.SERVICE_URL_YHZX + "/yhzx/user/getUserInfo", JSON.toJSONString(new GetUserInfoRequest()), new CommonHttpRequestCallback<GetUserInfoResponse>(mDialog) {
            @Override
            public void onHttpSuccess(GetUserInfoResponse data) {
                // An empty id counts as failure and takes the same path as a failed request.
                if (TextUtils.isEmpty(data.getId())) {
                    onHttpFail(0, null);
                    return;
                }
                // Saved before finish, so the screen resumed next reads the new user.
                UserConstans.saveYhxxBySps(sps, data);
                finish();
            }

            @Override
            public void onHttpFail(int code, String msg) {
                // Without the user's data the login is not kept.
                sps.cleanSp();
                UiUtils.showToastShort("获取用户信息失败");
            }
        });
    }
}
