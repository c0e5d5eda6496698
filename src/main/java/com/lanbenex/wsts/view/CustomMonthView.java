/*
 * Draws each day cell of a month page for the haibin CalendarView: a filled circle behind the
 * selected day and behind today, a small dot under days with a scheme, and the day number. The
 * base MonthView supplies each cell's top-left x and y along with mItemWidth and mItemHeight, and
 * the three draw callbacks compute positions from these. Day numbers in the current month, other
 * than today, are coloured by whether TimeUtil reports a weekend. The inherited text paints are
 * shared by every cell, so this class recolours them just before each draw instead of keeping one
 * paint per colour.
 */
package com.lanbenex.wsts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;
import com.lanbenex.ssfw_commonlib.util.TimeUtil;

public class CustomMonthView extends MonthView {

    /**
     * Passed to drawCircle as a radius in pixels, so a scheme dot is 20 px across.
     */
    private static final float SCHEME_DOT_WIDTH = 10;
    /**
     * Circle radius is the cell width divided by this ratio; a 140 px wide cell gets a radius of
     * 40, an 80 px circle.
     */
    private static final float CIRCLE_SIZE_RATIO = 3.5f;
    /**
     * Day numbers are drawn this many pixels left of the cell centre.
     */
    private static final int TEXT_OFFSET = 2;
    /**
     * Within this class, mTextPaint is read only by getTextWidth.
     */
    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mCurDayPaint=new Paint();

    public CustomMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(DimensionUtil.dip2px(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        // Starting colour only; onDrawScheme replaces it with each day's scheme colour before
        // drawing the dot.
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);


        mCurDayPaint.setAntiAlias(true);
        mCurDayPaint.setStyle(Paint.Style.FILL);
        mCurDayPaint.setColor(Color.parseColor("#2381f3"));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The selected circle uses the same centre and radius as today's circle, so the two
        // markers are the same size.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //如果是当天，及选中的日期不标记小红点。
        if (!calendar.isCurrentDay() && !isSelected(calendar)){
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            drawScheme(canvas,x,y);
        }
    }

    /**
     * 日期下方标识小圆点
     */
    private void drawScheme(Canvas canvas, int x, int y) {
        RectF rectF = new RectF(x, y, x + mItemWidth, y + mItemHeight);
        Paint.FontMetrics schemeBaseLine = mSchemeTextPaint.getFontMetrics();
        // This centres the text vertically.
        float baseline = rectF.centerY()+(schemeBaseLine.bottom - schemeBaseLine.top) / 2 - schemeBaseLine.bottom;
        // The baseline is worked out from mSchemeTextPaint, and the dot sits 13 px below it; with
        // centerY 50, top -20 and bottom 5 the baseline is 50 + 12.5 - 5 = 57.5, so the dot is
        // centred at 70.5.
        canvas.drawCircle(rectF.centerX(), baseline+13, SCHEME_DOT_WIDTH, mSchemeBasicPaint);
    }

    /**
     * 获取文字的宽度
     */
    private float getTextWidth(String textStr){
        // Measures with the 8dp bold paint from the constructor, not with the base class's
        // day-text paints.
        return mTextPaint.measureText(textStr);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //设置绘制边界
        RectF rectF=new RectF( x,y,x+mItemWidth,y+mItemHeight);
        //日期
        String dateYear = String.valueOf(calendar.getYear());
        String dataMonth,dataDay;
        // Month and day are padded to two digits, so month 3 becomes "03", to build the
        // year-month-day string that is passed to TimeUtil.isWeekend.
        if(calendar.getMonth()<10){
            dataMonth = "0"+calendar.getMonth();
        }else{
            dataMonth = String.valueOf(calendar.getMonth());
        }
        if(calendar.getDay()<10){
            dataDay = "0"+calendar.getDay();
        }else{
            dataDay = String.valueOf(calendar.getDay());
        }

        // A selected day is drawn with mSelectTextPaint and gets no weekend colouring, whether or
        // not it has a scheme.
        if (isSelected) {
            //画选中的文字
            Paint.FontMetrics selectTextPaintBaseLine = mSelectTextPaint.getFontMetrics();
            float baseline = rectF.centerY()+(selectTextPaintBaseLine.bottom - selectTextPaintBaseLine.top) / 2 - selectTextPaintBaseLine.bottom;
            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX()-TEXT_OFFSET, baseline, mSelectTextPaint);
        } else if (hasScheme) {
            Paint paint;
            // Paint priority is today, then current month, then other months; only the
            // current-month branch differs from the unmarked case below, using mSchemeTextPaint.
            if (calendar.isCurrentDay()) {
                paint = mCurDayTextPaint;
            } else if (calendar.isCurrentMonth()) {
                paint = mSchemeTextPaint;
            } else {
                paint = mOtherMonthTextPaint;
            }
            //画带有标记的文字,不是选中状态
            Paint.FontMetrics textPaintBaseLine = paint.getFontMetrics();
            float baseline = rectF.centerY()+(textPaintBaseLine.bottom - textPaintBaseLine.top) / 2 - textPaintBaseLine.bottom;
           //如果是当前日期绘制当天日期圆形背景
            if (calendar.isCurrentDay()) {
             // Today's circle is drawn before the number so that the number appears on top of it.
             canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mCurDayPaint);
            }
            //字不为灰色
            if(calendar.isCurrentMonth() && !calendar.isCurrentDay()){
                // setColor changes a shared paint. Each current-month cell other than today
                // resets the colour before drawing, while today and other-month cells leave their
                // paint untouched.
                boolean isWeekend = TimeUtil.isWeekend(dateYear+"-"+dataMonth+"-"+dataDay);
                if(isWeekend){
                    paint.setColor(Color.parseColor("#ff0000"));
                }else{
                    paint.setColor(Color.parseColor("#000000"));
                }
            }

            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX()-TEXT_OFFSET, baseline, paint);
        } else {
            // Same layout as the marked branch, except that current-month days use
            // mCurMonthTextPaint.
            Paint paint;
            if (calendar.isCurrentDay()) {
                paint = mCurDayTextPaint;
            } else if (calendar.isCurrentMonth()) {
                paint = mCurMonthTextPaint;
            } else {
                paint = mOtherMonthTextPaint;
            }
            //画没有标记的文字
            Paint.FontMetrics textPaintBaseLine = paint.getFontMetrics();
            float baseline = rectF.centerY()+(textPaintBaseLine.bottom - textPaintBaseLine.top) / 2 - textPaintBaseLine.bottom;
            //绘制当天日期圆形背景
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mCurDayPaint);
            }
            //不为灰色的字
            if(calendar.isCurrentMonth() && !calendar.isCurrentDay()){
                boolean isWeekend = TimeUtil.isWeekend(dateYear+"-"+dataMonth+"-"+dataDay);
                if(isWeekend){
                    paint.setColor(Color.parseColor("#ff0000"));
                }else{
                    paint.setColor(Color.parseColor("#000000"));
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX()-TEXT_OFFSET, baseline, paint);
        }

    }


    /**
     * The window attach and detach overrides only defer to MonthView.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
