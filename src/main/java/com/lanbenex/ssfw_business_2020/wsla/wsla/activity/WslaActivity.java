/*
 * Runs a three-section case filing form (materials, case information, parties), with a tab bar
 * that follows the scroll position and scrolls to a section when a tab is tapped. initView binds
 * the views and reads the "type" and "caseId" extras. initData builds the tabs, shows or hides
 * case fields by type, refills them from an optional "details" extra and builds the party groups.
 * onStart loads the material categories from the server, and child screens return party, agent and
 * cause edits through onActivityResult. Submitting runs checkEmpty, then a confirm dialog, then a
 * fee calculation in doSsfJs, and that result is passed to doTj, which posts either a new filing
 * or an edit.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_business_2020.common.BusinessInit;
import com.lanbenex.ssfw_business_2020.common.bean.GetTsdmListResponse;
import com.lanbenex.ssfw_business_2020.common.bean.WjscResponse;
import com.lanbenex.ssfw_business_2020.wsla.data.WslaConstants;
import com.lanbenex.ssfw_business_2020.wsla.lajd.bean.WslaDetailsResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.DoOCRRequest;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.DoOCRResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.GetFyListResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.SsfJsRequest;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.SsfJsResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.WslaSqRequest;
import com.lanbenex.ssfw_business_2020.wsla.wsla.bean.WslaSqResponse;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DlrItemBean;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrItemBean;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrxxLayout;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrxxLayoutData;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.ui.BigInputView;
import com.lanbenex.ssfw_commonlib.ui.CustomListenerScrollView;
import com.lanbenex.ssfw_commonlib.ui.DialogList;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import com.lanbenex.ssfw_commonlib.ui.clxz.ClItemBean;
import com.lanbenex.ssfw_commonlib.ui.clxz.ClLayoutBean;
import com.lanbenex.ssfw_commonlib.ui.clxz.ClxzLayout;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;
import com.lanbenex.ssfw_commonlib.util.FileUtils;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yangfan.widget.ModifyTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网上立案申请
 */
public class WslaActivity extends BaseActivity {
    /**
     * Unit for the upload size limit in doUpload: 20 * 1024 * 1024 = 20,971,520 bytes is the
     * largest file accepted.
     */
    private final static int BYTE_SIZE = 1024;

    /**
     * Three tabs: index 0 is materials, 1 is case information, 2 is parties, matching the
     * thresholds in scrollListener and the scroll targets in initTab.
     */
    private ModifyTabLayout mTlIndex;
    /**
     * Holds all three sections; its scroll listener is detached for 500 ms while a tab tap drives
     * a smooth scroll.
     */
    private CustomListenerScrollView sv;
    private TextView tvClTitle;
    private LinearLayout llAjxx;
    /**
     * Materials content; its first two children are fixed, and refreshClLayout keeps them and
     * rebuilds one ClxzLayout per entry in clList after them.
     */
    private LinearLayout llCl;
    /**
     * Party content; refreshDsrLayout empties it and rebuilds one DsrxxLayout per group, so
     * dsrGroupList, not the views, holds the state.
     */
    private LinearLayout llDsrxx;
    /**
     * Header rows: their measured height always counts toward heightAjxx and heightCl, even when
     * the section below is collapsed.
     */
    private LinearLayout llAjxxTop;
    private LinearLayout llClTop;
    /**
     * The three collapse toggles carry a Boolean tag, true meaning expanded; initView sets it to
     * true and dealSqzk flips it on each click.
     */
    private TextView tvSqZkCl;
    private TextView tvSqZkAjxx;
    private TextView tvSqZkDsrxx;
    /**
     * Submit button in the title bar; its click runs checkEmpty before asking for confirmation.
     */
    private TextView tvTj;
    /**
     * Opens a list of the categories in allClList that are not yet in clList.
     */
    private LinearLayout llTjclLb;
    /**
     * Court selector; its list is fetched on the first click by loadTjfyList and reused
     * afterwards.
     */
    private SingleSelectView selectTjfy;
    private SingleSelectView selectAjsj;
    /**
     * Holds the name and code returned by SelectAyActivity; for type "86" the code may be two
     * codes joined by a comma, which doTj and doSsfJs split.
     */
    private SingleSelectView selectSjay;
    private SingleSelectView selectDysj;
    private SingleSelectView selectYj;
    private SingleSelectView selectZxyjsxrq;
    /**
     * Its code is tested with contains against five dictionary entries, so one code can reveal
     * several of the five subject inputs at once.
     */
    private SingleSelectView selectZxbdzl;
    private SingleSelectView selectXzbdzl;
    private SingleSelectView selectXzxwzl;
    private SingleSelectView selectXzbzwzl;
    private SingleSelectView selectXzztlx;
    private SingleSelectView selectZslx;
    private SingleSelectView selectSqzfsx;
    /**
     * Shown only when WslaConstants.isShowLyztSelect accepts the current cause code; its list
     * comes from WslaConstants.getLyztList, not from the network.
     */
    private SingleSelectView selectLyzt;
    private SingleSelectView selectTjxyqdrq;
    /**
     * Amount field for every type except "8", which hides it and reads the amount from
     * inputSqzxbdje instead.
     */
    private SingleInputView inputbdje;
    private SingleInputView inputZxbdXw;
    private SingleInputView inputZxbdCcxqy;
    private SingleInputView inputZxbdDc;
    private SingleInputView inputZxbdBdc;
    private SingleInputView inputZxyjwh;
    private SingleInputView inputZczxyjdw;
    private SingleInputView inputSqzxbdje;
    private SingleInputView inputQrsddz;
    private BigInputView bigInputSsqq;
    private BigInputView bigInputSsyly;

    // 数据记录
    private SharedPreferencesService sps;
    /**
     * Case type from the "type" extra; it picks the tab labels, visible fields, dictionary codes,
     * material category kind, party groups and OCR availability.
     */
    private String type;
    /**
     * From the "caseId" extra; when non-empty doTj posts to the edit endpoint instead of the
     * submit endpoint, and the id goes into the request.
     */
    private String ajId;
    /**
     * Snapshot of the materials toggle tag taken in the click listener before dealSqzk flips it;
     * it starts false, so the first height counts the content as expanded.
     */
    private boolean isSqCl;
    private boolean isSqAj;
    // 各部分所占高度 = 顶部栏高 + 展开时的内容高 + 间距
    private int heightCl;
    private int heightAjxx;
    /**
     * Set to true after any successful upload and passed to WslaConstants.getWslaSqRequestByUiData
     * when the request is built.
     */
    boolean isFileChange = false;

    // 材料数据
    private List<ClLayoutBean> clList = new ArrayList<>();
    /**
     * Every category returned by the server; while it is empty, onStart fetches it again, so a
     * failed or empty load is retried on the next start.
     */
    private List<ClLayoutBean> allClList = new ArrayList<>();

    // 当事人信息数据
    private List<DsrxxLayoutData> dsrGroupList = new ArrayList<>();

    /**
     * Set by scrollListener just before it changes the tab, so the tab select callback treats the
     * change as coming from scrolling and does not scroll back; that callback clears it.
     */
    private boolean isFingerScroll;

