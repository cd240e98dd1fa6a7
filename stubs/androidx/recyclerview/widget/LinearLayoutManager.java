// Stand-in for androidx.recyclerview's LinearLayoutManager: items in one column (or row), with the visible-position queries.
package androidx.recyclerview.widget;

import android.content.Context;

import java.util.List;

/**
 * Lays the items of a {@link RecyclerView} out one after the other, vertically by default.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    /** {@link #HORIZONTAL} or {@link #VERTICAL}. */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    @Override
    int getLayoutOrientation() {
        return mOrientation;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return first(visiblePositions(true));
    }

    public int findLastCompletelyVisibleItemPosition() {
        return last(visiblePositions(true));
    }

    private static int first(List<Integer> positions) {
        return positions.isEmpty() ? RecyclerView.NO_POSITION : positions.get(0);
    }

    private static int last(List<Integer> positions) {
        return positions.isEmpty() ? RecyclerView.NO_POSITION : positions.get(positions.size() - 1);
    }
}
