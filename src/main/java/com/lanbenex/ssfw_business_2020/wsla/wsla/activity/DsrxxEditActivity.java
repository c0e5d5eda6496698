/*
 * Edits one party, or one agent when the "isDlr" extra is true, prefilling the fields from a
 * Serializable "data" extra if one is present. initView picks the type list and heading, and
 * initData fills the fields and preselects the type. The save button checks the type, name, ID
 * number and phone number before building a new bean. The caller's "title", "index_dsr" and
 * "index_dlr" extras are sent back unchanged, with the indexes defaulting to -1 when absent, so
 * the caller can find the entry that was edited.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DlrItemBean;
import com.lanbenex.ssfw_business_2020.wsla.wsla.view.DsrItemBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.Arrays;
import java.util.List;

/**
 * 当事人(结果码999)或代理人(isDlr，结果码998)的新增与编辑。
 * 结果带回分组标题title、序号index_dsr/index_dlr和数据data。
 */
public class DsrxxEditActivity extends BaseActivity {
    /**
     * Party types, offered when isDlr is false, with codes "1" to "3".
     */
    private static final List<TsdmResponse.DataBean> DSR_LX = Arrays.asList(new TsdmResponse.DataBean("自然人", "1"),
            new TsdmResponse.DataBean("法人", "2"), new TsdmResponse.DataBean("非法人组织", "3"));
    /**
     * Agent types, offered only when isDlr is true.
     */
    private static final List<TsdmResponse.DataBean> DLR_LX = Arrays.asList(new TsdmResponse.DataBean("律师", "1"),
            new TsdmResponse.DataBean("其他", "2"));

    private SingleSelectView selectLx;
    private SingleInputView inputMc;
    private SingleInputView inputZjhm;
    private SingleInputView inputSjhm;
    private SingleInputView inputDz;
    /**
     * Read once in initView; it decides the type list, the bean class, the address field's
     * visibility and the result code.
     */
    private boolean isDlr;
    private List<TsdmResponse.DataBean> lxList;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_dsrxx_edit;
    }

    @Override
    protected void initView() {
        isDlr = getIntent().getBooleanExtra("isDlr", false);
        // lxList must be set here, before initData reads it.
        lxList = isDlr ? DLR_LX : DSR_LX;
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // A party's heading comes from the caller's "title" extra. The "编辑" or "添加" prefix depends
        // only on whether a "data" extra exists, not on whether it casts to a bean.
        String what = isDlr ? "代理人" : getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText((getIntent().hasExtra("data") ? "编辑" : "添加") + what);
        TextView tvSave = findViewById(R.id.funTv);
        tvSave.setText("保存");
        tvSave.setVisibility(View.VISIBLE);
        selectLx = findViewById(R.id.select_dsr_lx);
        inputMc = findViewById(R.id.input_dsr_mc);
        inputZjhm = findViewById(R.id.input_dsr_zjhm);
        inputSjhm = findViewById(R.id.input_dsr_sjhm);
        inputDz = findViewById(R.id.input_dsr_dz);
    }

    @Override
    protected void initData() {
        selectLx.setSelectList(lxList);
        // The default selection is the first type's code, so a new entry starts as "1" in either
        // list.
        String lx = lxList.get(0).getCode();
        if (isDlr) {
            // Agents have no address, so the field is hidden and save never reads it for them.
            inputDz.setVisibility(View.GONE);
            // The cast assumes the caller sent a DlrItemBean when isDlr is true; any other
            // Serializable throws ClassCastException.
            DlrItemBean dlr = (DlrItemBean) getIntent().getSerializableExtra("data");
            if (dlr != null) {
                lx = dlr.getLx();
                inputMc.setInputText(dlr.getMc());
                inputZjhm.setInputText(dlr.getZjhm());
                inputSjhm.setInputText(dlr.getSjhm());
            }
        } else {
            DsrItemBean dsr = (DsrItemBean) getIntent().getSerializableExtra("data");
            if (dsr != null) {
                lx = dsr.getLx();
                inputMc.setInputText(dsr.getMc());
                inputZjhm.setInputText(dsr.getZjhm());
                inputSjhm.setInputText(dsr.getSjhm());
                inputDz.setInputText(dsr.getDz());
            }
        }
        // Preselects the type whose code equals lx. If lx is null or matches no code,
        // setSelectText is never called.
        for (TsdmResponse.DataBean d : lxList) {
            if (d.getCode().equals(lx)) {
                selectLx.setSelectText(d.getMc(), d.getCode());
            }
        }
    }

    @Override
    protected void initThing() {
        findViewById(R.id.funTv).setOnClickListener(v -> save());
    }

    private void save() {
        // Each check returning false stops the save. Because || short-circuits, the checks after
        // the first failing field are not run. The address is never checked, so a party can be
        // saved without one.
        if (!selectLx.checkSelectEmpty() || !inputMc.checkInputEmpty() || !inputZjhm.checkInputEmpty() || !inputSjhm.checkInputEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", getIntent().getStringExtra("title"));
        // Both indexes are -1 when the caller sent none, for example when adding.
        intent.putExtra("index_dsr", getIntent().getIntExtra("index_dsr", -1));
        intent.putExtra("index_dlr", getIntent().getIntExtra("index_dlr", -1));
        if (isDlr) {
            DlrItemBean dlr = new DlrItemBean();
            dlr.setLx(selectLx.getSelectCode());
            dlr.setMc(inputMc.getInputText());
            dlr.setZjhm(inputZjhm.getInputText());
            dlr.setSjhm(inputSjhm.getInputText());
            intent.putExtra("data", dlr);
            // The caller can tell the two cases apart by result code: 998 returns an agent and 999
            // returns a party.
            setResult(998, intent);
        } else {
            DsrItemBean dsr = new DsrItemBean();
            dsr.setLx(selectLx.getSelectCode());
            dsr.setMc(inputMc.getInputText());
            dsr.setZjhm(inputZjhm.getInputText());
            dsr.setSjhm(inputSjhm.getInputText());
            dsr.setDz(inputDz.getInputText());
            intent.putExtra("data", dsr);
            setResult(999, intent);
        }
        finish();
    }
}