    // tab和scrollView联动监听
    private CustomListenerScrollView.OnScrollListener scrollListener = new CustomListenerScrollView.OnScrollListener() {
        @Override
        public void onScroll(int y) {
            if (y < heightCl) {
                isFingerScroll = true;
                mTlIndex.setCurrentItem(0);
            }
            if (y > heightCl && y < heightCl + heightAjxx) {
                isFingerScroll = true;
                mTlIndex.setCurrentItem(1);
            }
            if (y > heightCl + heightAjxx) {
                isFingerScroll = true;
                mTlIndex.setCurrentItem(2);
            }
        }
    };
    /**
     * Previously saved application from the "details" extra; when non-null, its data refills the
     * case fields, the material files and the parties.
     */
    private WslaDetailsResponse.DataBean editData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DsrxxLayoutData groupData = null;

        // Looks up the group whose title equals the returned one; the loop does not break, so with
        // duplicate titles the last match wins. If no group matches, the result is dropped.
        if (resultCode == 999 || resultCode == 998) {
            String title = data.getStringExtra("title");
            for (DsrxxLayoutData g : dsrGroupList) {
                if (g.getTitle().equals(title)) {
                    groupData = g;
                }
            }
            if (groupData == null) {
                return;
            }
        }

        // 新增当事人结果
        if (requestCode == 101 && resultCode == 999) {
            // A new party is appended to its group; the group's list is created first if it is
            // still null.
            @SuppressWarnings("ConstantConditions") DsrItemBean dsrItemBean = (DsrItemBean) data.getSerializableExtra("data");
            if (groupData.getDsrItemBeanList() == null) {
                groupData.setDsrItemBeanList(new ArrayList<>());
            }
            groupData.getDsrItemBeanList().add(dsrItemBean);
            refreshDsrLayout();
        }

        // 当事人编辑结果
        if (requestCode == 102 && resultCode == 999) {
            // This branch defaults the index to 0 rather than -1, so when the extra is absent the
            // first party of the group is the one edited.
            int dsrIndex = data.getIntExtra("index_dsr", 0);
            if (dsrIndex >= 0) {
                @SuppressWarnings("ConstantConditions") DsrItemBean dsrItemBean = (DsrItemBean) data.getSerializableExtra("data");
                // The returned bean is applied onto the stored party at that index through
                // WslaConstants.editDsrData, rather than replacing the list entry.
                WslaConstants.editDsrData(groupData.getDsrItemBeanList().get(dsrIndex), dsrItemBean);
                refreshDsrLayout();
            }
        }

        // 新增代理人结果
        if (requestCode == 103 && resultCode == 998) {
            // The new agent goes under the party at index_dsr; that party's agent list is created
            // first if it is null.
            int dsrIndex = data.getIntExtra("index_dsr", -1);
            if (dsrIndex >= 0) {
                @SuppressWarnings("ConstantConditions") DlrItemBean dlrItemBean = (DlrItemBean) data.getSerializableExtra("data");
                if (groupData.getDsrItemBeanList().get(dsrIndex).getDlrItemBeanList() == null) {
                    groupData.getDsrItemBeanList().get(dsrIndex).setDlrItemBeanList(new ArrayList<>());
                }
                groupData.getDsrItemBeanList().get(dsrIndex).getDlrItemBeanList().add(dlrItemBean);
                refreshDsrLayout();
            }
        }

        // 代理人编辑结果
        if (requestCode == 104 && resultCode == 998) {
            int dsrIndex = data.getIntExtra("index_dsr", -1);
            // Both indexes must be present (not the -1 default) before the stored agent is
            // updated.
            int dlrIndex = data.getIntExtra("index_dlr", -1);
            if (dsrIndex >= 0 && dlrIndex >= 0) {
                @SuppressWarnings("ConstantConditions") DlrItemBean dlrItemBean = (DlrItemBean) data.getSerializableExtra("data");
                WslaConstants.editDlrData(groupData.getDsrItemBeanList().get(dsrIndex).getDlrItemBeanList().get(dlrIndex), dlrItemBean);
                refreshDsrLayout();
            }
        }

