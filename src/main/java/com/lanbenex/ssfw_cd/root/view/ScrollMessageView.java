/*
 * A notice strip with two children: a tip line for status text and a list that shows messages two
 * per row and, once started, slides up one row every five seconds, jumping back to the top after
 * the last row. showScrollView rebuilds the rows and stops any running scroll, so startScroll has
 * to be called after it. scrollRun and scrollLastRun post each other through one Handler and share
 * currPos, viewList and llRoot. The click listener is applied by both setMessageClickListener and
 * showScrollView, so it takes effect whichever of them runs first.
 */
package com.lanbenex.ssfw_cd.root.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrollMessageView extends LinearLayout {


    /**
     * Scroll offsets are multiples of this height, so rows line up only when each inflated row is
     * this tall.
     */
    private static final int HEIGHT_ITEM_DP = 60;
    private static final int TIME_ANIMATION = 500;
    /**
     * Pause in milliseconds between scroll steps; each step itself animates for TIME_ANIMATION
     * milliseconds.
     */
    private static final int TIME_JIANGE = 5000;

    private Context mContext;
    private LinearLayout llRoot;
    private List<View> viewList = new ArrayList<>();
    /**
     * Created with the looper of the thread that builds the view, so both scroll runnables run on
     * that thread.
     */
    private Handler handler = new Handler();

    /**
     * Index of the row currently in view, from 0 to viewList.size()-1.
     */
    private int currPos;
    private View.OnClickListener mListener;

    private View tip;
    private View scroll;
    private boolean isStarting;

    public ScrollMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        //初始化提示控件
        tip = LayoutInflater.from(context).inflate(R.layout.layout_scroll_msg_tip, this, false);
        addView(tip);

        //初始化滚动控件
        scroll = LayoutInflater.from(context).inflate(R.layout.layout_scroll_msg_content, this, false);
        addView(scroll);
    }

    public void showTipView(String tipText) {
        // Every public operation, except stopping a running scroll, does nothing while this view
        // is not VISIBLE.
        if(getVisibility() != VISIBLE) {
            return;
        }

        tip.setVisibility(VISIBLE);
        scroll.setVisibility(GONE);

        TextView textView = tip.findViewById(R.id.tv_tip);
        textView.setText(tipText);
    }


    public void showScrollView(List<String> messageList) {
        if(getVisibility() != VISIBLE) {
            return;
        }

        if(messageList == null || messageList.size() <= 0) {
            showTipView("暂未获取到您的网上消息");
            return;
        }

        tip.setVisibility(GONE);
        scroll.setVisibility(VISIBLE);

        llRoot = scroll.findViewById(R.id.ll_sl_root);
        // Old rows and the translation kept by setFillAfter are dropped, so the new list starts at
        // the top.
        llRoot.removeAllViews();
        llRoot.clearAnimation();

        //将消息填充进去，每项显示两条
        viewList.clear();
        stopScroll();
        currPos = 0;
        // Rows pair each even index with the next message: five messages give rows (0,1), (2,3)
        // and (4), and the last row's second text is INVISIBLE rather than GONE, so the row keeps
        // its height.
        for(int i=0;i<messageList.size();i++) {
            if(i%2 == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_scroll, this, false);
                TextView tvText1 = view.findViewById(R.id.tv_text1);
                TextView tvText2 = view.findViewById(R.id.tv_text2);
                if (i == messageList.size()-1) {
                    //这里已经是最后一个下标了，所以不用+1
                    tvText1.setText(messageList.get(i));
                    tvText2.setVisibility(INVISIBLE);
                } else {
                    tvText1.setText(messageList.get(i));
                    tvText2.setVisibility(VISIBLE);
                    tvText2.setText(messageList.get(i+1));
                }
                viewList.add(view);
                llRoot.addView(view);
            }
        }

        if(mListener != null) {
            if(llRoot != null) {
               llRoot.setOnClickListener(mListener);
            }

            if(scroll != null) {
                scroll.setOnClickListener(mListener);
            }
        }
    }


    public void startScroll() {
        //不可见时不处理
        if(getVisibility() != VISIBLE) {
            return;
        }

        // Scrolling needs at least two rows, which means at least three messages.
        if(viewList == null || viewList.size() <= 1) {
            return;
        }
        // Resumes from the current currPos, so a stop followed by a restart continues from the row
        // that was showing.
        if (currPos == viewList.size()-1) {
            //已在最后一项，下一次滚回第一项
            handler.postDelayed(scrollLastRun, TIME_JIANGE);
        } else {
            handler.postDelayed(scrollRun, TIME_JIANGE);
        }
        isStarting = true;
    }

    public void stopScroll() {
        //不可见且未滚动时不处理
        if(getVisibility() != VISIBLE && !isStarting) {
            return;
        }

        // Both runnables are removed because either one may be the step still pending.
        handler.removeCallbacks(scrollRun);
        handler.removeCallbacks(scrollLastRun);
        isStarting = false;
    }

    private Runnable scrollRun = () -> {
        Animation animation;
        // Offsets are in pixels: with 60dp at density 2 (120px) and currPos 1, the list moves from
        // -120 to -240.
        float startY = -currPos * DimensionUtil.dip2px(mContext, HEIGHT_ITEM_DP);
        float endY = -(currPos + 1) * DimensionUtil.dip2px(mContext, HEIGHT_ITEM_DP);
        animation = new TranslateAnimation(0, 0, startY, endY);
        animation.setDuration(TIME_ANIMATION);
        animation.setInterpolator(new AccelerateInterpolator());
        // FillAfter holds the list at endY until the next animation, which starts from that same
        // offset.
        animation.setFillAfter(true);
        llRoot.startAnimation(animation);
        currPos++;
        // After the step currPos points at the new row; reaching the last row hands the next step
        // to scrollLastRun.
        if (currPos == viewList.size()-1) {
            //到达最后一项，下一次滚回第一项
            handler.postDelayed(this.scrollLastRun, TIME_JIANGE);
        } else {
            handler.postDelayed(this.scrollRun, TIME_JIANGE);
        }
    };

    private Runnable scrollLastRun = () -> {
        Animation animation;
        // Moves back from the last row's offset to the top, e.g. three rows at 120px animate from
        // -240 to 0, then normal steps resume after the pause.
        float startY = -(viewList.size()-1) * DimensionUtil.dip2px(mContext, HEIGHT_ITEM_DP);
        float endY = 0;
        animation = new TranslateAnimation(0, 0, startY, endY);
        animation.setDuration(TIME_ANIMATION);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillAfter(true);
        llRoot.startAnimation(animation);
        currPos = 0;
        handler.postDelayed(scrollRun, TIME_JIANGE);
    };

    public void setMessageClickListener(View.OnClickListener listener) {
        this.mListener = listener;

        if (mListener != null) {
            if (llRoot != null) {
                llRoot.setOnClickListener(mListener);
            }

            if (scroll != null) {
                scroll.setOnClickListener(mListener);
            }
        }
    }

    /**
     * 当前滚动状态
     */
    public boolean isStarting() {
        return isStarting;
    }
}
