// Stand-in for the yangfanCode ModifyTabLayout library: only the members this app calls, written from its callers.
package com.yangfan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab TextViews with a coloured line under the selected one. Tapping a tab calls
 * setCurrentItem, which always calls the select listener.
 */
public class ModifyTabLayout extends LinearLayout {

    private final List<TextView> mTabs = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private int mCurrent;
    private int mViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mLineWidth;
    private int mLineHeight;
    private int mTextColorSelect = 0xFF000000;
    private int mTextColorUnSelect = 0xFF999999;
    private int mTextSize = 14;
    private boolean mNeedEqual;
    private int mScreenWidth;
    private OnTabLayoutItemSelectListener mListener;

    public interface OnTabLayoutItemSelectListener {
        void onTabItemSelect(int position);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        mLinePaint.setColor(mTextColorSelect);
    }

    public void setViewHeight(int px) {
        mViewHeight = px;
        updateTabs();
    }

    public void setBottomLineWidth(int px) {
        mLineWidth = px;
        invalidate();
    }

    public void setBottomLineHeight(int px) {
        mLineHeight = px;
        invalidate();
    }

    public void setBottomLineHeightBgResId(int colorRes) {
        mLinePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setmTextColorSelect(int color) {
        mTextColorSelect = color;
        updateTabs();
    }

    public void setmTextColorUnSelect(int color) {
        mTextColorUnSelect = color;
        updateTabs();
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        mTextSize = sp;
        updateTabs();
    }

    /** With needEqual, every tab is screenWidth / tab count wide. */
    public void setNeedEqual(boolean needEqual, int screenWidth) {
        mNeedEqual = needEqual;
        mScreenWidth = screenWidth;
        updateTabs();
    }

    /** Replaces the tabs and marks the selected one, without calling the listener. */
    public void setTabData(List<CharSequence> titles, int selected) {
        removeAllViews();
        mTabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentItem(index));
            mTabs.add(tab);
            addView(tab);
        }
        mCurrent = selected;
        updateTabs();
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener listener) {
        mListener = listener;
    }

    /** Selects the tab and calls the listener synchronously, even if it was already selected. */
    public void setCurrentItem(int position) {
        mCurrent = position;
        updateTabs();
        if (mListener != null) {
            mListener.onTabItemSelect(position);
        }
    }

    public TextView getTextView(int position) {
        return mTabs.get(position);
    }

    private void updateTabs() {
        int count = mTabs.size();
        for (int i = 0; i < count; i++) {
            TextView tab = mTabs.get(i);
            int width = mNeedEqual ? mScreenWidth / count : ViewGroup.LayoutParams.WRAP_CONTENT;
            tab.setLayoutParams(new LayoutParams(width, mViewHeight));
            if (!mNeedEqual) {
                int padding = mTextSize * 2;
                tab.setPadding(padding, 0, padding, 0);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setTextColor(i == mCurrent ? mTextColorSelect : mTextColorUnSelect);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrent < 0 || mCurrent >= mTabs.size()) {
            return;
        }
        TextView tab = mTabs.get(mCurrent);
        int width = mLineWidth > 0 ? Math.min(mLineWidth, tab.getWidth()) : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - mLineHeight, left + width, getHeight(), mLinePaint);
    }
}
