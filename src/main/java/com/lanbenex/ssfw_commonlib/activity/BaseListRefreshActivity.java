/*
 * Generic paged list screen: initView finds the views and adds the optional top view, initData
 * binds an adapter over mListData, and initThing wires refresh, clicks and scrolling and then
 * starts the first load. Every load reaches doCallNet with mPageNum already set, 1 for a refresh
 * and one higher for a load-more. The subclass must answer with callNetFinish, which clears
 * isLoading; until then no further load-more starts. callLocalFinish fills the list without
 * touching the loading state.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list with pull-to-refresh and, unless getIsNoLoadMore, load-more at the bottom.
 * Subclasses load a page in doCallNet and report it with callNetFinish; state "nodata" shows
 * "暂无数据", "error" the given message or "加载失败，下拉刷新重试".
 */
public abstract class BaseListRefreshActivity<T> extends BaseActivity {
    /**
     * The adapter reads this list directly, and changes show only after it is notified, which
     * callNetFinish and callLocalFinish do.
     */
    protected List<T> mListData = new ArrayList<>();
    /**
     * Page to fetch in doCallNet: set to 1 by a refresh, raised before a load-more, and lowered
     * again when that load-more fails.
     */
    protected int mPageNum = 1;
    private SwipeRefreshLayout srlList;
    private ListView lvList;
    private TextView tvEmpty;
    private BaseAdapter adapter;
    /**
     * Set when a load starts and cleared only in callNetFinish; it keeps the frequent onScroll
     * calls from starting a second load-more.
     */
    private boolean isLoading;
    /**
     * Cleared when a load-more returns no data or fails; each refresh sets it again.
     */
    private boolean hasMore = true;

    protected abstract String getTitleText();

    protected abstract void doCallNet(boolean isLoadMore);

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected boolean getIsNoLoadMore() {
        return false;
    }

    /**
     * An optional view above the list.
     */
    protected View getTopView(ViewGroup parent) {
        return null;
    }

    protected void itemClick(AdapterView<?> parent, View view, int position, long id, T itemData) {
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_base_list_refresh;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        srlList = findViewById(R.id.srl_list);
        lvList = findViewById(R.id.lv_list);
        tvEmpty = findViewById(R.id.tv_empty);
        LinearLayout llTop = findViewById(R.id.ll_top);
        View top = getTopView(llTop);
        if (top != null) {
            llTop.addView(top);
        }
    }

    @Override
    protected void initData() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mListData.size();
            }

            @Override
            public Object getItem(int position) {
                return mListData.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItemView(position, convertView, parent);
            }
        };
        lvList.setAdapter(adapter);
    }

    @Override
    protected void initThing() {
        srlList.setOnRefreshListener(this::refresh);
        // The top view goes into ll_top, not into the ListView as a header, so position indexes
        // mListData directly.
        lvList.setOnItemClickListener((parent, view, position, id) ->
                itemClick(parent, view, position, id, mListData.get(position)));
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more once the last row is visible: with 20 rows, the first visible at 14
                // and 6 visible, 14 + 6 >= 20 triggers page mPageNum + 1; totalItemCount > 0 keeps
                // an empty list from triggering.
                if (!getIsNoLoadMore() && hasMore && !isLoading && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    isLoading = true;
                    mPageNum++;
                    doCallNet(true);
                }
            }
        });
        // The first page loads as soon as the listeners are in place, with the indicator shown.
        autoRefresh();
    }

    /**
     * Shows the refresh indicator and loads the first page.
     */
    protected void autoRefresh() {
        // A pull shows the indicator by itself, but a refresh started from code does not, so it is
        // switched on here.
        srlList.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        // A refresh always returns to page 1 and does not check whether another load is still
        // running.
        isLoading = true;
        mPageNum = 1;
        doCallNet(false);
    }

    /**
     * Ends the load: a refresh replaces the list, a load-more appends; a load-more with no data
     * ends paging.
     */
    protected void callNetFinish(boolean isLoadMore, List<T> data, String state, String errorMsg) {
        // Both are reset before anything else, so every answer, successful or not, hides the
        // indicator and allows the next load.
        srlList.setRefreshing(false);
        isLoading = false;
        if (isLoadMore) {
            // Only a successful, non-empty page is appended; the empty text is left as it is.
            if ("success".equals(state) && data != null && !data.isEmpty()) {
                mListData.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // Any other answer stops paging; unless the state is "nodata", the page number
                // steps back, so a failed page 3 leaves mPageNum at 2.
                hasMore = false;
                if (!"nodata".equals(state)) {
                    mPageNum--;
                }
            }
            return;
        }
        // A refresh reopens paging before the list is replaced.
        hasMore = true;
        callLocalFinish(data, state, errorMsg);
    }

    /**
     * Replaces the list without touching the refresh state.
     */
    protected void callLocalFinish(List<T> data, String state) {
        callLocalFinish(data, state, null);
    }

    private void callLocalFinish(List<T> data, String state, String errorMsg) {
        mListData.clear();
        // A null list, or any state other than "success", leaves the list empty.
        if ("success".equals(state) && data != null) {
            mListData.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (mListData.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            // On an empty list, "error" shows errorMsg or the default retry text; every other
            // state, including "success" with no rows, shows 暂无数据.
            tvEmpty.setText("error".equals(state)
                    ? (TextUtils.isEmpty(errorMsg) ? "加载失败，下拉刷新重试" : errorMsg) : "暂无数据");
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
