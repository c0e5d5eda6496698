/*
 * Lists the case file documents for the given ahdm and fydm in two columns, one for 原告材料 and one
 * for 被告材料, in a dialog sized to two-thirds of the screen width and three-quarters of its height.
 * initData posts the request, and the reply is a flat list of nodes linked by jmxh and parent
 * fjmxh. Top-level nodes whose names contain those labels are found, dealClFl collects every
 * descendant into ygClData or bgClData, and dealClUi inflates one row per attached file. Tapping a
 * row downloads that file with the token and opens it, in PDFViewActivity for PDFs and through
 * FileUtils.openFile for other formats.
 */
package com.lanbenex.wsts.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.lanbenex.ssfw_commonlib.util.FileUtils;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.wsts.bean.GetJzListRequest;
import com.lanbenex.wsts.bean.GetJzListResponse;
import com.lanbenex.wsts.ui.PDFViewActivity;
import com.xylink.sdk.sample.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JzClDialog extends BaseDialog {
    private TextView tvClose;
    private ProgressBar pb;
    private LinearLayout llYg;
    private LinearLayout llBg;
    private SharedPreferencesService sps;

    /**
     * Filled by the recursive walk in dealClFl; nothing in this class clears them, so a second
     * load would append to the existing entries.
     */
    List<GetJzListResponse.DataBean> ygClData = new ArrayList<>();
    List<GetJzListResponse.DataBean> bgClData = new ArrayList<>();

    private Context context;

    private String ahdm;
    private String fydm;

    public JzClDialog(@NonNull Context context, String ahdm, String fydm) {
        super(context);
        this.context = context;
        this.ahdm = ahdm;
        this.fydm = fydm;
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_jzcl;
    }

    @Override
    protected void initView(View contentView) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = UiUtils.getScreenWidth(mContext) / 3 * 2;
            params.height = UiUtils.getScreenHeight(mContext) / 4 * 3;
            window.setAttributes(params);
        }

        contentView.setBackgroundResource(R.drawable.bg_main_white);

        tvClose = contentView.findViewById(R.id.tv_close);
        pb = contentView.findViewById(R.id.pb);
        llYg = contentView.findViewById(R.id.ll_yg);
        llBg = contentView.findViewById(R.id.ll_bg);
    }

    @Override
    protected void initData() {
        sps = new SharedPreferencesService(context);
        pb.setVisibility(View.VISIBLE);
        NetHeaderUtil.setTokenHeader(sps.getToken());
        GetJzListRequest request = new GetJzListRequest();
        request.setAhdm(ahdm);
        request.setFydm(fydm);
        // Fixed request fields sent together with the case identifiers passed to the constructor.
        request.setAppid("SSFW");
        request.setDm("");
        request.setYydm("YSPTDSR");
        CommonHttp.call(TsZbInit.SERVICE_URL_TS + "/caseInfo/getJzmlList", JSON.toJSONString(request), new CommonHttpRequestCallback<GetJzListResponse>() {
            @Override
            public void onHttpSuccess(GetJzListResponse response) {
                pb.setVisibility(View.GONE);
                if (response != null && "0".equals(response.getCode()) && response.getData() != null && !response.getData().isEmpty()) {
                    // Parent ids used when no matching top-level node is found; if several nodes
                    // match, the last one in the list wins.
                    String ygJmxh = "1";
                    String bgJmxh = "2";
                    for (GetJzListResponse.DataBean dataBean : response.getData()) {
                        // A top-level node is one whose fjmxh is "0" and whose jmmc contains the
                        // label.
                        if (dataBean.getJmmc().contains("原告材料") && "0".equals(dataBean.getFjmxh())) {
                            ygJmxh = dataBean.getJmxh();
                        } else if (dataBean.getJmmc().contains("被告材料") && "0".equals(dataBean.getFjmxh())) {
                            bgJmxh = dataBean.getJmxh();
                        }
                    }
                    // The two columns are collected and rendered one after the other from the same
                    // flat list.
                    dealClFl(ygJmxh, response.getData(), true);
                    dealClFl(bgJmxh, response.getData(), false);
                }
            }

            @Override
            public void onHttpFail(int httpCode, String errorMessage) {
                pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 处理材料分类
     *
     * @param fjmxh 父节点名序号
     * @param data  总数据
     * @param isYg  是否原告材料
     */
    private void dealClFl(String fjmxh, List<GetJzListResponse.DataBean> data, boolean isYg) {
        // Depth-first walk: each node whose parent id matches is added and then searched for its
        // own children, so with root 10, node 11 under 10 and node 12 under 11, the list becomes
        // 11 then 12.
        for (GetJzListResponse.DataBean bean : data) {
            if (fjmxh.equals(bean.getFjmxh())) {
                if (isYg) {
                    ygClData.add(bean);
                } else {
                    bgClData.add(bean);
                }
                dealClFl(bean.getJmxh(), data, isYg);
            }
        }

        // Runs at the end of every recursive call, not only the outermost one, so the column is
        // cleared and rebuilt once per visited node; the outermost call finishes last and shows
        // the complete list.
        dealClUi(isYg);
    }

    /**
     * 处理ui
     *
     * @param isYg 是否原告材料
     */
    private void dealClUi(boolean isYg) {
        List<GetJzListResponse.DataBean> data;
        LinearLayout ll;
        if (isYg) {
            // Clearing first keeps the repeated rebuilds from stacking duplicate rows.
            llYg.removeAllViews();
            data = ygClData;
            ll = llYg;
        } else {
            llBg.removeAllViews();
            data = bgClData;
            ll = llBg;
        }

        for (GetJzListResponse.DataBean bean : data) {
            // Nodes without attached files add no row; each file in jzWjinfo gets its own row, in
            // list order.
            if (bean.getJzWjinfo() != null && !bean.getJzWjinfo().isEmpty()) {
                for (GetJzListResponse.JzWjinfoBean b : bean.getJzWjinfo()) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_ts_jz, ll, false);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    ImageView ivGs = view.findViewById(R.id.iv_gs);
                    // Only "pdf", "png" and "jpg" choose a specific icon; any other extension,
                    // including null, shows the word icon.
                    if ("pdf".equals(b.getWjgs())) {
                        ivGs.setImageResource(R.mipmap.ic_pdf);
                    } else if ("png".equals(b.getWjgs()) || "jpg".equals(b.getWjgs())) {
                        ivGs.setImageResource(R.mipmap.ic_image);
                    } else {
                        ivGs.setImageResource(R.mipmap.ic_word);
                    }
                    // This name is used both as the row label and as the saved file name, and is
                    // later passed to FileUtils.openFile.
                    final String fileName = b.getMc() + "." + b.getWjgs();
                    tvName.setText(fileName);

                    view.setOnClickListener((v) -> {
                        //下载文件
                        String url = TsZbInit.SERVICE_URL_FILE.replace("/lawsuit/api/download", "") + b.getHttpurl();

                        final DownloadManager downloadManager = new DownloadManager(context, url, fileName, false);

                        Map<String, String> map = new HashMap<>();
                        map.put("Authorization", sps.getToken());
                        downloadManager.setHeaderMap(map);
                        downloadManager.setOnDownSuccessCallback((String path) -> {
                            // PDFs open in PDFViewActivity from the downloaded path; other formats
                            // are handed to FileUtils.openFile by file name, and any exception
                            // from starting that activity, such as no app being able to handle it,
                            // is only printed.
                            if ("pdf".equals(b.getWjgs())) {
                                Intent intent = new Intent(context, PDFViewActivity.class);
                                intent.putExtra("path", path);
                                intent.putExtra("title", fileName);
                                intent.putExtra("isBlack", false);
                                context.startActivity(intent);
                            } else {
                                //打开文件
                                Intent intent = FileUtils.openFile(mContext, fileName);
                                if (intent != null) {
                                    try {
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        downloadManager.showDownloadDialog("get");
                    });

                    ll.addView(view);
                }
            }
        }
    }

    @Override
    protected void initThing() {
        // Only the close button is wired here; the file rows get their click handlers while the
        // list is being built.
        tvClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    protected boolean hasTopLayout() {
        return false;
    }
}
