// Stand-in for BaseRecyclerViewAdapterHelper 3.0's BaseQuickAdapter: one layout per data item bound by convert(), with header, footer, empty view, click listeners and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Adapter over a list of {@code T}: each item is inflated from {@code layoutResId} and filled by
 * {@link #convert}. Rows in order: header layout, data items, footer layout, load-more row; when
 * the data is empty and an empty view is set, only the empty view is shown. Click positions are
 * data indexes.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final BaseLoadMoreModule mLoadMoreModule;
    private RecyclerView mRecyclerView;
    private Context context;
    /**
     * The library asks for the next page only as rows are bound; this stub also re-checks through
     * the load-more module on every scroll.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mLoadMoreModule != null) {
                mLoadMoreModule.onScrolled();
            }
        }
    };

    /** Whether the empty view is shown for empty data. */
    public boolean isUseEmpty = true;
    /** Whether the header stays above the empty view. */
    public boolean headerWithEmptyEnable;
    /** Whether the footer stays below the empty view. */
    public boolean footerWithEmptyEnable;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
        this.mLoadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills {@code holder} with {@code item}. */
    protected abstract void convert(VH holder, T item);

    /** The context of the RecyclerView this adapter is attached to. */
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("this adapter was not attached to a RecyclerView");
        }
        return context;
    }

    /** The RecyclerView showing this adapter, or null. */
    public RecyclerView getRecyclerViewOrNull() {
        return mRecyclerView;
    }

    /** The data list (the adapter's own, changes show after a notify call). */
    public List<T> getData() {
        return data;
    }

    /** The item at data index {@code position}. */
    public T getItem(int position) {
        return data.get(position);
    }

    /** Uses {@code list} itself as the data (not copied). */
    public void setNewInstance(List<T> list) {
        if (list == this.data) {
            return;
        }
        this.data = list != null ? list : new ArrayList<>();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    /** Same as {@link #setNewInstance} (the 2.x name). */
    @Deprecated
    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    /** Replaces the data by a copy of {@code list}. */
    public void setList(Collection<? extends T> list) {
        if (list != this.data) {
            this.data.clear();
            if (list != null) {
                this.data.addAll(list);
            }
        } else {
            List<T> copy = new ArrayList<>(list);
            this.data.clear();
            this.data.addAll(copy);
        }
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /** The load-more module; only adapters implementing {@link LoadMoreModule} have one. */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (mLoadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return mLoadMoreModule;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Child view ids whose clicks go to the {@link OnItemChildClickListener}. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    // ---- header / footer / empty view ----

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    /** The layout holding the header views, or null before one was added. */
    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    /** The layout holding the footer views, or null before one was added. */
    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /** The layout holding the empty view, or null before one was set. */
    public FrameLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    public int addHeaderView(View view) {
        return addHeaderView(view, -1, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index, int orientation) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newHolderLayout(view.getContext(), orientation);
        }
        int childCount = mHeaderLayout.getChildCount();
        int i = index < 0 || index > childCount ? childCount : index;
        detach(view);
        mHeaderLayout.addView(view, i);
        // Always a full refresh here; the library notifies an item insertion when the first header
        // view appears.
        notifyDataSetChanged();
        return i;
    }

    /** Puts {@code view} in place of the first header view (or adds it). */
    public int setHeaderView(View view) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(view);
        }
        mHeaderLayout.removeViewAt(0);
        detach(view);
        mHeaderLayout.addView(view, 0);
        notifyDataSetChanged();
        return 0;
    }

    public int addFooterView(View view) {
        return addFooterView(view, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View view, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = newHolderLayout(view.getContext(), orientation);
        }
        int childCount = mFooterLayout.getChildCount();
        int i = index < 0 || index > childCount ? childCount : index;
        detach(view);
        mFooterLayout.addView(view, i);
        // Full refresh as for headers; the library notifies an insertion for the first footer
        // view.
        notifyDataSetChanged();
        return i;
    }

    /** Puts {@code view} in place of the first footer view (or adds it). */
    public int setFooterView(View view) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(view);
        }
        mFooterLayout.removeViewAt(0);
        detach(view);
        mFooterLayout.addView(view, 0);
        notifyDataSetChanged();
        return 0;
    }

    public void removeAllFooterView() {
        if (hasFooterLayout()) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** Shows {@code emptyView} while the data is empty. */
    public void setEmptyView(View emptyView) {
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        mEmptyLayout.setLayoutParams(lp != null
                ? new RecyclerView.LayoutParams(lp.width, lp.height)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        isUseEmpty = true;
        notifyDataSetChanged();
    }

    /** Whether only the empty view is shown. */
    public boolean hasEmptyView() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && isUseEmpty && data.isEmpty();
    }

    private LinearLayout newHolderLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setLayoutParams(orientation == LinearLayout.VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            int count = 1;
            if (headerWithEmptyEnable && hasHeaderLayout()) {
                count++;
            }
            if (footerWithEmptyEnable && hasFooterLayout()) {
                count++;
            }
            return count;
        }
        int loadMore = mLoadMoreModule != null && mLoadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + loadMore;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            boolean header = headerWithEmptyEnable && hasHeaderLayout();
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                case 2:
                    return FOOTER_VIEW;
                default:
                    return EMPTY_VIEW;
            }
        }
        boolean hasHeader = hasHeaderLayout();
        if (hasHeader && position == 0) {
            return HEADER_VIEW;
        }
        int adjPosition = hasHeader ? position - 1 : position;
        if (adjPosition < data.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= data.size();
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    /** View type of the data item at {@code position}. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE_VIEW:
                return createBaseViewHolder(mLoadMoreModule.createLoadMoreViewHolder(parent).itemView);
            case HEADER_VIEW:
                detach(mHeaderLayout);
                return createBaseViewHolder(mHeaderLayout);
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                return createBaseViewHolder(mEmptyLayout);
            case FOOTER_VIEW:
                detach(mFooterLayout);
                return createBaseViewHolder(mFooterLayout);
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    /** Inflates the item layout for a data row. */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Called once for each new data-row holder. */
    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
    }

    /**
     * Makes a holder of the adapter's holder type for {@code view}: the {@code VH} type argument
     * when it is a subclass of {@link BaseViewHolder} with a (View) constructor, else
     * {@link BaseViewHolder}.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Only a (View) constructor is looked up, so a non-static inner holder class fails
                // with IllegalStateException; the library also handles that case by passing the
                // enclosing adapter.
                java.lang.reflect.Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (VH) ctor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName() + "(View)", e);
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                mLoadMoreModule.convert(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // Listeners are set on every bind and checked at click time, so a listener set
                // later also reaches rows already shown; the library attaches them once when the
                // holder is created, and only for listeners present then.
                bindViewClickListener(holder);
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** Routes clicks of the item view and of the registered child views to the listeners. */
    protected void bindViewClickListener(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemChildClickListener == null) {
                    return;
                }
                mOnItemChildClickListener.onItemChildClick(this, v, position - getHeaderLayoutCount());
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // No span-size lookup is set, so under a GridLayoutManager or StaggeredGridLayoutManager
        // the header, footer, empty and load-more rows take one cell, while the library makes them
        // span the full width.
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = null;
    }
}
