/*
 * Adds nothing to LinearLayoutManager: its one constructor gives the default vertical,
 * non-reversed layout.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在ListView条目里的竖直列表：量出全部条目的高度，RecyclerView按内容展开
 * （RecyclerView在不限高度时本来就量全部条目，这里只是竖直的LinearLayoutManager）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
