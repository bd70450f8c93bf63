/*
 * Stand-in for the support-v7 LinearLayoutManager (not served): a single lane of items, vertical or
 * horizontal, placed by the RecyclerView stand-in.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * The app passes reverseLayout false only; items are always placed from the start.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // An orientation other than the two is not rejected here, unlike the library, which
        // throws.
        mOrientation = orientation;
    }
}