        // 涉案案由
        if (requestCode == 105 && resultCode == 997) {
            // Stores the chosen cause and then shows or hides the selector that depends on the
            // cause code.
            String aymc = data.getStringExtra("aymc");
            String aydm = data.getStringExtra("aydm");
            selectSjay.setSelectText(aymc, aydm);

            if (WslaConstants.isShowLyztSelect(aydm)) {
                selectLyzt.setVisibility(View.VISIBLE);
            } else {
                selectLyzt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WslaConstants.allAyData = null;
    }

    //基础------------------------------------------------------------------------------------------

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_wsla;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && (heightCl <= 0 || heightAjxx <= 0)) {
            doJsHeight();
        }
    }

    @Override
    protected void initView() {
        UiUtils.statusBarLightMode(mContext, false);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title);
        String titleStr = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(titleStr) ? "网上立案申请登记" : titleStr);
        tvTj = findViewById(R.id.funTv);
        tvTj.setText("提交");
        tvTj.setVisibility(View.VISIBLE);
        mTlIndex = findViewById(R.id.tl_wsla);
        sv = findViewById(R.id.sv_wsla);
        tvClTitle = findViewById(R.id.tv_cl_title);
        llAjxx = findViewById(R.id.ll_ajxx);
        llCl = findViewById(R.id.ll_cl);
        llDsrxx = findViewById(R.id.ll_dsrxx);
        llAjxxTop = findViewById(R.id.ll_ajxx_top);
        llClTop = findViewById(R.id.ll_cl_top);
        tvSqZkCl = findViewById(R.id.tv_cl_sq_zk);
        // A true tag means the section starts expanded; dealSqzk reads and flips this tag.
        tvSqZkCl.setTag(true);
        tvSqZkAjxx = findViewById(R.id.tv_ajxx_sq_zk);
        tvSqZkAjxx.setTag(true);
        tvSqZkDsrxx = findViewById(R.id.tv_dsrxx_sq_zk);
        tvSqZkDsrxx.setTag(true);
        llTjclLb = findViewById(R.id.ll_tjcllb);
        selectTjfy = findViewById(R.id.select_tjfy);
        selectAjsj = findViewById(R.id.select_ajsj);
        selectSjay = findViewById(R.id.select_sjay);
        selectDysj = findViewById(R.id.select_dysj);
        selectYj = findViewById(R.id.select_yj);
        selectZxyjsxrq = findViewById(R.id.select_zxyjsxrq);
        selectZxbdzl = findViewById(R.id.select_zxbdzl);
        selectXzbdzl = findViewById(R.id.select_xzbdzl);
        selectXzxwzl = findViewById(R.id.select_xzxwzl);
        selectXzbzwzl = findViewById(R.id.select_xzbzwzl);
        selectXzztlx = findViewById(R.id.select_xzztlx);
        selectZslx = findViewById(R.id.select_zslx);
        selectSqzfsx = findViewById(R.id.select_sqzfsx);
        selectLyzt = findViewById(R.id.select_lyzt);
        selectTjxyqdrq = findViewById(R.id.select_tjxyqdrq);
        inputbdje = findViewById(R.id.input_bdje);
        inputZxbdXw = findViewById(R.id.input_zxbd_xw);
        inputZxbdCcxqy = findViewById(R.id.input_zxbd_ccxqy);
        inputZxbdDc = findViewById(R.id.input_zxbd_dc);
        inputZxbdBdc = findViewById(R.id.input_zxbd_bdc);
        inputZxyjwh = findViewById(R.id.input_zxyjwh);
        inputZczxyjdw = findViewById(R.id.input_zczxyjdw);
        inputSqzxbdje = findViewById(R.id.input_sqzxbdje);
        inputQrsddz = findViewById(R.id.input_qrsddz);
        bigInputSsqq = findViewById(R.id.input_ssqq);
        bigInputSsyly = findViewById(R.id.input_ssyly);
        // Supplies the token that is set as a request header before each network call.
        sps = new SharedPreferencesService(mContext);
        type = getIntent().getStringExtra("type");
        ajId = getIntent().getStringExtra("caseId");

    }

    @Override
    protected void initData() {
        editData = (WslaDetailsResponse.DataBean) getIntent().getSerializableExtra("details");
        initTab();
        initAjxxViewData();
        if (editData != null) {
            reEditAjxxData();
        }
        initDsrxxViewData();
    }

    /**
     * Copies the saved case fields into the form; nothing is filled when the detail object is
     * null.
     */
    private void reEditAjxxData() {
        WslaDetailsResponse.DataBean.BaseCaseDetailsVOBean baseCaseDetailsVO = editData.getBaseCaseDetailsVO();

        if (baseCaseDetailsVO != null) {
            selectTjfy.setSelectText(baseCaseDetailsVO.getCourtCodeDesc(), baseCaseDetailsVO.getCourtCode());
            WslaDetailsResponse.DataBean.BaseCaseDetailsVOBean.CaseEnforcementVOBean caseEnforcementVO = baseCaseDetailsVO.getCaseEnforcementVO();
            if (caseEnforcementVO != null) {
                selectAjsj.setSelectText(caseEnforcementVO.getCaseInvolveDesc(), caseEnforcementVO.getCaseInvolve());
                inputZxyjwh.setInputText(caseEnforcementVO.getBasisNo());
                // The date string is used both as the shown text and as the code.
                selectZxyjsxrq.setSelectText(caseEnforcementVO.getBasisEffDate(), caseEnforcementVO.getBasisEffDate());
                inputZczxyjdw.setInputText(caseEnforcementVO.getBasisOrg());
                selectZxbdzl.setSelectText(caseEnforcementVO.getSubjectTypeDesc(), caseEnforcementVO.getSubjectType());
                // Sets the basis selector from the enforcement data; for types other than "8" the
                // jurisdictional basis set later overwrites it.
                selectYj.setSelectText(caseEnforcementVO.getBasisTypeDesc(), caseEnforcementVO.getBasisType());
                if (!TextUtils.isEmpty(caseEnforcementVO.getSubjectType())) {
                    // Mirrors the subject-type listener in initThing: each dictionary entry
                    // contained in the saved code reveals its input and fills it with the saved
                    // value.
                    if (caseEnforcementVO.getSubjectType().contains("09_ZX0008-1")) {
                        inputSqzxbdje.setVisibility(View.VISIBLE);
                        // The amount for this input comes from the case-level amount, not from the
                        // enforcement data.
                        inputSqzxbdje.setInputText(baseCaseDetailsVO.getCaseAmount());
                    }
                    if (caseEnforcementVO.getSubjectType().contains("09_ZX0008-3")) {
                        inputZxbdXw.setVisibility(View.VISIBLE);
                        inputZxbdXw.setInputText(caseEnforcementVO.getSubjectBehavior());
                    }
                    if (caseEnforcementVO.getSubjectType().contains("09_ZX0008-4")) {
                        inputZxbdCcxqy.setVisibility(View.VISIBLE);
                        inputZxbdCcxqy.setInputText(caseEnforcementVO.getPropertyEquity());
                    }
                    if (caseEnforcementVO.getSubjectType().contains("09_ZX0008-6")) {
                        inputZxbdBdc.setVisibility(View.VISIBLE);
                        inputZxbdBdc.setInputText(caseEnforcementVO.getImmovableProperty());
                    }

                    if (caseEnforcementVO.getSubjectType().contains("09_ZX0008-5")) {
                        inputZxbdDc.setVisibility(View.VISIBLE);
                        inputZxbdDc.setInputText(caseEnforcementVO.getMovableProperty());
                    }

                }
            }
            // May be overwritten below with a combined two-code value when the administrative data
            // carries a second cause.
            selectSjay.setSelectText(baseCaseDetailsVO.getCaseCauseDesc(), baseCaseDetailsVO.getCaseCause());

            if (WslaConstants.isShowLyztSelect(baseCaseDetailsVO.getCaseCause())) {
                selectLyzt.setVisibility(View.VISIBLE);
                selectLyzt.setSelectText(baseCaseDetailsVO.getKeepAppointmentStatusDesc(), baseCaseDetailsVO.getKeepAppointmentStatus());
            }

            // For type "8" the amount lives in inputSqzxbdje (filled above), so only the other
            // types fill inputbdje here.
            if (!"8".equals(type)) {
                inputbdje.setInputText(baseCaseDetailsVO.getCaseAmount());
                //管辖依据
                selectYj.setSelectText(baseCaseDetailsVO.getJurisdictionalBasisDesc(), baseCaseDetailsVO.getJurisdictionalBasis());
            }

            selectDysj.setSelectText(baseCaseDetailsVO.getDistrictDesc(), baseCaseDetailsVO.getDistrict());
            WslaDetailsResponse.DataBean.BaseCaseDetailsVOBean.CaseAdministrativeVOBean caseAdministrativeVO = baseCaseDetailsVO.getCaseAdministrativeVO();

            if (caseAdministrativeVO != null) {
                selectXzbdzl.setSelectText(caseAdministrativeVO.getSubjectTypeDesc(), caseAdministrativeVO.getSubjectType());
                selectXzxwzl.setSelectText(caseAdministrativeVO.getActionTypeDesc(), caseAdministrativeVO.getActionType());
                selectXzbzwzl.setSelectText(caseAdministrativeVO.getInactionTypeDesc(), caseAdministrativeVO.getInactionType());
                selectXzztlx.setSelectText(caseAdministrativeVO.getBodyTypeDesc(), caseAdministrativeVO.getBodyType());
                // Rebuilds the comma-joined form that doTj splits: cause code "A" and other cause
                // "B" give the code "A,B", and the names are joined the same way.
                if (!TextUtils.isEmpty(caseAdministrativeVO.getOtherCaseCause()) && !TextUtils.isEmpty(caseAdministrativeVO.getOtherCaseCauseDesc())) {
                    String key = baseCaseDetailsVO.getCaseCauseDesc() + "," + caseAdministrativeVO.getOtherCaseCauseDesc();
                    String code = baseCaseDetailsVO.getCaseCause() + "," + caseAdministrativeVO.getOtherCaseCause();
                    selectSjay.setSelectText(key, code);
                }
            }
            selectTjxyqdrq.setSelectText(baseCaseDetailsVO.getMediateAgreementSignDate(), baseCaseDetailsVO.getMediateAgreementSignDate());
            selectZslx.setSelectText(baseCaseDetailsVO.getPriProTypeDesc(), baseCaseDetailsVO.getPriProType());
            selectSqzfsx.setSelectText(baseCaseDetailsVO.getPayMatterDesc(), baseCaseDetailsVO.getPayMatter());
            bigInputSsqq.setInputText(baseCaseDetailsVO.getClaim());
            bigInputSsyly.setInputText(baseCaseDetailsVO.getFacts());
            inputQrsddz.setInputText(baseCaseDetailsVO.getDeliveryAddress());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (allClList.size() <= 0) {
            getCllbList();
        }
    }

    @Override
    protected void initThing() {
        sv.setOnScrollListener(scrollListener);

        // 收起材料
        tvSqZkCl.setOnClickListener(v -> {
            // The tag is read before dealSqzk flips it, so isSqCl is true exactly when this click
            // collapses the materials.
            isSqCl = (boolean) tvSqZkCl.getTag();
            dealSqzk(tvSqZkCl, llCl);
        });

        // 收起案件信息
        tvSqZkAjxx.setOnClickListener(v -> {
            isSqAj = (boolean) tvSqZkAjxx.getTag();
            dealSqzk(tvSqZkAjxx, llAjxx);
        });

        // 收起当事人信息
        tvSqZkDsrxx.setOnClickListener(v -> dealSqzk(tvSqZkDsrxx, llDsrxx));

        // 添加材料类别
        llTjclLb.setOnClickListener(v -> {

            // Offers only the categories not already shown, comparing by object identity, which
            // works because clList holds the same objects as allClList.
            List<TsdmResponse.DataBean> list = new ArrayList<>();
            for (ClLayoutBean b : allClList) {
                boolean canAdd = true;
                for (ClLayoutBean b1 : clList) {
                    if (b1 == b) {
                        canAdd = false;
                        break;
                    }
                }
                if (canAdd) {
                    list.add(new TsdmResponse.DataBean(b.getTitle(), b.getCllb()));
                }
            }

            if (list.size() > 0) {
                // The callback takes the first selected item and adds the category whose code
                // matches it.
                new DialogList(mContext, "请选择要添加的材料类别", list, false, selectList -> {
                    for (ClLayoutBean b : allClList) {
                        if (((TsdmResponse.DataBean) selectList.get(0)).getCode().equals(b.getCllb())) {
                            addNewCllb(b);
                            break;
                        }
                    }
                }).show();
            } else {
                UiUtils.showToastShort("没有可以添加的材料类别");
            }
        });

        // 法院信息
        selectTjfy.setOnViewClickListener(() -> {
            // When the list is already filled the listener returns true; otherwise it starts
            // loadTjfyList, which fills the list and opens the dialog on success, and returns
            // false.
            if (selectTjfy.getSelectListData() != null && selectTjfy.getSelectListData().size() > 0) {
                return true;
            }
            loadTjfyList();
            return false;
        });

        selectSjay.setOnViewClickListener(() -> {
            // Opens the cause picker under request 105; for type "86" the current name and code
            // are passed along when a code is already chosen.
            Intent intent = new Intent(mContext, SelectAyActivity.class);
            intent.putExtra("type", type);
            if ("86".equals(type) && !TextUtils.isEmpty(selectSjay.getSelectCode())) {
                intent.putExtra("aymc", selectSjay.getSelectText());
                intent.putExtra("aydm", selectSjay.getSelectCode());
            }
            startActivityForResult(intent, 105);
            return false;
        });

        // 依据案件类型设置依据、地域所用的字典
        if ("8".equals(type)) {
            // The basis selector uses a different dictionary code for types "8", "86" and "22",
            // and one shared code for every other type.
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "05007", selectYj);
        } else if ("86".equals(type)) {
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "060035", selectYj);
        } else if ("22".equals(type)) {
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "010084", selectYj);
        } else {
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "020005", selectYj);
        }

        if ("8".equals(type)) {
            // The region selector uses one dictionary for type "8" and another for all other
            // types.
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "00004", selectDysj);
        } else {
            WslaConstants.setBzdmSelectClickListener(sps, mDialog, "GB0006", selectDysj);
        }

        // On the first click the list is filled from WslaConstants and the dialog is opened here;
        // later clicks find the list and return true.
        selectLyzt.setOnViewClickListener(() -> {
            if (selectLyzt.getSelectListData() != null && selectLyzt.getSelectListData().size() > 0) {
                return true;
            }
            selectLyzt.setSelectList(WslaConstants.getLyztList());
            selectLyzt.showSelectDialog();
            return false;
        });

        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "05013", selectAjsj);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "ZX0008", selectZxbdzl);

        // 监听执行标的select
        selectZxbdzl.setOnItemSelectFinishListener(() -> {
            // An empty code hides and clears all five subject inputs. Otherwise each input is
            // shown exactly when its entry is contained in the code, and hidden inputs are cleared
            // so doTj does not send stale text.
            if (TextUtils.isEmpty(selectZxbdzl.getSelectCode())) {
                inputSqzxbdje.setVisibility(View.GONE);
                inputZxbdXw.setVisibility(View.GONE);
                inputZxbdCcxqy.setVisibility(View.GONE);
                inputZxbdBdc.setVisibility(View.GONE);
                inputZxbdDc.setVisibility(View.GONE);
                inputSqzxbdje.cleanInput();
                inputZxbdXw.cleanInput();
                inputZxbdCcxqy.cleanInput();
                inputZxbdBdc.cleanInput();
                inputZxbdDc.cleanInput();
            } else {
                if (selectZxbdzl.getSelectCode().contains("09_ZX0008-1")) {
                    inputSqzxbdje.setVisibility(View.VISIBLE);
                } else {
                    inputSqzxbdje.setVisibility(View.GONE);
                    inputSqzxbdje.cleanInput();
                }

                if (selectZxbdzl.getSelectCode().contains("09_ZX0008-3")) {
                    inputZxbdXw.setVisibility(View.VISIBLE);
                } else {
                    inputZxbdXw.setVisibility(View.GONE);
                    inputZxbdXw.cleanInput();
                }

                if (selectZxbdzl.getSelectCode().contains("09_ZX0008-4")) {
                    inputZxbdCcxqy.setVisibility(View.VISIBLE);
                } else {
                    inputZxbdCcxqy.setVisibility(View.GONE);
                    inputZxbdCcxqy.cleanInput();
                }

                if (selectZxbdzl.getSelectCode().contains("09_ZX0008-5")) {
                    inputZxbdDc.setVisibility(View.VISIBLE);
                } else {
                    inputZxbdDc.setVisibility(View.GONE);
                    inputZxbdDc.cleanInput();
                }

                if (selectZxbdzl.getSelectCode().contains("09_ZX0008-6")) {
                    inputZxbdBdc.setVisibility(View.VISIBLE);
                } else {
                    inputZxbdBdc.setVisibility(View.GONE);
                    inputZxbdBdc.cleanInput();
                }
            }
        });

        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "020170", selectSqzfsx);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "060037", selectXzbdzl);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "060001", selectXzxwzl);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "060031", selectXzbzwzl);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "060110", selectXzztlx);
        WslaConstants.setBzdmSelectClickListener(sps, mDialog, "010081", selectZslx);

        // 提交
        tvTj.setOnClickListener(v -> {
            // 判空 + 校验
            if (checkEmpty()) {
                // Confirming runs doSsfJs, which calls doTj with the calculated fee when the
                // calculation succeeds.
                DialogTip dialogTip = new DialogTip(mContext, "提示", "确认提交立案信息?");
                dialogTip.setBtCancelConfig("取消", v1 -> {
                    dialogTip.dismiss();
                });
                dialogTip.setBtOkConfig("确认", v1 -> {
                    dialogTip.dismiss();
                    // 提交时才计算诉讼费
                    doSsfJs();
                });
                dialogTip.show();
            }
        });
    }

    //事件处理---------------------------------------------------------------------------------------

    private void initTab() {
        // 自定义属性
        mTlIndex.setViewHeight(DimensionUtil.dip2px(mContext, 40));
        mTlIndex.setBottomLineWidth(DimensionUtil.dip2px(mContext, 50));
        mTlIndex.setBottomLineHeight(DimensionUtil.dip2px(mContext, 2));
        mTlIndex.setBottomLineHeightBgResId(R.color.colorMain);
        mTlIndex.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.colorMain));
        mTlIndex.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.input_hint));
        mTlIndex.setTextSize(16);

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Spreads the tabs evenly across the screen width.
        mTlIndex.setNeedEqual(true, screenWidth);

        // 设置数据
        List<CharSequence> tabList = WslaConstants.getTabList(type);
        // The first tab label also becomes the title of the materials section.
        tvClTitle.setText(tabList.get(0));
        mTlIndex.setTabData(tabList, 0);

        // 监听tabItem点击事件，进行衔接部分的滑动
        mTlIndex.setOnTabLayoutItemSelectListener(position -> {
            // A tab change caused by scrolling only clears the flag; a tap recomputes the heights
            // and scrolls to the section.
            if (isFingerScroll) {
                // 手指操作导致的tab变化
                isFingerScroll = false;
            } else {
                // 点击tab导致的滑动
                doJsHeight();

                // 临时去除滑动监听
                sv.setOnScrollListener(null);

                // 临时去除点击监听
                mTlIndex.getTextView(0).setClickable(false);
                mTlIndex.getTextView(1).setClickable(false);
                mTlIndex.getTextView(2).setClickable(false);
                // For 500 ms the scroll listener is detached and the tabs are not clickable, so
                // the positions passed during the smooth scroll cannot switch the tab back and
                // repeated taps cannot start overlapping scrolls.
                new Handler().postDelayed(() -> {
                    mTlIndex.getTextView(0).setClickable(true);
                    mTlIndex.getTextView(1).setClickable(true);
                    mTlIndex.getTextView(2).setClickable(true);
                    sv.setOnScrollListener(scrollListener);
                }, 500);

                // 开始滑动
                if (position == 0) {
                    sv.smoothScrollTo(0, 0);
                } else if (position == 1) {
                    // The +1 puts the target past the strict > test in scrollListener: with
                    // heightCl 800, the target 801 falls into tab 1.
                    sv.smoothScrollTo(0, heightCl + 1);
                } else if (position == 2) {
                    sv.smoothScrollTo(0, heightCl + heightAjxx + 1);
                }
            }
        });
    }

    /**
     * @param tv     点击的展开/收起按钮
     * @param toView 收起/展示的具体布局(当前仅适用于3个地方)
     */
    private void dealSqzk(TextView tv, LinearLayout toView) {
        // A true tag means the section is expanded, so this click collapses it: the tag, text,
        // arrow icon and visibility all change together.
        if ((boolean) tv.getTag()) {
            tv.setTag(false);

            tv.setText("展开");
            Drawable drawable = getResources().getDrawable(R.mipmap.jt_down);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

            toView.setVisibility(View.GONE);
        } else {
            tv.setTag(true);

            tv.setText("收起");
            Drawable drawable = getResources().getDrawable(R.mipmap.jt_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

            toView.setVisibility(View.VISIBLE);
        }

        // 等布局刷新后再计算高度
        llCl.post(() -> {
            // Posting to llCl runs after the visibility change has been laid out, so the measured
            // heights are current; collapsing or expanding the materials also scrolls back to the
            // top.
            doJsHeight();
            if (tv.getId() == R.id.tv_cl_sq_zk) {
                sv.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * 收起或展开任意一个时的动态重计算
     */
    private void doJsHeight() {
        // isSqCl and isSqAj are read from the tag before dealSqzk flips it, so true means the
        // section is now collapsed and only its header counts.
        heightCl = llClTop.getMeasuredHeight() + (isSqCl ? 0 : llCl.getMeasuredHeight()) + DimensionUtil.dip2px(mContext, 22);
        // Example with a 120 px header, 900 px content and 22 dp converting to 66 px: expanded
        // gives 120 + 900 + 66 = 1086, collapsed gives 120 + 0 + 66 = 186.
        heightAjxx = llAjxxTop.getMeasuredHeight() + (isSqAj ? 0 : llAjxx.getMeasuredHeight()) + DimensionUtil.dip2px(mContext, 22);
    }

    //ui-----------------------------------------------------------------------------------------

    /**
     * init ui Of Cl
     */
    private void initClViewData() {
        // Runs after the categories load. Every default category is marked required, and the OCR
        // button is attached where the condition, read as (type "50" and the first title) or (type
        // "8" and the second title) because && binds tighter than ||, holds.
        if (clList.size() > 0) {
            for (int i = 0; i < clList.size(); i++) {
                ClLayoutBean layoutBean = clList.get(i);

                // 起诉状、申请执行书 支持智能提取
                if ("50".equals(type) && "起诉状".equals(layoutBean.getTitle()) || "8".equals(type) && "申请执行书".equals(layoutBean.getTitle())) {
                    layoutBean.setRightBtnIcon(R.mipmap.ic_wsla_zntq);
                    layoutBean.setRightBtnName("智能提取");
                    layoutBean.setRightBtnColor(R.color.colorMain);
                    layoutBean.setRightBtnListener(v -> doOCR(layoutBean));
                }
                layoutBean.setMust(true);
            }

            // Saved files are merged into the categories only after the beans are configured, and
            // then the layout is rebuilt.
            if (editData != null && editData.getCaseFileVOList() != null && editData.getCaseFileVOList().size() > 0) {
                WslaConstants.reEditClData(editData.getCaseFileVOList(), clList);
            }

            refreshClLayout();
            // Heights are measured after the new rows are laid out, then the view returns to the
            // top.
            llCl.post(() -> {
                doJsHeight();
                sv.smoothScrollTo(0, 0);
            });
        }
    }

    /**
     * 从全部类别中点选一个添加到当前布局中(不能重复添加)
     */
    private void addNewCllb(ClLayoutBean b) {
        // Turns the category's right button into a delete button. Deleting clears its items and
        // removes it from clList, but it stays in allClList, so it can be added again later.
        b.setRightBtnIsDel(true);
        b.setRightBtnListener(v -> {
            DialogTip deleteDialog = new DialogTip(mContext, "确认删除该类别的材料？", "删除后数据无法还原，是否继续？", true);
            deleteDialog.setBtOkConfig("删除", v1 -> {
                deleteDialog.dismiss();
                b.setClItemList(null);
                clList.remove(b);
                refreshClLayout();
                llCl.post(this::doJsHeight);
            });
            deleteDialog.setBtCancelConfig("取消", v1 -> deleteDialog.dismiss());
            deleteDialog.show();
        });

        clList.add(b);
        refreshClLayout();
        // Example: heightCl 2000 and a 1400 px viewport give a target of 600, so the materials end
        // at the bottom of the screen.
        llCl.post(() -> {
            doJsHeight();
            // This scrolls so the bottom of the materials section lines up with the bottom of the
            // viewport.
            sv.smoothScrollTo(0, heightCl - sv.getMeasuredHeight());
        });
    }

    /**
     * 刷新材料item UI
     */
    private void refreshClLayout() {
        // 上面有2个item，不需要删除
        for (int i = llCl.getChildCount() - 1; i > 1; i--) {
            // Removes from the end down to index 2, so the indexes of the children not yet removed
            // stay valid and the first two fixed children are kept.
            llCl.removeViewAt(i);
        }
        for (ClLayoutBean b : clList) {
            // Each refresh creates a new layout per bean; its upload callback captures both the
            // bean and this layout, so uploaded files land in the bean and redraw this layout.
            ClxzLayout clxzLayout = new ClxzLayout(mContext, b);
            clxzLayout.setFileUpLoadCallback(path -> doUpload(path, b, clxzLayout));
            clxzLayout.refreshUi();
            llCl.addView(clxzLayout);
        }
    }


    /**
     * 依据type类型，调整案件信息部分的布局
     */
    private void initAjxxViewData() {
        // Each branch changes visibility and labels for one type only; types not listed keep the
        // defaults from the XML layout.
        if ("8".equals(type)) {
            // 申请执行
            selectAjsj.setVisibility(View.VISIBLE);
            inputbdje.setVisibility(View.GONE);
            // For type "8" the basis selector is relabelled, and the enforcement basis, date,
            // issuing body and subject type fields are shown.
            selectYj.setSelectKey("执行依据");
            inputZxyjwh.setVisibility(View.VISIBLE);
            selectZxyjsxrq.setVisibility(View.VISIBLE);
            inputZczxyjdw.setVisibility(View.VISIBLE);
            selectZxbdzl.setVisibility(View.VISIBLE);
            bigInputSsqq.setInputKey("案情说明");
        }
        if ("67".equals(type)) {
            inputbdje.setInputKey("诉讼标的金额");
            selectTjxyqdrq.setVisibility(View.VISIBLE);
        }
        if ("86".equals(type)) {
            selectXzbdzl.setVisibility(View.VISIBLE);
            selectXzxwzl.setVisibility(View.VISIBLE);
            selectXzbzwzl.setVisibility(View.VISIBLE);
            selectXzztlx.setVisibility(View.VISIBLE);
        }
        if ("22".equals(type)) {
            // 自诉
            selectZslx.setVisibility(View.VISIBLE);
            bigInputSsqq.setInputKey("犯罪事实和证据");
        }
        if ("77".equals(type)) {
            selectSqzfsx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化当事人数据
     */
    private void initDsrxxViewData() {
        // The groups come from a template for the type, and saved parties are merged into them
        // before the first build.
        dsrGroupList = WslaConstants.getInitDsrGroupList(type);
        if (editData != null && editData.getCaseLitigantVOList() != null && editData.getCaseLitigantVOList().size() > 0) {
            WslaConstants.reEditDsrData(editData.getCaseLitigantVOList(), dsrGroupList);
        }
        refreshDsrLayout();
    }


    /**
     * 重新设置当事人数据
     */
    private void refreshDsrLayout() {
        // Called after every party change; the views are thrown away and rebuilt from
        // dsrGroupList.
        llDsrxx.removeAllViews();
        for (DsrxxLayoutData b : dsrGroupList) {
            DsrxxLayout dsrxxLayout = new DsrxxLayout(mContext, b);
            llDsrxx.addView(dsrxxLayout);
        }
    }

    /**
     * 提交前，必填项检查 + 当事人信息检查
     */
    private boolean checkEmpty() {
        // Checks run in order (materials, visible case fields, parties), and the first failure
        // stops the submit.
        if (clList.size() <= 0) {
            UiUtils.showToastShort("还未上传任何材料");
            return false;
        }
        for (ClLayoutBean b : clList) {
            // A category counts as filled only when its item list has more than one entry; doOCR
            // uses the same threshold.
            if (b.isMust() && b.getClItemList().size() <= 1) {
                UiUtils.showToastShort("请上传" + b.getTitle());
                return false;
            }
        }

        // 案件数据检查
        for (int i = 0; i < llAjxx.getChildCount(); i++) {
            // Only direct, visible children of llAjxx are checked, so fields hidden for the
            // current type are skipped; the check methods show their own messages.
            if (llAjxx.getChildAt(i) instanceof SingleSelectView) {
                if (llAjxx.getChildAt(i).getVisibility() == View.VISIBLE) {
                    SingleSelectView v = (SingleSelectView) llAjxx.getChildAt(i);
                    if (v.getIsMust() && !v.checkSelectEmpty()) {
                        return false;
                    }
                }
            }
            if (llAjxx.getChildAt(i) instanceof SingleInputView) {
                if (llAjxx.getChildAt(i).getVisibility() == View.VISIBLE) {
                    SingleInputView v = (SingleInputView) llAjxx.getChildAt(i);
                    if (v.getIsMust() && !v.checkInputEmpty()) {
                        return false;
                    }
                }
            }
            if (llAjxx.getChildAt(i) instanceof BigInputView) {
                if (llAjxx.getChildAt(i).getVisibility() == View.VISIBLE) {
                    BigInputView v = (BigInputView) llAjxx.getChildAt(i);
                    if (v.getIsMust() && !v.checkInputEmpty()) {
                        return false;
                    }
                }
            }
        }

        // 当事人数据检查
        for (DsrxxLayoutData d : dsrGroupList) {
            // These three group codes may stay empty, but any entries they do have are still
            // checked below.
            if ("15_020008-5".equals(d.getCode()) || "09_05036-3".equals(d.getCode()) || "15_060038-3".equals(d.getCode())) {
                // 这几类当事人不强制要求添加
            } else {
                if (d.getDsrItemBeanList() == null || d.getDsrItemBeanList().size() <= 0) {
                    UiUtils.showToastShort("请添加" + d.getTitle() + "信息");
                    return false;
                }
            }

            // A true result means a problem was found in the group, which stops the submit.
            if (WslaConstants.checkDsrDataEmpty(d)) {
                return false;
            }
        }
        return true;
    }

    //网络-----------------------------------------------------------------------------------------

    private void doTj(String ssf) {
        WslaSqRequest.LawCaseBean lawCaseBean = new WslaSqRequest.LawCaseBean();
        // type为86时组装行政信息，其他直接设置案由
        if ("86".equals(type)) {
            WslaSqRequest.LawCaseBean.CaseAdministrativeBean caseAdministrativeBean = new WslaSqRequest.LawCaseBean.CaseAdministrativeBean();
            caseAdministrativeBean.setActionType(selectXzxwzl.getSelectCode());
            caseAdministrativeBean.setBodyType(selectXzztlx.getSelectCode());
            caseAdministrativeBean.setInactionType(selectXzbzwzl.getSelectCode());
            caseAdministrativeBean.setSubjectType(selectXzbdzl.getSelectCode());

            // split with a limit of 2 keeps everything after the first comma together: "A,B,C"
            // gives the cause "A" and the other cause "B,C".
            String caseCauseCode = selectSjay.getSelectCode();
            if (caseCauseCode.contains(",")) {
                String[] causeCodes = caseCauseCode.split(",", 2);
                lawCaseBean.setCaseCause(causeCodes[0]);
                caseAdministrativeBean.setOtherCaseCause(causeCodes[1]);
            } else {
                lawCaseBean.setCaseCause(selectSjay.getSelectCode());
            }
            lawCaseBean.setCaseAdministrative(caseAdministrativeBean);
        } else {
            // 其他
            lawCaseBean.setCaseCause(selectSjay.getSelectCode());
        }

        // 申请执行
        if ("8".equals(type)) {
            // Type "8" sends the enforcement amount, the enforcement fields and the subject
            // inputs; empty strings become null through emptyString2Null.
            lawCaseBean.setCaseAmount(WslaConstants.emptyString2Null(inputSqzxbdje.getInputText()));
            WslaSqRequest.LawCaseBean.CaseEnforcementBean caseEnforcementBean = new WslaSqRequest.LawCaseBean.CaseEnforcementBean();
            // The date is sent as its display text.
            caseEnforcementBean.setBasisEffDate(selectZxyjsxrq.getSelectText());
            caseEnforcementBean.setBasisNo(WslaConstants.emptyString2Null(inputZxyjwh.getInputText()));
            caseEnforcementBean.setBasisOrg(WslaConstants.emptyString2Null(inputZczxyjdw.getInputText()));
            caseEnforcementBean.setBasisType(selectYj.getSelectCode());
            caseEnforcementBean.setCaseInvolve(selectAjsj.getSelectCode());
            caseEnforcementBean.setSubjectType(selectZxbdzl.getSelectCode());

            caseEnforcementBean.setImmovableProperty(WslaConstants.emptyString2Null(inputZxbdBdc.getInputText()));
            caseEnforcementBean.setMovableProperty(WslaConstants.emptyString2Null(inputZxbdDc.getInputText()));
            caseEnforcementBean.setPropertyEquity(WslaConstants.emptyString2Null(inputZxbdCcxqy.getInputText()));
            caseEnforcementBean.setSubjectBehavior(WslaConstants.emptyString2Null(inputZxbdXw.getInputText()));

            lawCaseBean.setCaseEnforcement(caseEnforcementBean);
        } else {
            // 非申请执行
            lawCaseBean.setCaseAmount(WslaConstants.emptyString2Null(inputbdje.getInputText()));

            //受理案件管辖依据
            lawCaseBean.setJurisdictionalBasis(selectYj.getSelectCode());
        }

        if ("67".equals(type)) {
            lawCaseBean.setMediateAgreementSignDate(selectTjxyqdrq.getSelectText());
        }

        // The fee comes from the doSsfJs calculation that has to run first.
        lawCaseBean.setCaseCosts(ssf);
        lawCaseBean.setCaseSource("APP");
        lawCaseBean.setCaseType(type);
        lawCaseBean.setClaim(WslaConstants.emptyString2Null(bigInputSsqq.getInputText()));
        lawCaseBean.setCourtCode(selectTjfy.getSelectCode());
        lawCaseBean.setDeliveryAddress(WslaConstants.emptyString2Null(inputQrsddz.getInputText()));
        lawCaseBean.setDistrict(selectDysj.getSelectCode());
        lawCaseBean.setFacts(WslaConstants.emptyString2Null(bigInputSsyly.getInputText()));
        lawCaseBean.setKeepAppointmentStatus(selectLyzt.getSelectCode());
        lawCaseBean.setPayMatter(selectSqzfsx.getSelectCode());
        lawCaseBean.setPriProType(selectZslx.getSelectCode());

        // 外组装
        WslaSqRequest wslaSqRequest = WslaConstants.getWslaSqRequestByUiData(ajId, clList, lawCaseBean, dsrGroupList, isFileChange);

        // 有案件id,走修改逻辑
        String url = TextUtils.isEmpty(ajId) ? (BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_WSLA_SUBMIT) : (BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_WSLA_EDIT);

        // The endpoint was chosen from ajId: empty posts a new filing, non-empty posts an edit.
        // The loading dialog goes to the callback class, which is given mDialog.
        mDialog.setTip("提交中...");
        CommonHttp.call(url, JSON.toJSONString(wslaSqRequest), new
                CommonHttpRequestCallback<WslaSqResponse>(mDialog) {
                    @Override
                    public void onHttpSuccess(WslaSqResponse wslaSqResponse) {
                        // On success the success screen opens and this screen finishes.
                        if (wslaSqResponse.checkSuccessAndMessage("提交立案失败")) {
                            Intent intent = new Intent(mContext, WslaSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onHttpFail(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * 提交之前需要试算诉讼费
     */
    private void doSsfJs() {
        // The callback below is built without the dialog, so both of its paths dismiss it
        // themselves.
        mDialog.show();
        SsfJsRequest request = new SsfJsRequest();
        request.setCourtCode(selectTjfy.getSelectCode());
        // The fee is calculated from the same amount field that doTj sends for the type.
        if ("8".equals(type)) {
            request.setCaseAmount(inputSqzxbdje.getInputText());
        } else {
            request.setCaseAmount(inputbdje.getInputText());
        }

        String caseCauseCode = selectSjay.getSelectCode();
        if ("86".equals(type) && caseCauseCode.contains(",")) {
            // Only the first code of a comma-joined cause is sent: "A,B" gives "A".
            String[] causeArr = caseCauseCode.split(",");
            request.setCaseCause(causeArr[0]);
        } else {
            request.setCaseCause(selectSjay.getSelectCode());
        }
        // The token header is set again right before this call, as every call here does.
        NetHeaderUtil.setTokenHeader(sps.getToken());
        mDialog.setTip("加载中...");
        CommonHttp.call(BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_SSFJS, JSON.toJSONString(request), new CommonHttpRequestCallback<SsfJsResponse>() {
            @Override
            public void onHttpSuccess(SsfJsResponse ssfJsResponse) {
                mDialog.dismiss();
                if (ssfJsResponse.checkSuccessAndMessage("诉讼费计算失败")) {
                    String ssf = ssfJsResponse.getData();
                    doTj(ssf);
                }
            }

            @Override
            public void onHttpFail(int errorCode, String errorMsg) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * OCR 主体信息和诉讼请求
     */
    private void doOCR(ClLayoutBean b) {
        // Reached only from the button that initClViewData attaches to the two OCR-enabled
        // categories.
        DoOCRRequest doOCRRequest = new DoOCRRequest();

        // type为50时指定识别的案件类型
        if ("50".equals(type)) {
            // Only type "50" sets a case type for recognition; other types leave it unset.
            doOCRRequest.setAjlx("21");
        }

        List<String> clids = new ArrayList<>();
        // Recognition needs more than one item; the ids of items that have one are collected, and
        // other items are skipped.
        if (b.getClItemList() != null && b.getClItemList().size() > 1) {
            for (ClItemBean clItemBean : b.getClItemList()) {
                if (!TextUtils.isEmpty(clItemBean.getId())) {
                    clids.add(clItemBean.getId());
                }
            }
            doOCRRequest.setClids(clids);
            NetHeaderUtil.setTokenHeader(sps.getToken());
            mDialog.setTip("智能提取识别中...");
            CommonHttp.call(BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_DO_OCR, JSON.toJSONString(doOCRRequest), new CommonHttpRequestCallback<DoOCRResponse>(mDialog) {
                @Override
                public void onHttpSuccess(DoOCRResponse doOCRResponse) {
                    if (doOCRResponse.checkSuccessAndMessage("智能提取失败")) {
                        if (doOCRResponse.getData() != null) {
                            if (doOCRResponse.getData().getWslaAj() != null) {
                                // Fills the claim, the facts (from the case source description)
                                // and inputbdje with the recognised values.
                                bigInputSsqq.setInputText(doOCRResponse.getData().getWslaAj().getClaim());
                                bigInputSsyly.setInputText(doOCRResponse.getData().getWslaAj().getCaseSourceDesc());
                                inputbdje.setInputText(doOCRResponse.getData().getWslaAj().getCaseAmount());
                            }

                            if (doOCRResponse.getData().getDsrs() != null && doOCRResponse.getData().getDsrs().size() > 0) {
                                // Recognised parties are merged into the existing groups, and then
                                // the party views are rebuilt.
                                WslaConstants.ocrEditDsrData(doOCRResponse.getData().getDsrs(), dsrGroupList);
                                refreshDsrLayout();
                            }
                        }
                        UiUtils.showToastShort("智能提取成功");
                    }
                }

                @Override
                public void onHttpFail(int errorCode, String errorMsg) {

                }
            });
        } else {
            UiUtils.showToastShort("请先上传" + b.getTitle());
        }
    }

    /**
     * 可提交的法院列表
     */
    private void loadTjfyList() {
        // The configured court code is sent as the fydm query parameter.
        String url = BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_FY_LIST + "?fydm=" + BusinessInit.B_FYDM;
        NetHeaderUtil.setTokenHeader(sps.getToken());
        mDialog.setTip("加载中...");
        CommonHttp.callGet(url, new CommonHttpRequestCallback<GetFyListResponse>(mDialog) {
            @Override
            public void onHttpSuccess(GetFyListResponse getFyListResponse) {
                if (getFyListResponse.checkSuccessAndMessage("获取法院列表失败") && getFyListResponse.getData() != null && getFyListResponse.getData().size() > 0) {
                    // Slot 0 is reserved for the configured court and is filled when that court
                    // appears in the response; courts whose sfjy is "1" are left out. Example: [X,
                    // current, Y with sfjy "1"] becomes [current, X].
                    List<TsdmResponse.DataBean> list = new ArrayList<>();
                    // 最顶上是当前法院
                    list.add(new TsdmResponse.DataBean());
                    for (GetFyListResponse.DataBean d : getFyListResponse.getData()) {
                        if (BusinessInit.B_FYDM.equals(d.getFydm())) {
                            list.get(0).setMc(d.getFymc());
                            list.get(0).setCode(d.getFydm());
                        } else if ("1".equals(d.getSfjy())) {
                            // 后续添加的list，对于不可使用的进行过滤
                        } else {
                            // 下面添加除自己法院外的其他法院
                            list.add(new TsdmResponse.DataBean(d.getFymc(), d.getFydm()));
                        }
                    }
                    // Stores the list so later clicks show the dialog directly, and opens the
                    // dialog now.
                    selectTjfy.setSelectList(list);
                    selectTjfy.showSelectDialog();
                }
            }

            @Override
            public void onHttpFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 全部材料类别
     */
    private void getCllbList() {
        // The dictionary kind is "FILECATEGORY_" followed by the type, so each type gets its own
        // categories.
        String url = BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_TSDM_LIST + "?kind=FILECATEGORY_" + type;
        mDialog.setTip("加载中...");
        NetHeaderUtil.setTokenHeader(sps.getToken());
        CommonHttp.callGet(url, new CommonHttpRequestCallback<GetTsdmListResponse>(mDialog) {
            @Override
            public void onHttpSuccess(GetTsdmListResponse getTsdmListResponse) {
                if (getTsdmListResponse.checkSuccessAndMessage("获取材料列表失败") && getTsdmListResponse.getData() != null && getTsdmListResponse.getData().size() > 0) {
                    for (GetTsdmListResponse.Data d : getTsdmListResponse.getData()) {
                        // The same bean object goes into both lists, which the identity check in
                        // the add dialog relies on.
                        ClLayoutBean b = new ClLayoutBean(d.getMc(), d.getCode());

                        // 存一遍，备用查询
                        allClList.add(b);

                        // mrzs=是否需要默认展示。1展示0不展示
                        if ("1".equals(d.getMrzs())) {
                            // 当前收集文件类别列表
                            clList.add(b);
                        }
                    }
                    // Builds the materials UI only after every category has been sorted into the
                    // two lists.
                    initClViewData();
                }
            }

            @Override
            public void onHttpFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 上传文件
     */
    private void doUpload(String path, ClLayoutBean b, ClxzLayout layout) {

        // File.length returns 0 for a path that does not exist, so such a path passes this check.
        if (new File(path).length() > (20L * BYTE_SIZE * BYTE_SIZE)) {
            UiUtils.showToastShort("图片大小超过20M");
            return;
        }

        mDialog.setTip("上传中...");
        mDialog.show();

        // Copies the file to a temp path on a new thread and uploads that copy; the callback adds
        // an item holding the temp path and the server path to the bean, then redraws the layout.
        new Thread(() -> {
            String tempPath = FileUtils.copyTemp(path);
            NetHeaderUtil.setTokenHeader(sps.getToken());
            CommonHttp.upload(BusinessInit.B_URL_SSFW_WSLA + BusinessInit.URL_PATH_WJSC, "files", tempPath, new HashMap<>(), new CommonHttpRequestCallback<WjscResponse>() {
                @Override
                public void onHttpSuccess(WjscResponse wjscResponse) {
                    mDialog.dismiss();
                    if (wjscResponse.checkSuccessAndMessage("上传失败")) {
                        // Marks that files changed, which is passed on when the request is built.
                        isFileChange = true;
                        ClItemBean clItemBean = new ClItemBean();
                        clItemBean.setPath(tempPath);
                        // The server path becomes the item's id, which doOCR collects as clids.
                        clItemBean.setId(wjscResponse.getData().getFtpPath());
                        clItemBean.setWjm(wjscResponse.getData().getFilename());

                        // 加到对应项
                        b.getClItemList().add(clItemBean);
                        layout.refreshUi();
                    }
                }

                @Override
                public void onHttpFail(int errorCode, String errorMsg) {
                    mDialog.dismiss();
                }
            });
        }).start();
    }

}
