// Stand-in for BaseRecyclerViewAdapterHelper 3.0's BaseLoadMoreModule: the load-more row at the end of a list and its states.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adds a row after the data that asks the {@link OnLoadMoreListener} for the next page once it is
 * scrolled into view. Status: complete (may load), loading, end (no more pages), fail.
 */
public class BaseLoadMoreModule {

    /** Load-more states. */
    public enum LoadMoreStatus { Complete, Loading, Fail, End }

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNextLoadEnable = true;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isLoadEndMoreGone;
    private boolean isEnableLoadMore;
    /**
     * Fixed here; the library lets callers set isAutoLoadMore and preLoadNumber.
     */
    private boolean isAutoLoadMore = true;
    private boolean isEnableLoadMoreIfNotFullPage = true;
    private int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        isEnableLoadMore = enable;
        if (had != hasLoadMoreView()) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    /** Whether a not-yet-full page may also ask for the next one. */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        isEnableLoadMoreIfNotFullPage = enable;
    }

    public boolean isEnableLoadMoreIfNotFullPage() {
        return isEnableLoadMoreIfNotFullPage;
    }

    /** Whether the load-more row is part of the list. */
    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    /** Adapter position of the load-more row. */
    public int getLoadMoreViewPosition() {
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size()
                + baseQuickAdapter.getFooterLayoutCount();
    }

    /** The page asked for has arrived; more may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    /**
     * No more pages.
     *
     * @param gone drop the load-more row instead of showing the end text
     */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        isLoadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        // The library notifies only the load-more row, removed or changed; a full refresh here
        // redraws every row.
        baseQuickAdapter.notifyDataSetChanged();
    }

    /** Back to the first-page state (new data set). */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

    /** Makes the load-more row's holder. */
    public BaseViewHolder createLoadMoreViewHolder(ViewGroup parent) {
        // A plain TextView with fixed texts, where the library uses a replaceable load-more view
        // with separate loading, fail, end and complete views.
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // Nothing in this stub sets Fail, since the library's loadMoreFail is absent, so this
            // branch is not reached.
            if (loadMoreStatus == LoadMoreStatus.Fail) {
                loadMoreToLoading();
            } else if (loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreToLoading();
            }
        });
        return holder;
    }

    /** Shows the current status on the load-more row. */
    public void convert(BaseViewHolder holder) {
        TextView view = (TextView) holder.itemView;
        switch (loadMoreStatus) {
            case Loading:
                view.setText("正在加载中...");
                break;
            case Fail:
                view.setText("加载失败，请点我重试");
                break;
            case End:
                view.setText("没有更多数据");
                break;
            default:
                view.setText("点击加载更多");
                break;
        }
    }

    /** Asks for the next page now. */
    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    /**
     * Called as the row at {@code position} is bound and as the list scrolls: when the load-more row
     * is on screen and loading is allowed, the listener is asked for the next page.
     */
    public void autoLoadMore(int position) {
        if (!isAutoLoadMore || !hasLoadMoreView() || !mNextLoadEnable) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) {
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView == null) {
            return;
        }
        // Every row is bound at once here, so wait for layout and ask only if the row is on screen.
        recyclerView.post(() -> {
            if (loadMoreStatus == LoadMoreStatus.Complete && hasLoadMoreView() && mNextLoadEnable
                    && isLoadMoreRowVisible(recyclerView)) {
                loadMoreStatus = LoadMoreStatus.Loading;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(getLoadMoreViewPosition());
                if (holder instanceof BaseViewHolder) {
                    convert((BaseViewHolder) holder);
                }
                invokeLoadMoreListener();
            }
        });
    }

    /** Re-checks after a scroll whether the load-more row has come into view. */
    public void onScrolled() {
        if (hasLoadMoreView()) {
            autoLoadMore(getLoadMoreViewPosition());
        }
    }

    private boolean isLoadMoreRowVisible(RecyclerView recyclerView) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(getLoadMoreViewPosition());
        if (holder == null) {
            return false;
        }
        View row = holder.itemView;
        int top = recyclerView.getScrollY() + recyclerView.getPaddingTop();
        int bottom = recyclerView.getScrollY() + recyclerView.getHeight() - recyclerView.getPaddingBottom();
        return row.getBottom() > top && row.getTop() < bottom && row.getHeight() > 0;
    }

    private void invokeLoadMoreListener() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * When not-full pages may not load, loading stays off until the rows overflow the list (the
     * first or the last row is not completely visible).
     */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) {
            return;
        }
        mNextLoadEnable = false;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView == null) {
            return;
        }
        recyclerView.postDelayed(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Only LinearLayoutManager and its subclasses are checked, so under a
            // StaggeredGridLayoutManager loading stays off; the library checks that manager too.
            if (manager instanceof androidx.recyclerview.widget.LinearLayoutManager) {
                androidx.recyclerview.widget.LinearLayoutManager llm = (androidx.recyclerview.widget.LinearLayoutManager) manager;
                boolean full = llm.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.getItemCount()
                        || llm.findFirstCompletelyVisibleItemPosition() != 0;
                if (full) {
                    mNextLoadEnable = true;
                }
            }
        }, 50);
    }

    /** The list this module's adapter shows (for subclasses). */
    protected List<?> getData() {
        return baseQuickAdapter.getData();
    }
}
