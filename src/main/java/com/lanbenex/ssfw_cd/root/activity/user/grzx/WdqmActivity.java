/*
 * Extends BaseSignatureActivity. initData fetches the stored signature by its id and hands the
 * reply to loadOriginalSignByNetUrl, and saveOperate uploads a drawn signature as Base64 under the
 * stored user id. After a successful save, getYhxx reads the user's data again, saves it when it
 * has an id, and finishes the screen whether that read succeeds or fails. All three requests rely
 * on the sps field created in initData.
 */
package com.lanbenex.ssfw_cd.root.activity.user.grzx;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.bean.GetUserInfoRequest;
import com.lanbenex.ssfw_cd.root.bean.GetUserInfoResponse;
import com.lanbenex.ssfw_cd.root.data.Constants;
import com.lanbenex.ssfw_cd.root.data.UserConstans;
import com.lanbenex.ssfw_commonlib.activity.BaseSignatureActivity;
import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.util.ImageUtils;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.wsts.bean.GetDzqmPathRequest;
import com.lanbenex.wsts.bean.GetDzqmPathResponse;
import com.lanbenex.wsts.bean.SaveDzqmRequest;

/**
 * 我的签名: shows the stored signature under the pad and saves a newly drawn one as the user's
 * signature. After saving, the user's data is read again so the new signature id is stored.
 */
public class WdqmActivity extends BaseSignatureActivity {
    private SharedPreferencesService sps;

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText("我的签名");
    }

    @Override
    protected void initData() {
        sps = new SharedPreferencesService(mContext);
        // With no stored signature id nothing is fetched, and the pad shows no earlier signature.
        if (TextUtils.isEmpty(sps.getQm())) {
            return;
        }
        GetDzqmPathRequest request = new GetDzqmPathRequest();
        request.setId(sps.getQm());
        NetHeaderUtil.setTokenHeaderAndType(sps.getToken());
        CommonHttp.call(Constants.SERVICE_URL_YHZX + "/yhzx/file/downloadImg", JSON.toJSONString(request), new CommonHttpRequestCallback<GetDzqmPathResponse>("") {
            @Override
            public void onHttpSuccess(GetDzqmPathResponse data) {
                // On failure nothing is loaded, and the pad stays empty.
                if (data.isSuccessful()) {
                    loadOriginalSignByNetUrl(data.getData());
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
            }
        });
    }

    @Override
    protected void saveOperate(String signPath) {
        SaveDzqmRequest request = new SaveDzqmRequest();
        // The stored user id, not the signature id, tells the server whose signature to replace.
        request.setId(sps.getUserId());
        // The drawn image at signPath is read and sent inline as a Base64 string.
        request.setDzqm(ImageUtils.getBase64ImageStr(signPath));
        NetHeaderUtil.setTokenHeaderAndType(sps.getToken());
        CommonHttp.call(Constants.SERVICE_URL_YHZX + "/yhzx/ucaccount/setDzqm", JSON.toJSONString(request), new CommonHttpRequestCallback<CommonResponse>(mDialog) {
            @Override
            public void onHttpSuccess(CommonResponse data) {
                // Only a successful save leads to the reread; after a failure the screen stays
                // open.
                if (data.checkSuccessAndMessage("保存签名失败")) {
                    UiUtils.showToastShort("签名已保存");
                    getYhxx();
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
            }
        });
    }

    private void getYhxx() {
        // Sets no header of its own and relies on the token header that saveOperate set just
        // before.
        CommonHttp.call(Constants.SERVICE_URL_YHZX + "/yhzx/user/getUserInfo", JSON.toJSONString(new GetUserInfoRequest()), new CommonHttpRequestCallback<GetUserInfoResponse>("") {
            @Override
            public void onHttpSuccess(GetUserInfoResponse data) {
                // An empty id leaves the stored data unchanged but still closes the screen.
                if (!TextUtils.isEmpty(data.getId())) {
                    UserConstans.saveYhxxBySps(sps, data);
                }
                finish();
            }

            @Override
            public void onHttpFail(int code, String msg) {
                // The save has already succeeded, so a failed reread still closes the screen and
                // leaves the stored data as it was.
                finish();
            }
        });
    }
}
