// Stand-in for androidx.recyclerview's StaggeredGridLayoutManager: spanCount lanes, items placed row by row (rows aligned, not staggered).
package androidx.recyclerview.widget;

import java.util.List;

/**
 * Lays the items of a {@link RecyclerView} out in {@code spanCount} lanes. Item i sits in lane
 * {@code i % spanCount}; unlike the library, each row starts where the tallest item of the
 * previous row ends.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = Math.max(1, spanCount);
        mOrientation = orientation;
    }

    @Override
    int getLaneCount() {
        return mSpanCount;
    }

    @Override
    int getLayoutOrientation() {
        return mOrientation;
    }

    /** Per lane, the first completely visible position ({@link RecyclerView#NO_POSITION} if none). */
    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        return byLane(into, true);
    }

    /** Per lane, the last completely visible position ({@link RecyclerView#NO_POSITION} if none). */
    public int[] findLastCompletelyVisibleItemPositions(int[] into) {
        return byLane(into, false);
    }

    private int[] byLane(int[] into, boolean first) {
        // A shorter array than spanCount is silently replaced by a new one in this stub; the
        // library throws IllegalArgumentException for it.
        int[] result = into != null && into.length >= mSpanCount ? into : new int[mSpanCount];
        java.util.Arrays.fill(result, RecyclerView.NO_POSITION);
        List<Integer> positions = visiblePositions(true);
        for (int position : positions) {
            int lane = position % mSpanCount;
            if (!first || result[lane] == RecyclerView.NO_POSITION) {
                result[lane] = position;
            }
        }
        return result;
    }
}
