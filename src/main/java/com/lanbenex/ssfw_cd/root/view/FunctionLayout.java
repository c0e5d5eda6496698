/*
 * Builds a titled grid: setIconList clears llGrid and adds horizontal LinearLayouts, each holding
 * rowNum equally wide cells inflated from item_function. Each cell's tap runs the login check only
 * for cells that need it, then starts the cell's target activity. refreshListUi just rebuilds the
 * grid with new data.
 */
package com.lanbenex.ssfw_cd.root.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.bean.MainFunBean;
import com.lanbenex.ssfw_cd.root.data.UserConstans;

import java.util.List;

/**
 * A titled grid of icon/text cells, rowNum to a row. A tap opens the cell's activity, after the
 * login check when the cell needs a login.
 */
public class FunctionLayout extends LinearLayout {
    private final TextView tvTitle;
    private final LinearLayout llGrid;

    public FunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_function, this, true);
        tvTitle = findViewById(R.id.tv_fun_title);
        llGrid = findViewById(R.id.ll_fun_grid);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setIconList(List<MainFunBean.ChildBean> childList, int rowNum) {
        // Clearing first makes every call replace the grid instead of adding rows below the old
        // ones.
        llGrid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < childList.size(); i++) {
            // rowNum must be positive, because the modulo by zero throws ArithmeticException; with
            // rowNum 4 and 6 cells, new rows start at indexes 0 and 4.
            if (i % rowNum == 0) {
                row = new LinearLayout(getContext());
                llGrid.addView(row);
            }
            // Width 0 with weight 1 gives every cell an equal share of the row's width.
            row.addView(makeCell(childList.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is filled up with empty cells so its cells keep the width of the others.
        for (int i = childList.size(); row != null && i % rowNum != 0; i++) {
            // With 6 cells and rowNum 4, i takes the values 6 and 7, so two spacers are added; an
            // empty list leaves row null and adds nothing.
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
    }

    public void refreshListUi(List<MainFunBean.ChildBean> childList, int rowNum) {
        setIconList(childList, rowNum);
    }

    private View makeCell(MainFunBean.ChildBean child) {
        // Passing this as parent with attachToRoot false applies the layout's own params; the cell
        // is added to a row by the caller.
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.item_function, this, false);
        ((ImageView) cell.findViewById(R.id.iv_fun_icon)).setImageResource(child.getIcon());
        ((TextView) cell.findViewById(R.id.tv_fun_text)).setText(child.getText());
        cell.setOnClickListener(v -> {
            // A cell that needs no login opens at once; otherwise checkLogin either passes or
            // opens the login screen itself, and the target is not started.
            if (!child.isNeedLogin() || UserConstans.checkLogin(getContext())) {
                getContext().startActivity(new Intent(getContext(), child.getTargetClass()));
            }
        });
        return cell;
    }
}
