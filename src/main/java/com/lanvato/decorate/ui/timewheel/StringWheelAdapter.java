/*
 * Feeds a list of DateObject items to a wheel: the item count is the list size, item i is its
 * label text, and the maximum length is the constructor value.
 */
package com.lanvato.decorate.ui.timewheel;

import com.lanvato.decorate.adapter.wheelview.WheelAdapter;

import java.util.ArrayList;

/**
 * 时间滚轮的适配器：每项显示DateObject的文字
 */
public class StringWheelAdapter implements WheelAdapter {
    /**
     * Kept as the same list object, so later changes to the list show in the wheel.
     */
    private ArrayList<DateObject> list;
    private int length;

    /**
     * @param length 作为最长条目的长度返回（滚轮的宽度由布局决定，不用它）
     */
    public StringWheelAdapter(ArrayList<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        // index must be from 0 to size minus 1, or ArrayList throws IndexOutOfBoundsException.
        return list.get(index).getListItem();
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
