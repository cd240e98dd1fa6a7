// Stand-in for SmartRefreshLayout 1.1's RefreshFooter: a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The footer of a {@link RefreshLayout}. */
public interface RefreshFooter {

    /**
     * The library's interface also has moving, release and finish callbacks.
     */
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows (or stops showing) that there is no more data; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
