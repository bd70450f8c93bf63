/*
 * Base list adapter that holds a data list and uses each position as its item id.
 */
package com.lanvato.decorate.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView适配器的基类，持有数据列表
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> lists;

    public MyBaseAdapter(List<T> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem does not check for null and relies on positions
        // below this count.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public T getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
