// Stand-in for SmartRefreshLayout 1.1's RefreshHeader: a view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The header of a {@link RefreshLayout}. */
public interface RefreshHeader {

    /**
     * The library's interface also has moving and finish callbacks.
     */
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
