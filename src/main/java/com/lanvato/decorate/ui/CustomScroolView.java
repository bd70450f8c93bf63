/*
 * A plain ScrollView subclass with both standard constructors and no changed behavior, so it
 * scrolls and measures as ScrollView does.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 排期页面的ScrollView，里面的两个表格（RecyclerView）按内容展开，由它整体滚动
 */
public class CustomScroolView extends ScrollView {

    public CustomScroolView(Context context) {
        super(context);
    }

    public CustomScroolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
