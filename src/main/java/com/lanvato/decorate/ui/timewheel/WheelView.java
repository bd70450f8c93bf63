/*
 * A vertical text wheel built from a stack of TextViews. buildItems discards and re-creates one
 * row per visible slot around currentItem, and every change to the adapter, row count, cyclic flag
 * or selection goes through it. Touch drags scroll the whole layout and move currentItem one step
 * each time the drag passes half a row. onDraw frames the middle row with two lines.
 * setCurrentItem is the only method that notifies listeners, and onTouchEvent changes the
 * selection only through it.
 */
package com.lanvato.decorate.ui.timewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvato.decorate.adapter.wheelview.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮：竖直显示visibleItems行文字，中间一行是选中项，上下拖动换选中项，
 * 选中项变化时回调OnWheelChangedListener；循环时两头接在一起
 */
public class WheelView extends LinearLayout {
    private WheelAdapter adapter;
    private int currentItem = 0;
    /**
     * The number of rows built is visibleItems / 2 * 2 + 1, so an even count gives one extra row:
     * 4 builds 5 rows, from currentItem - 2 to currentItem + 2.
     */
    private int visibleItems = 5;
    private boolean isCyclic = false;
    /**
     * Listeners are called synchronously in the order they were added, and the same listener may
     * be added twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    /**
     * Holds the Y of the previous touch event, so each ACTION_MOVE adds only the distance moved
     * since the last event.
     */
    private float lastTouchY;
    /**
     * 拖动中还没换成选中项的距离（像素）
     */
    private float scrollingOffset;
    /**
     * Used only by onDraw for the two lines around the middle row.
     */
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw by default; without this call the separator lines would never
        // be drawn.
        setWillNotDraw(false);
        linePaint.setColor(0xFFE1E0DE);
        linePaint.setStrokeWidth(2);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The rows are rebuilt around the existing currentItem, which is not reset to 0 here.
        buildItems();
    }

    /**
     * 设置可见行数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        buildItems();
    }

    /**
     * 设置是否循环
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        buildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置选中项；循环时超出范围的下标从另一头算，不循环时不变
     */
    public void setCurrentItem(int index) {
        // With no adapter or an empty adapter the call is ignored and no listener is called.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // This also wraps negative indexes: with count 5, index -1 gives (-1 % 5 + 5) % 5 = 4,
            // and index 7 gives 2.
            index = (index % count + count) % count;
        }
        // Setting the same index again neither rebuilds the rows nor calls the listeners.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The rows are rebuilt before the listeners run, so a listener that reads the view
            // already sees the new selection laid out.
            buildItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /**
     * 以选中项为中心放上可见的行，不循环时两头不够的留空行
     */
    private void buildItems() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        // With currentItem 0 and visibleItems 5, i runs from -2 to 2. The out-of-range slots -2
        // and -1 are handled below.
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            String text = "";
            // When not cyclic, slots outside the range keep an empty text, so the selected row
            // stays in the middle. When cyclic, the index wraps: with count 3, i = -2 shows item
            // 1.
            if (count > 0 && (isCyclic || (i >= 0 && i < count))) {
                text = adapter.getItem((i % count + count) % count);
            }
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setPadding(0, 12, 0, 12);
            // Only the middle row gets the darker text colour.
            item.setTextColor(i == currentItem ? 0xFF333333 : 0xFF999999);
            item.setText(text);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before any rows exist the touch is not consumed.
        if (adapter == null || getChildCount() == 0) {
            return false;
        }
        // The row height is taken from the first row; every row gets the same text size and
        // padding. Before layout the height is 0, so the while loops below do not run.
        int itemHeight = getChildAt(0).getHeight();
        int count = adapter.getItemsCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops a parent container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 往上拖出半行换下一项，往下拖换上一项
                while (itemHeight > 0 && scrollingOffset < -itemHeight / 2f && (isCyclic || currentItem < count - 1)) {
                    // Each step moves the offset back by one row: with itemHeight 40, an offset of
                    // -50 becomes -10 and the next item is selected.
                    scrollingOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                while (itemHeight > 0 && scrollingOffset > itemHeight / 2f && (isCyclic || currentItem > 0)) {
                    scrollingOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Clamps the offset to half a row either way, so at a non-cyclic end the content
                // stops following the finger after half a row.
                scrollingOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollingOffset));
                // The sign is flipped because scrollTo moves the view's content window: a downward
                // drag (positive offset) needs a negative scroll.
                scrollTo(0, (int) -scrollingOffset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing the finger snaps back to the selected row at once, with no fling or
                // animation.
                scrollingOffset = 0;
                scrollTo(0, 0);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 选中行上下的两条线
        if (getChildCount() > 0) {
            int itemHeight = getChildAt(0).getHeight();
            // onDraw's canvas is shifted by the scroll, so adding getScrollY keeps the lines fixed
            // on screen while the rows move under them.
            float top = getScrollY() + (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
