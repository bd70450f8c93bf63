/*
 * Wraps a child view between a header and a footer LoadingLayout that sit just outside the visible
 * area because of the negative top and bottom padding, and reveals them by scrolling the whole
 * container. onInterceptTouchEvent decides when a vertical move becomes a pull, using the subclass
 * checks isReadyForPullStart and isReadyForPullEnd, and onTouchEvent then feeds each later move to
 * pullEvent, which scrolls and switches between the pull and release states. Releasing in the
 * release state with a listener set starts refreshing: the header or footer stays shown and the
 * listener is called until onRefreshComplete resets the scroll. mState, mPullFromStart and
 * mIsBeingDragged are shared by all of these steps.
 */
package com.lanvato.decorate.ui.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvato.decorate.R;

/**
 * 下拉刷新/上拉加载的外壳：上面是刷新头，中间是可刷新的View，下面是加载尾。
 * 刷新头和加载尾平时藏在上下两边（负的内边距），拉动时整个外壳滚动把它们露出来，
 * 拉过刷新头的高度后松手就开始刷新，直到调用onRefreshComplete。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 拉动的阻力：手指移动的距离除以它才是外壳滚动的距离
     */
    static final float FRICTION = 2.0f;

    /**
     * These values are also passed to LoadingLayout.setState to pick its label, but resetting the
     * container sends the layouts PULL_TO_REFRESH rather than RESET.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * The constructor maps the ptrMode integer to a constant by ordinal (0 DISABLED, 1
     * PULL_FROM_START, 2 BOTH), so reordering the constants changes what existing layouts mean,
     * and the attribute must be 0, 1 or 2.
     */
    public enum Mode {
        /**
         * 不能拉动
         */
        DISABLED,
        /**
         * 只能从顶部下拉刷新
         */
        PULL_FROM_START,
        /**
         * 下拉刷新和到底部上拉加载都可以
         */
        BOTH;

        /**
         * Both PULL_FROM_START and BOTH allow a pull from the top; only BOTH allows one from the
         * bottom.
         */
        boolean permitsPullFromStart() {
            return this != DISABLED;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    /**
     * 刷新监听（不区分方向）
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * 刷新监听：下拉刷新和上拉加载分开回调
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Holds one of the STATE_ constants.
     */
    private int mState = STATE_RESET;
    private Mode mMode;
    /**
     * 当前这次拉动（或刷新）是不是从顶部下拉的
     */
    private boolean mPullFromStart = true;
    private T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    /**
     * Height in pixels of the header and footer. It is also the size of the negative padding, the
     * scroll distance at which a pull becomes release-to-refresh, and, doubled, the largest scroll
     * allowed.
     */
    private int mLoadingHeight;
    private int mTouchSlop;
    /**
     * mLastMotionX and mLastMotionY hold the point where the drag was last recognised or moved,
     * and mInitialMotionY holds the down position. pullEvent measures the pull from
     * mInitialMotionY.
     */
    private float mLastMotionX, mLastMotionY, mInitialMotionY;
    private boolean mIsBeingDragged = false;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum vertical move, in pixels, before a move can count as a pull.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 布局里没有写ptrMode时默认只能下拉刷新
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mMode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.PULL_FROM_START.ordinal())];
        a.recycle();

        mLoadingHeight = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_loading_height);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        // Runs inside this constructor, before the subclass's own field initializers, so
        // implementations must not depend on subclass fields.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // 高度0加权重1：去掉负的内边距后，中间的View正好占满外壳
        addView(mRefreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // With the padding set to minus the loading height, scrollY 0 shows only the wrapper, and
        // scrollY of minus or plus mLoadingHeight shows the whole header or footer.
        setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
    }

    /**
     * 创建可刷新的View（用布局里的属性）
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 是否已经拉到顶部，可以下拉刷新
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 是否已经拉到底部，可以上拉加载
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * 结束刷新，收起刷新头（没有在刷新时什么也不做）
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    /**
     * Only one listener is kept; setting this one clears the OnRefreshListener2.
     */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    /**
     * Setting this listener clears any plain OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * Returning true takes the rest of the gesture away from the child, so this only says yes once
     * a pull has been recognised. Up and cancel end any drag.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        // After a pull is recognised, every further event except a new down is claimed without
        // checking again.
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // 刷新时不让里面的View滚动
                if (isRefreshing()) {
                    return true;
                }
                final float y = event.getY(), x = event.getX();
                final float diff = y - mLastMotionY;
                final float absDiff = Math.abs(diff);
                // The move must be longer than the touch slop and more vertical than horizontal.
                // With a slop of 8, dy 12 and dx 5 qualify, but dy 12 and dx 15 do not.
                // mLastMotionY is not updated until a drag starts, so diff is measured from the
                // down point.
                if (absDiff > mTouchSlop && absDiff > Math.abs(x - mLastMotionX)) {
                    // A positive diff means the finger moved down, which is a pull from the top.
                    // The top is checked first, so when both ends are ready (for example an empty
                    // list in BOTH mode), moving down picks the header and moving up picks the
                    // footer.
                    if (mMode.permitsPullFromStart() && diff >= 1f && isReadyForPullStart()) {
                        // mInitialMotionY is left unchanged, so the distance used to pass the slop
                        // still counts toward the pull.
                        mLastMotionY = y;
                        mLastMotionX = x;
                        mIsBeingDragged = true;
                        mPullFromStart = true;
                    } else if (mMode.permitsPullFromEnd() && diff <= -1f && isReadyForPullEnd()) {
                        mLastMotionY = y;
                        mLastMotionX = x;
                        mIsBeingDragged = true;
                        mPullFromStart = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                mIsBeingDragged = false;
                break;
            }
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        // While refreshing, the container takes every touch and does not move.
        if (isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 里面的View没有接住按下（比如列表为空），由外壳自己接着看是不是拉动
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                // Returning true keeps the following moves coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    // 外壳自己接住了按下，这里判断拉动的方向
                    onInterceptTouchEvent(event);
                }
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A release counts as a refresh only past the threshold and with a listener
                    // set. Otherwise, including a release past the threshold with no listener, the
                    // container snaps back.
                    if (mState == STATE_RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setState(STATE_REFRESHING);
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 按手指移动的距离滚动外壳，并切换"下拉刷新"/"松开刷新"
     */
    private void pullEvent() {
        // The distance from the down point is divided by FRICTION and kept on the side that
        // matches the pull direction, so pulling down can never show the footer. For example, with
        // down at y 100, finger at 340 and a loading height of 100: (100 - 340) / 2 gives -120,
        // which stays within -200..200, and |−120| ≥ 100 gives RELEASE_TO_REFRESH.
        int scroll;
        if (mPullFromStart) {
            scroll = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        } else {
            scroll = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        }
        scroll = Math.max(-2 * mLoadingHeight, Math.min(2 * mLoadingHeight, scroll));
        scrollTo(0, scroll);
        // setState is called only when the state actually changes, so the label is not reset on
        // every move.
        if (scroll != 0) {
            if (Math.abs(scroll) < mLoadingHeight) {
                if (mState != STATE_PULL_TO_REFRESH) {
                    setState(STATE_PULL_TO_REFRESH);
                }
            } else if (mState != STATE_RELEASE_TO_REFRESH) {
                setState(STATE_RELEASE_TO_REFRESH);
            }
        }
    }

    /**
     * Changes the state and updates the layout that belongs to the current pull direction. RESET
     * also clears the drag, sets both labels back to the pull text and scrolls to 0.
     */
    private void setState(int state) {
        mState = state;
        LoadingLayout layout = mPullFromStart ? mHeaderLayout : mFooterLayout;
        switch (state) {
            case STATE_RESET:
                mIsBeingDragged = false;
                mHeaderLayout.setState(STATE_PULL_TO_REFRESH);
                mFooterLayout.setState(STATE_PULL_TO_REFRESH);
                scrollTo(0, 0);
                break;
            case STATE_PULL_TO_REFRESH:
            case STATE_RELEASE_TO_REFRESH:
                layout.setState(state);
                break;
            case STATE_REFRESHING:
                layout.setState(state);
                // 刷新期间一直露出刷新头（或加载尾）
                scrollTo(0, mPullFromStart ? -mLoadingHeight : mLoadingHeight);
                // 监听里可以直接调用onRefreshComplete
                if (mOnRefreshListener != null) {
                    // Both listeners are cleared against each other in the setters, so at most one
                    // of these branches can run.
                    mOnRefreshListener.onRefresh(this);
                } else if (mOnRefreshListener2 != null) {
                    if (mPullFromStart) {
                        mOnRefreshListener2.onPullDownToRefresh(this);
                    } else {
                        mOnRefreshListener2.onPullUpToRefresh(this);
                    }
                }
                break;
        }
    }

    /**
     * 刷新头/加载尾：一行提示文字，刷新时前面转圈
     */
    private static class LoadingLayout extends LinearLayout {
        private final TextView mLabel;
        private final ProgressBar mProgress;
        private final boolean mHeader;

        /**
         * Starts in the pull state, so the progress spinner is hidden until refreshing.
         */
        LoadingLayout(Context context, boolean header) {
            super(context);
            mHeader = header;
            setGravity(Gravity.CENTER);
            mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgress.setVisibility(GONE);
            addView(mProgress);
            mLabel = new TextView(context);
            mLabel.setPadding(getResources().getDimensionPixelSize(R.dimen.decorate_10dip), 0, 0, 0);
            addView(mLabel);
            setState(STATE_PULL_TO_REFRESH);
        }

        /**
         * Any state other than REFRESHING or RELEASE_TO_REFRESH shows the pull label.
         */
        void setState(int state) {
            int label;
            if (state == STATE_REFRESHING) {
                label = mHeader ? R.string.pull_to_refresh_refreshing_label : R.string.pull_to_refresh_from_bottom_refreshing_label;
            } else if (state == STATE_RELEASE_TO_REFRESH) {
                label = mHeader ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_from_bottom_release_label;
            } else {
                label = mHeader ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label;
            }
            mLabel.setText(label);
            mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        }
    }
}
