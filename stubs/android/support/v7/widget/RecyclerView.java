/*
 * Stand-in for the support-v7 RecyclerView, which no Maven repository serves: a small working
 * replacement with only the members the app calls. It creates one item view per adapter item through
 * the adapter, binds it, measures and places the items in lanes (list, grid or staggered grid,
 * vertical or horizontal) with the item decorations' offsets, and scrolls along its orientation by
 * touch. Item views are kept for the adapter's positions, not recycled while scrolling.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    static final int HORIZONTAL = 0;
    static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    /** holder of each adapter position, in order; their item views are the children */
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    /** size of the content along the scrolling direction, without padding */
    private int mContentLength;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mInitialTouchX, mInitialTouchY, mLastTouchX, mLastTouchY;
    private boolean mIsDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        // Scrolling in this stub moves the view's own scroll offset, which is reset to the start
        // here. The support RecyclerView instead overrides scrollTo to only log a warning, and it
        // scrolls by moving its children.
        scrollTo(0, 0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        onDataSetChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Decorations here only add offsets around items; nothing calls their drawing, whereas the
     * support class calls each decoration's onDraw and onDrawOver.
     */
    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    /**
     * @return the adapter position of the given item view, or NO_POSITION
     */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    /**
     * Keeps one bound holder per adapter item: extra ones are removed, missing ones created, all
     * bound again.
     */
    @SuppressWarnings("unchecked")
    void onDataSetChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            removeView(mHolders.remove(mHolders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < mHolders.size()) {
                holder = mHolders.get(i);
            } else {
                // Every holder is created with view type 0, since this adapter has no
                // getItemViewType; the support RecyclerView passes the type returned for the
                // position. Here a holder is reused for whatever item sits at its index.
                holder = mAdapter.onCreateViewHolder(this, 0);
                mHolders.add(holder);
                addView(holder.itemView);
            }
            holder.mPosition = i;
            // Binding runs here at once for every item on each change, while the support
            // RecyclerView binds only the items it lays out, during its next layout pass.
            mAdapter.onBindViewHolder(holder, i);
        }
        requestLayout();
    }

    private boolean isVertical() {
        return mLayout.mOrientation == VERTICAL;
    }

    /** decoration offsets plus margins of an item */
    private Rect getItemInsets(View child) {
        Rect insets = new Rect();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        insets.left += lp.leftMargin;
        insets.top += lp.topMargin;
        insets.right += lp.rightMargin;
        insets.bottom += lp.bottomMargin;
        return insets;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossSize = MeasureSpec.getSize(crossSpec);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize = MeasureSpec.getSize(mainSpec);
        int span = mLayout.mSpanCount;

        // size of one lane across the scrolling direction; a list's only lane follows the parent's mode
        int laneSize = crossMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, (crossSize - crossPadding) / span);
        int laneMode = crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED
                : (span == 1 && !mLayout.mStaggered ? crossMode : MeasureSpec.EXACTLY);
        int maxCross = 0;
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            Rect insets = getItemInsets(child);
            int insetsCross = vertical ? insets.left + insets.right : insets.top + insets.bottom;
            int insetsMain = vertical ? insets.top + insets.bottom : insets.left + insets.right;
            LayoutParams lp = child.getLayoutParams();
            int childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(laneSize, laneMode), insetsCross,
                    vertical ? lp.width : lp.height);
            int mainDimension = vertical ? lp.height : lp.width;
            int childMainSpec;
            if (mainDimension >= 0) {
                childMainSpec = MeasureSpec.makeMeasureSpec(mainDimension, MeasureSpec.EXACTLY);
            } else if (mainDimension == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainPadding - insetsMain), mainMode);
            } else {
                childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(childCrossSpec, childMainSpec);
            } else {
                child.measure(childMainSpec, childCrossSpec);
            }
            maxCross = Math.max(maxCross, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + insetsCross);
        }
        if (crossMode == MeasureSpec.UNSPECIFIED) {
            laneSize = maxCross;
        }
        placeItems(laneSize);

        int crossMeasured;
        if (crossMode == MeasureSpec.EXACTLY) {
            crossMeasured = crossSize;
        } else if (crossMode == MeasureSpec.AT_MOST) {
            crossMeasured = span == 1 && !mLayout.mStaggered ? Math.min(crossSize, maxCross + crossPadding) : crossSize;
        } else {
            crossMeasured = laneSize * span + crossPadding;
        }
        int mainMeasured = resolveSize(mContentLength + mainPadding, mainSpec);
        if (vertical) {
            setMeasuredDimension(crossMeasured, mainMeasured);
        } else {
            setMeasuredDimension(mainMeasured, crossMeasured);
        }
    }

    /**
     * Gives each measured item its place: a list or grid fills rows of spanCount items, a staggered
     * grid puts each item at the end of its shortest lane.
     */
    private void placeItems(int laneSize) {
        boolean vertical = isVertical();
        int span = mLayout.mSpanCount;
        int[] laneEnds = new int[span];
        int rowStart = 0, rowEnd = 0, i = 0;
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            Rect insets = getItemInsets(child);
            int itemMain = (vertical ? child.getMeasuredHeight() + insets.top + insets.bottom
                    : child.getMeasuredWidth() + insets.left + insets.right);
            int lane, start;
            if (mLayout.mStaggered) {
                lane = 0;
                for (int l = 1; l < span; l++) {
                    if (laneEnds[l] < laneEnds[lane]) {
                        lane = l;
                    }
                }
                start = laneEnds[lane];
                laneEnds[lane] += itemMain;
            } else {
                lane = i % span;
                if (lane == 0) {
                    rowStart = rowEnd;
                }
                start = rowStart;
                rowEnd = Math.max(rowEnd, rowStart + itemMain);
            }
            holder.mMainOffset = start + (vertical ? insets.top : insets.left);
            holder.mCrossOffset = lane * laneSize + (vertical ? insets.left : insets.top);
            i++;
        }
        mContentLength = rowEnd;
        for (int end : laneEnds) {
            mContentLength = Math.max(mContentLength, end);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = isVertical();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            int left = getPaddingLeft() + (vertical ? holder.mCrossOffset : holder.mMainOffset);
            int top = getPaddingTop() + (vertical ? holder.mMainOffset : holder.mCrossOffset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollTo(Math.min(getScrollX(), getMaxScrollX()), Math.min(getScrollY(), getMaxScrollY()));
    }

    private int getMaxScrollX() {
        if (mLayout == null || isVertical()) {
            return 0;
        }
        return Math.max(0, mContentLength + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int getMaxScrollY() {
        if (mLayout == null || !isVertical()) {
            return 0;
        }
        return Math.max(0, mContentLength + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    private boolean canScroll() {
        return getMaxScrollX() > 0 || getMaxScrollY() > 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return getMaxScrollX() + getWidth();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getMaxScrollY() + getHeight();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** starts a drag once the finger moved past the slop along the scrolling direction */
    private void checkStartDrag(MotionEvent e) {
        float dx = e.getX() - mInitialTouchX;
        float dy = e.getY() - mInitialTouchY;
        float main = isVertical() ? dy : dx;
        float cross = isVertical() ? dx : dy;
        if (canScroll() && Math.abs(main) > mTouchSlop && Math.abs(main) > Math.abs(cross)) {
            mIsDragging = true;
            mLastTouchX = e.getX();
            mLastTouchY = e.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouchX = mLastTouchX = e.getX();
                mInitialTouchY = mLastTouchY = e.getY();
                mIsDragging = !mScroller.isFinished();
                mScroller.abortAnimation();
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(e);
                }
                if (!mIsDragging) {
                    checkStartDrag(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouchX = mLastTouchX = e.getX();
                mInitialTouchY = mLastTouchY = e.getY();
                mScroller.abortAnimation();
                return canScroll();
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    checkStartDrag(e);
                }
                if (mIsDragging) {
                    int x = Math.max(0, Math.min(getMaxScrollX(), getScrollX() + (int) (mLastTouchX - e.getX())));
                    int y = Math.max(0, Math.min(getMaxScrollY(), getScrollY() + (int) (mLastTouchY - e.getY())));
                    scrollTo(x, y);
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int vx = isVertical() ? 0 : (int) -mVelocityTracker.getXVelocity();
                    int vy = isVertical() ? (int) -mVelocityTracker.getYVelocity() : 0;
                    if (Math.abs(vx) > mMinFlingVelocity || Math.abs(vy) > mMinFlingVelocity) {
                        mScroller.fling(getScrollX(), getScrollY(), vx, vy, 0, getMaxScrollX(), 0, getMaxScrollY());
                        postInvalidateOnAnimation();
                    }
                }
                mIsDragging = false;
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                mVelocityTracker.clear();
                break;
        }
        return true;
    }

    /**
     * Items get plain MarginLayoutParams with wrap-content size; the support class asks its layout
     * manager and uses its own RecyclerView.LayoutParams subclass.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Gives the item views of a RecyclerView and binds them to the data.
     */
    public static abstract class Adapter<VH extends ViewHolder> {
        /**
         * RecyclerViews are kept here directly as observers; the support Adapter has
         * registerAdapterDataObserver and the notifyItem… range methods, none of which exist in
         * this stub.
         */
        final ArrayList<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return NO_ID;
        }

        /**
         * Each RecyclerView showing this adapter creates or drops item views to match the count and
         * binds all of them again.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.onDataSetChanged();
            }
        }
    }

    /**
     * One item view and its place in the RecyclerView.
     */
    public static abstract class ViewHolder {
        /**
         * Holders here expose only itemView, while the support ViewHolder also offers
         * getAdapterPosition, getItemViewType and similar accessors.
         */
        public final View itemView;
        int mPosition = NO_POSITION;
        int mMainOffset;
        int mCrossOffset;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Places the items: orientation, number of lanes and whether the lanes fill independently
     * (staggered). The RecyclerView does the measuring and placing from these.
     */
    public static abstract class LayoutManager {
        /**
         * These fields are all a layout manager holds in this stub; the support LayoutManager
         * measures, places and scrolls the children itself, and the RecyclerView delegates to it.
         */
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
        boolean mStaggered;
    }

    /**
     * Adds space around items.
     */
    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Passed to item decorations; holds nothing the app reads.
     */
    public static class State {
    }
}
