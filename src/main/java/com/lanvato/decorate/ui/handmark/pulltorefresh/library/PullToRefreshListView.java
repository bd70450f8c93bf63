/*
 * Supplies a ListView as the pull container's child and decides when a pull may begin from the
 * list's scroll position. An empty, non-clickable header row is added to the list. Empty views are
 * placed in the wrapper FrameLayout on top of the list, and the list's own setEmptyView is routed
 * back here, so both paths run the same code.
 */
package com.lanvato.decorate.ui.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanvato.decorate.ui.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * 可以下拉刷新、上拉加载的ListView。
 * 里面的ListView有一行头部，所以列表项的position从1开始（调用者用position-1取数据）。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /**
     * Empty view currently in the wrapper; it is removed when a new one is set.
     */
    private View mEmptyView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new InternalListView(context, attrs);
        lv.setId(android.R.id.list);
        // 不可点击的头部行
        lv.addHeaderView(new FrameLayout(context), null, false);
        return lv;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * 列表没有数据时显示的View，放在列表的位置上（替换掉之前设置的）
     */
    public final void setEmptyView(View newEmptyView) {
        // Passing null only removes the current empty view. A new view is first detached from any
        // old parent, because a view that already has a parent cannot be added to another
        // ViewGroup.
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (mEmptyView != null) {
            wrapper.removeView(mEmptyView);
        }
        if (newEmptyView != null) {
            // 可点击，空列表时也能在它上面拉动
            newEmptyView.setClickable(true);
            ViewParent parent = newEmptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newEmptyView);
            }
            wrapper.addView(newEmptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((EmptyViewMethodAccessor) getRefreshableView()).setEmptyViewInternal(newEmptyView);
        mEmptyView = newEmptyView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView lv = getRefreshableView();
        // With no adapter or no items the list counts as ready, so an empty list can be pulled
        // from either end that the mode allows.
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) {
            return true;
        }
        // Position 0 is the header row, so the first visible position may be 0 or 1. The first
        // child must not be scrolled above the top edge: a top of -3 is not ready.
        if (lv.getFirstVisiblePosition() <= 1) {
            View first = lv.getChildAt(0);
            if (first != null) {
                return first.getTop() >= 0;
            }
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView lv = getRefreshableView();
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) {
            return true;
        }
        // getChildAt counts only the visible children, so the index is last minus first. For
        // example, first 5, last 12 and count 13 give child 7, and it must end within the list's
        // height.
        if (lv.getLastVisiblePosition() >= lv.getCount() - 1) {
            View last = lv.getChildAt(lv.getLastVisiblePosition() - lv.getFirstVisiblePosition());
            if (last != null) {
                return last.getBottom() <= lv.getHeight();
            }
        }
        return false;
    }

    /**
     * 列表自己的setEmptyView也交给外壳处理
     */
    class InternalListView extends ListView implements EmptyViewMethodAccessor {

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setEmptyView(View emptyView) {
            PullToRefreshListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
