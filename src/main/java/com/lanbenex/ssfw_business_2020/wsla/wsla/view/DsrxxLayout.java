/*
 * Builds one group's view from DsrxxLayoutData: a title with an add action, then one row per
 * party, each followed by indented rows for its agents. Every tap goes through toEdit, which
 * starts DsrxxEditActivity for a result on the hosting Activity, passing the group title, the
 * positions and, when editing, the item. Rows are added only in the constructor, so changed data
 * appears only in a newly built instance.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business_2020.R;
import com.lanbenex.ssfw_business_2020.wsla.wsla.activity.DsrxxEditActivity;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 一组当事人：标题与添加，每个当事人可编辑、添加代理人，每个代理人可编辑。
 * 编辑页的结果交回宿主Activity(请求码101新增当事人、102编辑当事人、103新增代理人、104编辑代理人)。
 */
public class DsrxxLayout extends LinearLayout {
    /**
     * Kept after construction because toEdit reads the title on every launch.
     */
    private final DsrxxLayoutData data;

    public DsrxxLayout(Context context, DsrxxLayoutData data) {
        super(context);
        this.data = data;
        setOrientation(VERTICAL);
        // With attachToRoot true the layout's views become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_dsrxx, this, true);
        ((TextView) findViewById(R.id.tv_dsr_group_title)).setText(data.getTitle());
        // Adding a party sends -1 for both positions and no item.
        findViewById(R.id.tv_dsr_add).setOnClickListener(v -> toEdit(101, -1, -1, null, false));

        LinearLayout llItems = findViewById(R.id.ll_dsr_items);
        List<DsrItemBean> dsrList = data.getDsrItemBeanList();
        // The null check sits in the loop condition, so a null party list just yields no rows.
        for (int i = 0; dsrList != null && i < dsrList.size(); i++) {
            DsrItemBean dsr = dsrList.get(i);
            // Copied into an effectively final local so each listener keeps its own position.
            int dsrIndex = i;
            View row = addRow(llItems, dsr.getMc());
            row.findViewById(R.id.tv_dsr_edit).setOnClickListener(v -> toEdit(102, dsrIndex, -1, dsr, false));
            // Adding an agent sends only the party's position; index_dlr stays -1.
            row.findViewById(R.id.tv_dsr_add_dlr).setOnClickListener(v -> toEdit(103, dsrIndex, -1, null, true));

            List<DlrItemBean> dlrList = dsr.getDlrItemBeanList();
            for (int j = 0; dlrList != null && j < dlrList.size(); j++) {
                DlrItemBean dlr = dlrList.get(j);
                int dlrIndex = j;
                View dlrRow = addRow(llItems, "代理人：" + dlr.getMc());
                // Agent rows reuse the party row layout, indented 36 dp at the start and with
                // their add-agent action hidden.
                dlrRow.setPaddingRelative(DimensionUtil.dip2px(context, 36), 0, dlrRow.getPaddingEnd(), 0);
                dlrRow.findViewById(R.id.tv_dsr_add_dlr).setVisibility(GONE);
                // For example, the second agent of the first party sends index_dsr 0 and index_dlr
                // 1.
                dlrRow.findViewById(R.id.tv_dsr_edit).setOnClickListener(v -> toEdit(104, dsrIndex, dlrIndex, dlr, true));
            }
        }
    }

    /**
     * Inflates without attaching so the row gets layout params from parent, then appends it and
     * returns it so callers can wire its buttons.
     */
    private View addRow(LinearLayout parent, String name) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_dsrxx, parent, false);
        ((TextView) row.findViewById(R.id.tv_dsr_name)).setText(name);
        parent.addView(row);
        return row;
    }

    /**
     * The item goes in only when non-null, so the two add actions send no "data" extra. The cast
     * needs the view's context to be an Activity, which also receives the result.
     */
    private void toEdit(int requestCode, int indexDsr, int indexDlr, Serializable item, boolean isDlr) {
        Intent intent = new Intent(getContext(), DsrxxEditActivity.class);
        intent.putExtra("title", data.getTitle());
        intent.putExtra("index_dsr", indexDsr);
        intent.putExtra("index_dlr", indexDlr);
        intent.putExtra("isDlr", isDlr);
        if (item != null) {
            intent.putExtra("data", item);
        }
        ((Activity) getContext()).startActivityForResult(intent, requestCode);
    }
}
