// Stand-in for SmartRefreshLayout 1.1's RefreshState: the states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

/** States a {@link com.scwang.smartrefresh.layout.api.RefreshLayout} moves through. */
public enum RefreshState {
    /**
     * The library's enum has more states than these.
     */
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
