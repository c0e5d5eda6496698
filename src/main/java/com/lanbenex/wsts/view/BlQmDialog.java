/*
 * Shows a trial's signing participants in a dialog that takes two-thirds of the screen width and
 * four-fifths of its height, and lets the user preview the record PDF or go and sign. initView
 * binds the views, initData creates the preferences service and fetches the participant list, and
 * initThing wires the buttons. getQmRyData reads the token from sps, which initData creates, so
 * both the first fetch and the refresh button depend on initData having run. The participant rows
 * and the visibility of the sign button are rebuilt together from each successful response, and
 * the sign button is shown only when the stored phone number matches a participant who has not
 * signed.
 */
package com.lanbenex.wsts.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.TsZbInit;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.ui.BaseDialog;
import com.lanbenex.ssfw_commonlib.util.DownloadManager;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.wsts.bean.GetBlPathRequest;
import com.lanbenex.wsts.bean.GetBlPathResponse;
import com.lanbenex.wsts.bean.GetQmRyListResponse;
import com.lanbenex.wsts.ui.BlQmActivity;
import com.lanbenex.wsts.ui.PDFViewActivity;
import com.xylink.sdk.sample.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog built on BaseDialog's hooks; it keeps its own context reference for inflation and
 * starting activities, while the window sizing uses the inherited mContext.
 */
public class BlQmDialog extends BaseDialog {
    private ImageView ivClose;
    private ImageView ivRefresh;
    private TextView tvCk;
    private TextView tvQm;
    private LinearLayout llRy;

    Context context;
    SharedPreferencesService sps;
    ProgressBar pb;

    /**
     * 庭审id
     */
    private String trialId;

