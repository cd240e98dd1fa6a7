// Stand-in for BaseRecyclerViewAdapterHelper 3.0's OnLoadMoreListener.
package com.chad.library.adapter.base.listener;

/** Asked to load the next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
