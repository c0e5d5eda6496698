/*
 * Provides the week header row for the calendar: it inflates custom_week_bar into itself and
 * labels its children from a string array, rotated by the first day of the week. mPreSelectedIndex
 * remembers the highlighted column so that each date selection moves the highlight and only one
 * column stays selected.
 */
package com.lanbenex.wsts.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.xylink.sdk.sample.R;

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears column 0 before marking its own column.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Assumes the inflated layout's direct children are the day labels, the same ones cast to
        // TextView when the week start changes.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    /**
     * 设置星期文字
     */
    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * 根据索引获取相应下标的字符串
     */
    private String getWeekString(int index, int weekStart) {
        String[] chineseWeekStringArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Maps a column to an array entry: with weekStart 2, index 0 takes entry 1 and index 6
        // wraps to entry 0; any other value shifts the other way, so index 0 takes entry 6 and
        // index 3 takes entry 2.
        if (weekStart == 1) {
            return chineseWeekStringArray[index];
        } else if (weekStart == 2) {
            return chineseWeekStringArray[index == 6 ? 0 : ++index];
        } else {
            return chineseWeekStringArray[index != 0 ? index - 1 : 6];
        }
    }
}
