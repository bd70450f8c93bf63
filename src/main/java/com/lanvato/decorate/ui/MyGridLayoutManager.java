/*
 * Adds nothing to GridLayoutManager: items go in spanCount columns, vertically, as the plain
 * two-argument constructor gives.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView里的表格：量出全部行的高度，RecyclerView按内容展开
 * （RecyclerView在不限高度时本来就量全部条目，这里只是竖直的GridLayoutManager）
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
