/*
 * Stand-in for the support-v7 StaggeredGridLayoutManager (not served): spanCount equal lanes, each
 * item going to the end of the shortest lane, placed by the RecyclerView stand-in.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        // An orientation other than the two is not rejected here, unlike the library.
        mOrientation = orientation;
        mStaggered = true;
    }
}
