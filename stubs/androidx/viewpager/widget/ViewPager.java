// Stand-in for androidx.viewpager's ViewPager: a ViewGroup whose child views are the pages, shown one at a time by scrolling.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager. Each child is one page as wide as the pager; {@link #setCurrentItem(int, boolean)}
 * scrolls to the page, smoothly through {@code mScroller} or at once.
 */
public class ViewPager extends ViewGroup {

    private static final int SCROLL_DURATION = 600;

    /** Scroller used for smooth page changes (same field name as the library's). */
    private Scroller mScroller;
    private int mCurItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    /** Index of the page shown. */
    public int getCurrentItem() {
        return mCurItem;
    }

    /** Shows {@code item} with a smooth scroll. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Shows {@code item}, clamped to the pages present.
     *
     * @param smoothScroll scroll there over time instead of jumping
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int target = Math.max(0, Math.min(item, Math.max(0, getChildCount() - 1)));
        mCurItem = target;
        int destX = target * getPageWidth();
        if (smoothScroll && getPageWidth() > 0) {
            // The scroll always takes SCROLL_DURATION in this stub; the library works the duration
            // out from the distance and fling speed, with 600 ms only as its upper bound.
            mScroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0, SCROLL_DURATION);
            postInvalidateOnAnimation();
        } else {
            mScroller.abortAnimation();
            scrollTo(destX, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int pageWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                    child.getLayoutParams().height);
            child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Height here wraps the tallest page; the library's ViewPager takes the default size from
        // each spec, so wrap_content does not follow its pages.
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + i * pageWidth;
            child.layout(left, getPaddingTop(), left + pageWidth, getPaddingTop() + child.getMeasuredHeight());
        }
        if (!mScroller.isFinished()) {
            return;
        }
        scrollTo(mCurItem * pageWidth, 0);
    }
}