    /**
     * trialId is used both in the participant query, the preview request and the intent to
     * BlQmActivity, so all three target the same trial.
     */
    public BlQmDialog(@NonNull Context context, String trialId) {
        super(context);
        this.context = context;
        this.trialId = trialId;
    }


    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_bl_qm;
    }

    @Override
    protected void initView(View contentView) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Integer division runs before multiplying, so the result can be slightly smaller than
            // an exact fraction: a width of 1000 gives 333 * 2 = 666, and a height of 1920 gives
            // 384 * 4 = 1536.
            params.width = UiUtils.getScreenWidth(mContext) / 3 * 2;
            params.height = UiUtils.getScreenHeight(mContext) / 5 * 4;
            window.setAttributes(params);
        }

        contentView.setBackgroundResource(R.drawable.bg_main_white);
        ivClose = contentView.findViewById(R.id.iv_close);
        ivRefresh = contentView.findViewById(R.id.iv_refresh);
        tvCk = contentView.findViewById(R.id.tv_ck);
        tvQm = contentView.findViewById(R.id.tv_qm);
        llRy = contentView.findViewById(R.id.ll_ry);
        pb = contentView.findViewById(R.id.pb);
    }

    @Override
    protected void initData() {
        // Must exist before getQmRyData runs, since the token and the user's phone number are read
        // from it.
        sps = new SharedPreferencesService(context);
        getQmRyData();
    }

    /**
     * 拉取签名人员列表
     */
    public void getQmRyData() {
        pb.setVisibility(View.VISIBLE);
        // The token header is set again right before each request, so a token changed in
        // preferences takes effect on the next call.
        NetHeaderUtil.setTokenHeader(sps.getToken());
        // trialId is appended to the query string as it is, with no encoding.
        CommonHttp.callGet(TsZbInit.SERVICE_URL_TS + "/chryxx/getAllChryxxByTrialId?trialId=" + trialId, new CommonHttpRequestCallback<GetQmRyListResponse>() {
            @Override
            public void onHttpSuccess(GetQmRyListResponse response) {
                pb.setVisibility(View.GONE);
                // Only code "0" with a non-empty participant list touches the UI; any other reply
                // leaves the previous rows and the previous sign-button state unchanged, and so
                // does a failed call.
                if (response != null && "0".equals(response.getCode()) && response.getData() != null && response.getData().getTrialParticipantVO() != null &&
                        !response.getData().getTrialParticipantVO().isEmpty()) {
                    dealQmRyUi(response.getData().getTrialParticipantVO());
                }
            }

            @Override
            public void onHttpFail(int httpCode, String errorMessage) {
                pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 处理签名人员ui
     *
     * @param data 人员数据
     */
    private void dealQmRyUi(List<GetQmRyListResponse.TrialParticipantVOBean> data) {
        // Clears the old rows first so a refresh replaces the list instead of appending a second
        // copy.
        llRy.removeAllViews();
        boolean isShow = false;
        for (GetQmRyListResponse.TrialParticipantVOBean bean : data) {
            // Participants whose resignature is not "1" get no row and cannot turn on the sign
            // button.
            if ("1".equals(bean.getResignature())) {
                // isShow turns true once any listed participant has the stored phone number and a
                // signature status other than "1"; later rows cannot turn it back off.
                if (sps.getYhsjh().equals(bean.getPhone()) && !"1".equals(bean.getSignaturezt())) {
                    isShow = true;
                }
                // Inflating against llRy without attaching gives the row its layout params from
                // the parent; it is attached explicitly at the end of the loop.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_item_qm_ry, llRy, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvZt = view.findViewById(R.id.tv_zt);

                tvName.setText(bean.getUsername());
                // Status "1" shows the signed label, colour and icon; every other value, including
                // null, shows the unsigned variant.
                if ("1".equals(bean.getSignaturezt())) {
                    tvZt.setText("已签");
                    tvZt.setTextColor(Color.parseColor("#2BC17B"));

                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_bl_qm_yq);

                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // icon is sized to its intrinsic minimum before being attached.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvZt.setCompoundDrawables(drawable, null, null, null);
                } else {
                    tvZt.setText("未签");
                    tvZt.setTextColor(Color.parseColor("#B1B1B1"));

                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_bl_qm_wq);

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvZt.setCompoundDrawables(drawable, null, null, null);
                }

                llRy.addView(view);
            }
        }

        // Recomputed on every successful fetch, so signing elsewhere and then refreshing hides the
        // button.
        if (isShow) {
            tvQm.setVisibility(View.VISIBLE);
        } else {
            tvQm.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initThing() {
        ivClose.setOnClickListener((v) -> {
            dismiss();
        });

        //刷新人员列表
        ivRefresh.setOnClickListener((v) -> {
            getQmRyData();
        });

        // Asks the server for the preview file of this trial; on code "0" with a non-empty path it
        // downloads that file as a PDF and opens it, and otherwise only hides the spinner.
        tvCk.setOnClickListener((v) -> {
            pb.setVisibility(View.VISIBLE);
            GetBlPathRequest request = new GetBlPathRequest();
            request.setTrialId(trialId);
            NetHeaderUtil.setTokenHeader(sps.getToken());
            CommonHttp.call(TsZbInit.SERVICE_URL_TS + "/trial/getPreviewFile", JSON.toJSONString(request), new CommonHttpRequestCallback<GetBlPathResponse>() {
                @Override
                public void onHttpSuccess(GetBlPathResponse response) {
                    pb.setVisibility(View.GONE);
                    if (response != null && "0".equals(response.getCode()) && response.getData() != null && !TextUtils.isEmpty(response.getData().getPath())) {
                        // The returned path is appended to SERVICE_URL_FILE, and the download is
                        // saved under the fixed name "笔录.pdf".
                        DownloadManager downLoadManager = new DownloadManager(context, TsZbInit.SERVICE_URL_FILE + response.getData().getPath(), "笔录.pdf", false);

                        Map<String, String> headerMap = new HashMap<>();
                        // The download goes through DownloadManager, not CommonHttp, so the token
                        // is passed again as an explicit Authorization header.
                        headerMap.put("Authorization", sps.getToken());
                        downLoadManager.setHeaderMap(headerMap);

                        // Runs with the local path of the downloaded file, which PDFViewActivity
                        // receives under the "path" extra.
                        downLoadManager.setOnDownSuccessCallback((String path) -> {
                            Intent intent = new Intent(context, PDFViewActivity.class);
                            intent.putExtra("path", path);
                            intent.putExtra("title", "笔录.pdf");
                            intent.putExtra("isBlack", false);
                            context.startActivity(intent);
                        });
                        // The header map and success callback are set before the download is
                        // started here.
                        downLoadManager.showDownloadDialog("get");
                    }
                }

                @Override
                public void onHttpFail(int httpCode, String errorMessage) {
                    pb.setVisibility(View.GONE);
                }
            });
        });

        // Passes trialId to the signing screen under the key that BlQmActivity defines.
        tvQm.setOnClickListener((v) -> {
            Intent intent = new Intent(context, BlQmActivity.class);
            intent.putExtra(BlQmActivity.KEY_INTENT_TRIALID, trialId);
            context.startActivity(intent);
        });

    }

    @Override
    protected boolean hasTopLayout() {
        return false;
    }
}
