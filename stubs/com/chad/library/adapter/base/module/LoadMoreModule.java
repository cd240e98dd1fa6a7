// Stand-in for BaseRecyclerViewAdapterHelper 3.0's LoadMoreModule: marker giving an adapter a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

/**
 * Implemented by a {@link com.chad.library.adapter.base.BaseQuickAdapter} that loads pages on
 * scrolling to its end; the adapter then has a {@link BaseLoadMoreModule}.
 */
public interface LoadMoreModule {
}
