/*
 * Stand-in for the support-v7 GridLayoutManager (not served): a vertical grid of spanCount equal
 * columns filled row by row, placed by the RecyclerView stand-in.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A spanCount below 1 is kept here, unlike the library, which throws.
        mSpanCount = spanCount;
    }
}
