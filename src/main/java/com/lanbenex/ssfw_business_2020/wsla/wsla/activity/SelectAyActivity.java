/*
 * Shows the case causes for the type in the "type" extra and returns the chosen names and codes
 * with result code 997. The list comes from WslaConstants.allAyData when it is already set;
 * otherwise a GET request fills it, and later opens reuse it. For type "86" the list is
 * multiple-choice, prechecked from the "aydm" extra, and the 确定 button collects the checked rows.
 * For other types a single tap returns at once. Both handlers read allAyData by list position, so
 * the adapter must be built from that same list in the same order.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_business_2020.common.BusinessInit;
import com.lanbenex.ssfw_business_2020.wsla.data.WslaConstants;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择涉案案由：type为86时可多选(名称、代码各以逗号拼接)，其他单选。结果码997，带aymc、aydm。
 */
public class SelectAyActivity extends BaseActivity {
    private ListView lvAy;
    private TextView tvOk;
    private String type;
    /**
     * True only for type "86". It decides the row layout, the choice mode, whether the button is
     * shown and which handler initThing installs.
     */
    private boolean isMulti;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_wsla_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("选择涉案案由");
        type = getIntent().getStringExtra("type");
        isMulti = "86".equals(type);
        tvOk = findViewById(R.id.funTv);
        tvOk.setText("确定");
        // The button appears only for multiple choice; with single choice the row tap itself
        // returns.
        tvOk.setVisibility(isMulti ? View.VISIBLE : View.GONE);
        lvAy = findViewById(R.id.lv_wsla);
    }

    @Override
    protected void initData() {
        // 案由已缓存时不再请求
        if (WslaConstants.allAyData != null) {
            showAyList();
        } else {
            loadAyList();
        }
    }

    @Override
    protected void initThing() {
        if (isMulti) {
            tvOk.setOnClickListener(v -> {
                List<String> names = new ArrayList<>();
                List<String> codes = new ArrayList<>();
                SparseBooleanArray checked = lvAy.getCheckedItemPositions();
                // Walks every row and keeps the checked ones in list order. For example, if rows 0
                // and 2 are checked, both names and codes get two entries and are joined as
                // "name0,name2" and "code0,code2".
                for (int i = 0; i < lvAy.getCount(); i++) {
                    if (checked.get(i)) {
                        names.add(WslaConstants.allAyData.get(i).getMc());
                        codes.add(WslaConstants.allAyData.get(i).getCode());
                    }
                }
                // When nothing is checked, a toast is shown and the screen stays open rather than
                // returning an empty result.
                if (codes.isEmpty()) {
                    UiUtils.showToastShort("请选择涉案案由");
                } else {
                    finishWithAy(TextUtils.join(",", names), TextUtils.join(",", codes));
                }
            });
        } else {
            // position indexes allAyData directly, which works because showAyList built the
            // adapter from that list in the same order.
            lvAy.setOnItemClickListener((parent, view, position, id) ->
                    finishWithAy(WslaConstants.allAyData.get(position).getMc(), WslaConstants.allAyData.get(position).getCode()));
        }
    }

    private void loadAyList() {
        // The kind parameter is "CASECAUSE_" followed by the type code, for example "CASECAUSE_50"
        // for type "50".
        String url = BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_TSDM_LIST + "?kind=CASECAUSE_" + type;
        // The token header is set from stored preferences before the request goes out.
        NetHeaderUtil.setTokenHeader(new SharedPreferencesService(mContext).getToken());
        CommonHttp.callGet(url, new CommonHttpRequestCallback<TsdmResponse>(mDialog) {
            @Override
            public void onHttpSuccess(TsdmResponse tsdmResponse) {
                // The list is cached and shown only when the response passes
                // checkSuccessAndMessage and carries data; otherwise the list stays empty.
                if (tsdmResponse.checkSuccessAndMessage("获取案由失败") && tsdmResponse.getData() != null) {
                    WslaConstants.allAyData = tsdmResponse.getData();
                    showAyList();
                }
            }

            @Override
            public void onHttpFail(int errorCode, String errorMsg) {

            }
        });
    }

    private void showAyList() {
        List<String> names = new ArrayList<>();
        for (TsdmResponse.DataBean d : WslaConstants.allAyData) {
            names.add(d.getMc());
        }
        // The multiple-choice row layout draws check marks, and setChoiceMode below makes the
        // ListView track them.
        lvAy.setAdapter(new ArrayAdapter<>(mContext, isMulti ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        if (isMulti) {
            // 已选的案由保持勾选
            lvAy.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            String aydm = getIntent().getStringExtra("aydm");
            // The incoming codes are split on commas, the same form finishWithAy returns for
            // multiple choice. An empty or absent "aydm" means nothing is prechecked.
            List<String> selected = TextUtils.isEmpty(aydm) ? new ArrayList<>() : Arrays.asList(aydm.split(","));
            for (int i = 0; i < WslaConstants.allAyData.size(); i++) {
                // Every row is set explicitly and checked only if its code is in selected. For
                // example, aydm "3,7" checks the rows whose codes are "3" or "7" and unchecks all
                // the others.
                lvAy.setItemChecked(i, selected.contains(WslaConstants.allAyData.get(i).getCode()));
            }
        }
    }

    private void finishWithAy(String aymc, String aydm) {
        Intent intent = new Intent();
        intent.putExtra("aymc", aymc);
        intent.putExtra("aydm", aydm);
        // 997 is the result code the calling screen receives along with aymc and aydm.
        setResult(997, intent);
        finish();
    }
}
