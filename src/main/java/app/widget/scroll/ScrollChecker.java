/*
 * Static helpers that report whether a list, recycler, scroll, web or sticky-nav view sits at its
 * top or bottom edge. The list and recycler bottom checks climb the parent chain with
 * findStickyNavLayout. When a BGAStickyNavLayout encloses the view, they compare screen
 * coordinates against that layout's bottom instead of the view's own height. The linear recycler
 * top check subtracts the first item's margin and its decoration inset, read by reflection, so a
 * decorated first item still counts as flush. A null view makes every at-top and at-bottom check
 * return false.
 */
package app.widget.scroll;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import java.lang.reflect.Field;

public class ScrollChecker {

    /**
     * Private field of RecyclerView.LayoutParams that holds the item decoration insets; it is read
     * by reflection.
     */
    private static final String FIELD_DECOR_INSETS = "mDecorInsets";

    /**
     * Reads the top decoration inset through reflection. Any failure, including a missing field or
     * a null Rect, prints the stack trace and yields 0, so the top check then ignores decorations.
     */
    private static int getDecorInsetTop(RecyclerView.LayoutParams lp) {
        try {
            final Field field = RecyclerView.LayoutParams.class.getDeclaredField(FIELD_DECOR_INSETS);
            field.setAccessible(true);
            return ((Rect) field.get(lp)).top;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 向上查找该view的父view中的BGAStickyNavLayout  Recursive search of parent view contain instance of BGAStickyNavLayout
     *
     * @param view 基view //the base view
     * @return 返回BGAStickyNavLayout的实例 or null if not found instance
     */
    public static BGAStickyNavLayout findStickyNavLayout(View view) {
        // The walk starts at the direct parent, so the view itself is never matched. It stops when
        // getParent() returns null, so a detached view yields null.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof BGAStickyNavLayout) {
                return (BGAStickyNavLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * ListView是否滑动到了底部 Whether listView is scrolled to the bottom
     */
    public static boolean isListViewAtBottom(AbsListView absListView) {
        // The last child's edge is measured only when there is an adapter, at least one child is
        // attached and the final adapter position is visible; any other case is not the bottom.
        if (absListView != null && absListView.getAdapter() != null && absListView.getChildCount() > 0 && absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1) {
            // Because the last visible position matched the final adapter item, the last attached
            // child is that item.
            View lastItemView = absListView.getChildAt(absListView.getChildCount() - 1);

            LinearLayout stickyLayout = findStickyNavLayout(absListView);
            // 父View有Sticky标记时按屏幕坐标比较
            // With a sticky parent the screen coordinates are compared
            if (stickyLayout != null) {
                int[] sl = new int[2];
                lastItemView.getLocationOnScreen(sl);
                int bottom = sl[1] + lastItemView.getMeasuredHeight();
                stickyLayout.getLocationOnScreen(sl);
                int parentBottom = sl[1] + stickyLayout.getMeasuredHeight();
                // Example: the item bottom is at screen y 900, list padding is 20 and the sticky
                // layout bottom is at 920; 920 <= 920, so the list is at the bottom.
                return bottom + absListView.getPaddingBottom() <= parentBottom;
            }
            // Without a sticky parent the comparison is in the list's own coordinates: the list is
            // at the bottom when the last child ends within its measured height.
            return lastItemView.getBottom() <= absListView.getMeasuredHeight();
        }
        return false;
    }

    /**
     * View是否滑动到了顶部
     */
    public static boolean isListViewAtTop(AbsListView absListView) {
        // top stays 0 when no children are attached, so an empty list counts as top whenever its
        // first visible position is 0.
        int top = 0;
        if (absListView != null) {
            int childCount = absListView.getChildCount();
            if (childCount > 0) {// 没有Item 默认为到达顶部 There isn't item default is top
                // 第1个Item是否在最顶部 Whether the first Item is at the top
                top = absListView.getChildAt(0).getTop() - absListView.getPaddingTop();
            }
            // Both conditions are needed. Position 0 alone is also true when the first item is
            // partly scrolled off, which gives a negative top.
            return absListView.getFirstVisiblePosition() == 0 && top == 0;
        }
        return false;
    }

    /**
     * cycleView是否滑动到底部
     */
    public static boolean isRecyclerViewAtBottom(RecyclerView recycleView) {
        if (recycleView != null) {
            RecyclerView.LayoutManager layoutManager = recycleView.getLayoutManager();
            // A missing layout manager or an empty adapter is never the bottom, whereas the top
            // check treats the same case as the top.
            if (layoutManager == null || layoutManager.getItemCount() == 0) {
                return false;
            }
            if (layoutManager instanceof LinearLayoutManager) {
                boolean childFull;
                // With no attached children getChildAt returns null, which sends the check to the
                // position-based branch.
                View lastChildView = recycleView.getChildAt(recycleView.getChildCount() - 1);
                // A last child at least as tall as the RecyclerView can't be judged by positions,
                // so the check asks whether the view can still scroll down (direction 1); below
                // API 14 the scroll offset must also be non-negative.
                if (lastChildView != null && lastChildView.getMeasuredHeight() >= recycleView.getMeasuredHeight()) {
                    if (Build.VERSION.SDK_INT < 14) {
                        return !ViewCompat.canScrollVertically(recycleView, 1) && recycleView.getScrollY() >= 0;
                    } else {
                        return !ViewCompat.canScrollVertically(recycleView, 1);
                    }
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int boundaryBottom;
                    // 最后一个显示的position等于item个数-1
                    // The final display of the position equals item number-1
                    childFull = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                    // If the final item is only partly visible, a different item is the last fully
                    // visible one, so the answer is false.
                    if (childFull) {
                        LinearLayout stickyLayout = findStickyNavLayout(recycleView);
                        // 父View有Sticky标记的才特殊处理
                        // An parent view have sticky tag are special treatment.
                        if (stickyLayout != null) {
                            // Looks up the view at the last completely visible position; if no
                            // view is found, the list is taken to be at the bottom.
                            View bottomView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                            if (bottomView == null) {
                                return true;
                            }
                            int[] sl = new int[2];
                            bottomView.getLocationOnScreen(sl);
                            boundaryBottom = sl[1] + bottomView.getMeasuredHeight();
                            stickyLayout.getLocationOnScreen(sl);
                            int parentBottom = sl[1] + stickyLayout.getMeasuredHeight();
                            // This is the same screen-space rule as the list check, but no padding
                            // is added.
                            return boundaryBottom <= parentBottom;
                        } else {
                            return true;
                        }
                    }
                    return false;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Passing null makes the manager allocate a new array with one entry per span.
                int[] lastItems = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                // 最后一个显示的position是否等于item个数-1
                // The final display of the position equals the number of item 1
                int lastItem = layoutManager.getItemCount() - 1;
                // 找出最底下的item
                // Find out of the most below the item
                for (int itemPosition : lastItems) {
                    if (itemPosition == lastItem) {
                        return true;
                    }
                }
            }
        }

        // Layout managers other than linear and staggered fall through to false.
        return false;
    }

    /**
     * cycleView是否滑动到顶部
     */
    public static boolean isRecyclerViewAtTop(RecyclerView recycleView) {
        if (recycleView != null) {
            RecyclerView.LayoutManager layoutManager = recycleView.getLayoutManager();
            // A missing layout manager or no items counts as the top, the opposite of the bottom
            // check.
            if (layoutManager == null) {
                return true;
            }
            if (layoutManager.getItemCount() == 0) {
                return true;
            }
            // top stays 0 when no children are attached, leaving only the position test to decide.
            int top = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                // The final test needs a zero top offset and a first completely visible position
                // below 1. That also admits -1 (RecyclerView.NO_POSITION), which is returned when
                // no item is fully visible.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (recycleView.getChildCount() > 0) {
                    View firstItem = recycleView.getChildAt(0);
                    // A first item at least as tall as the view is judged by whether the view can
                    // still scroll up (direction -1); below API 14 the scroll offset must also be
                    // at most 0.
                    if (firstItem != null && firstItem.getMeasuredHeight() >= recycleView.getMeasuredHeight()) {
                        if (Build.VERSION.SDK_INT < 14) {
                            return !ViewCompat.canScrollVertically(recycleView, -1) && recycleView.getScrollY() <= 0;
                        } else {
                            return !ViewCompat.canScrollVertically(recycleView, -1);
                        }
                    } else {
                        View topItem = recycleView.getChildAt(0);
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) topItem.getLayoutParams();
                        // Distance from the padded top to the item's outer edge, including margin
                        // and decoration. Example: top 24, margin 8, inset 16 and padding 0 give
                        // 0, so the item counts as flush.
                        int spaceAbove = topItem.getTop() - lp.topMargin - getDecorInsetTop(lp) - recycleView.getPaddingTop();
                        top = spaceAbove;
                    }
                }
                // 第一个完全显示的position为0且top为0 说明在顶部
                // The first completely visible position is 0 and top is 0, so it is at the top
                return linearLayoutManager.findFirstCompletelyVisibleItemPosition() < 1 && top == 0;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] firstItems = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                // Reads only the first span's entry, which passes when it is 0 or -1 (no fully
                // visible item).
                return firstItems[0] < 1;
            }
        }
        return false;
    }

    /**
     * 判断View是否在顶部
     */
    public static boolean isViewAtTop(View view) {
        if (view != null) {
            // Uses only this view's own scroll offset; any nonzero value, including a negative
            // one, means the view is not at the top.
            return view.getScrollY() == 0;
        }
        return false;
    }

    /**
     * scrollView是否在底部
     */
    public static boolean isScrollViewAtBottom(ScrollView scrollView) {
        // Visible content height is the measured height minus the vertical padding. The view is at
        // the bottom when scroll offset plus that height exactly equals the first child's height.
        // Example: scrollY 600, height 420 and paddings of 10 and 10 give 1000, which matches a
        // 1000-pixel child.
        return scrollView != null && scrollView.getScrollY() + scrollView.getMeasuredHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom() == scrollView.getChildAt(0).getMeasuredHeight();
    }

    /**
     * StickyNavLayout的HeaderView是否在顶部 The header view to StickyNavLayout is at the top
     */
    public static boolean isStickyNavAtTop(BGAStickyNavLayout stickyNavLayout) {
        // True only when the layout itself has no scroll offset and its content view reports that
        // it is at the top.
        return ScrollChecker.isViewAtTop(stickyNavLayout) && stickyNavLayout.isContentViewToTop();
    }

    /**
     * The webview scrolled down to the bottom
     */
    public static boolean isWebViewAtBottom(WebView webView) {
        // Content height times the scale factor gives on-screen pixels. The view is at the bottom
        // when that equals the visible height plus the scroll offset. Example: content 500 at
        // scale 2.0 gives 1000, which matches height 800 plus scrollY 200.
        return webView != null && webView.getContentHeight() * webView.getScale() == (webView.getMeasuredHeight() + webView.getScrollY());
    }
}
