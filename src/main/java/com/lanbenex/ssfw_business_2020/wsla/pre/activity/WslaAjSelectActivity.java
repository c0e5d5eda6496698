/*
 * Lists the six case types in AJ_TYPES by name and, when a row is tapped, opens WslaActivity with
 * that type's code and name as the "type" and "title" extras. The work is split across
 * BaseActivity's hooks: initView binds the views, initData fills the list and initThing wires up
 * the tap.
 */
package com.lanbenex.ssfw_business_2020.wsla.pre.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_business_2020.wsla.wsla.activity.WslaActivity;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上立案：选择案件类型后进入立案申请
 */
public class WslaAjSelectActivity extends BaseActivity {
    // 案件类型代码与名称
    private static final String[][] AJ_TYPES = {{"50", "民事一审"}, {"8", "申请执行"}, {"86", "行政一审"},
            {"22", "刑事自诉"}, {"67", "申请司法确认"}, {"77", "申请支付令"}};

    private ListView lvAjlx;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_wsla_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("网上立案");
        lvAjlx = findViewById(R.id.lv_wsla);
    }

    @Override
    protected void initData() {
        List<String> names = new ArrayList<>();
        for (String[] t : AJ_TYPES) {
            names.add(t[1]);
        }
        // names is built in AJ_TYPES order, so a list position is also the row index into
        // AJ_TYPES, and the click handler depends on that.
        lvAjlx.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initThing() {
        lvAjlx.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, WslaActivity.class);
            // For example, tapping the third row (position 2) sends type "86" and title "行政一审".
            intent.putExtra("type", AJ_TYPES[position][0]);
            intent.putExtra("title", AJ_TYPES[position][1]);
            startActivity(intent);
        });
    }
}
