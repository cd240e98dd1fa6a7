// Stand-in for BGARefreshLayout's BGAStickyNavLayout: a vertical header / sticky nav / content layout that tells whether its content is at the top.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Children top to bottom: header, navigation bar, content. The content counts as at the top
 * when it (or, for a plain container, its first scrollable descendant) can not scroll up.
 */
public class BGAStickyNavLayout extends LinearLayout {

    /**
     * Only sets vertical orientation; unlike the library class, which scrolls the header away and
     * pins the nav bar, this stub adds no touch or scroll handling.
     */
    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** True when the content view is scrolled to its top (or there is no content view). */
    public boolean isContentViewToTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View content = getChildAt(getChildCount() - 1);
        View scrollable = findScrollable(content);
        return scrollable == null || !scrollable.canScrollVertically(-1);
    }

    private static View findScrollable(View view) {
        if (view.canScrollVertically(-1) || view.canScrollVertically(1) || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view.canScrollVertically(-1) ? view : null;
    }
}
