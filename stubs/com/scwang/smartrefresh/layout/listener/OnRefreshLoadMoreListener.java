// Stand-in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

/** Told of both refresh and load-more. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
