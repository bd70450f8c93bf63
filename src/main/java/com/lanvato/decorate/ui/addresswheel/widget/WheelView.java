/*
 * A vertical wheel that shows the selected item in the middle row, with visibleItems/2 rows on
 * each side and two lines drawn around it. Every change of selection, from setCurrentItem or from
 * a drag, rebuilds all row views from the adapter and then notifies the changing listeners in
 * order. Dragging moves the rows by at most half a row, and releasing snaps them back with no
 * fling.
 */
package com.lanvato.decorate.ui.addresswheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvato.decorate.ui.addresswheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮视图：竖直显示visibleItems个条目（条目View由WheelViewAdapter提供），中间一项是选中项，
 * 上下拖动换选中项，选中项变化时回调OnWheelChangedListener
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private float lastTouchY;
    /**
     * 拖动中还没换成选中项的距离（像素）
     */
    private float scrollingOffset;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw by default, so this is needed for the selection lines to
        // appear.
        setWillNotDraw(false);
        linePaint.setColor(0xFFE1E0DE);
        linePaint.setStrokeWidth(2);
    }

    /**
     * 设置条目适配器
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // currentItem is not reset when the adapter changes; callers needing a fresh position call
        // setCurrentItem afterward.
        buildItems();
    }

    /**
     * 设置可见条目数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        buildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置选中项，超出范围时不变
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // Selecting the already selected index does nothing and fires no listener.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            buildItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /**
     * 以选中项为中心放上可见的条目，两头不够的用空条目
     */
    private void buildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // With 7 rows and currentItem 0 the window covers -3..3: three empty rows, then items
        // 0..3; an even count such as 4 builds 5 rows.
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            View item = i >= 0 && i < viewAdapter.getItemsCount() ? viewAdapter.getItem(i, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || getChildCount() == 0) {
            return false;
        }
        int itemHeight = getChildAt(0).getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 往上拖出半个条目换下一项，往下拖换上一项
                while (itemHeight > 0 && scrollingOffset < -itemHeight / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
                    scrollingOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                while (itemHeight > 0 && scrollingOffset > itemHeight / 2f && currentItem > 0) {
                    scrollingOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // At the first or last item the offset stays clamped to half a row, so the drag
                // stops there.
                scrollingOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollingOffset));
                // scrollTo takes the opposite sign, so a positive offset shifts the rows down with
                // the finger.
                scrollTo(0, (int) -scrollingOffset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollingOffset = 0;
                scrollTo(0, 0);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 选中项上下的两条线
        if (getChildCount() > 0) {
            int itemHeight = getChildAt(0).getHeight();
            // Adding getScrollY keeps the lines fixed while the rows scroll; with height 280 and
            // 40 px rows they sit at 120 and 160, taking every row to be as tall as the first.
            float top = getScrollY() + (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
