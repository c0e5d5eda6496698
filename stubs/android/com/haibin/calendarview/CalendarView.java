// Stand-in for the com.haibin:calendarview library: only the members this app calls, written from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a WeekBar on top and a MonthView below, weeks starting on Sunday. Today is
 * selected at first. A month change calls OnMonthChangeListener, then OnCalendarSelectListener.
 */
public class CalendarView extends LinearLayout {

    private static final int WEEK_START = 1;
    private static final int GRID_SIZE = 42;

    /** The 42 days shown, read by MonthView. */
    final List<Calendar> mItems = new ArrayList<>();
    /** The selected day, always one of mItems in the shown month. */
    Calendar mSelected;

    private int mYear;
    private int mMonth;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private WeekBar mWeekBar;
    private MonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        buildMonth();
        mSelected = findDay(today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setWeekBar(Class<?> cls) {
        if (mWeekBar != null) {
            removeView(mWeekBar);
        }
        mWeekBar = (WeekBar) newView(cls);
        addView(mWeekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(WEEK_START);
        mWeekBar.onDateSelected(mSelected, WEEK_START, false);
    }

    public void setMonthView(Class<?> cls) {
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = (MonthView) newView(cls);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /** Marks the shown days whose toString() is a key of the map and redraws. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : schemes;
        int selectedDay = mSelected.getDay();
        buildMonth();
        mSelected = findDay(selectedDay);
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
    }

    /** Shows the previous month and selects its first day. */
    public void scrollToPre() {
        show(mYear, mMonth - 1, 1, false);
    }

    /** Shows the next month and selects its first day. */
    public void scrollToNext() {
        show(mYear, mMonth + 1, 1, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        show(year, month, day, false);
    }

    /** Called by MonthView when a cell is tapped. */
    void onCellClick(Calendar calendar) {
        show(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    /** Shows the month of the date (normalised if out of range), selects it and calls the listeners. */
    private void show(int year, int month, int day, boolean isClick) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        boolean monthChanged = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        buildMonth();
        mSelected = findDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
        if (mWeekBar != null) {
            mWeekBar.onDateSelected(mSelected, WEEK_START, isClick);
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    /** Fills mItems with the 6 weeks around the shown month, from the Sunday on or before day 1. */
    private void buildMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        String today = toDay(c).toString();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        mItems.clear();
        for (int i = 0; i < GRID_SIZE; i++) {
            Calendar day = toDay(c);
            day.setFlags(day.toString().equals(today), day.getYear() == mYear && day.getMonth() == mMonth);
            Calendar scheme = mSchemes.get(day.toString());
            if (scheme != null && scheme.hasScheme()) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private Calendar findDay(int dayOfMonth) {
        for (Calendar day : mItems) {
            if (day.isCurrentMonth() && day.getDay() == dayOfMonth) {
                return day;
            }
        }
        return null;
    }

    private static Calendar toDay(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private Object newView(Class<?> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls, e);
        }
    }
}
