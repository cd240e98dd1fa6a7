// Stand-in for SmartRefreshLayout 1.1's SmartRefreshLayout: a ViewGroup around its content child that pulls down to refresh and up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh layout. Its one content child fills it; the header sits above and the footer below,
 * out of sight. Dragging down while the content is at its top pulls the header in, and releasing
 * beyond the header's height starts a refresh ({@link OnRefreshListener}); dragging up at the
 * content's bottom does the same with the footer for load-more. The header / footer stay shown
 * until {@link #finishRefresh()} / {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The drag offset stays linear at this rate, so the pull grows without a limit; the library
     * damps the pull once it passes the header height.
     */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mFooterNoMoreData;
    /** Offset of the content: positive shows the header, negative the footer. */
    private int mSpinner;
    private float mTouchY;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the touch slop is read here; the srl attributes the library reads from the layout
        // XML, such as the enable-refresh and load-more switches, are ignored.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    /** Sets the creator of the header for every layout without its own. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Sets the creator of the footer for every layout without its own. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshFooter.setNoMoreData(mFooterNoMoreData);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(getPaddingLeft(), -h, getPaddingLeft() + w, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(getPaddingLeft(), height, getPaddingLeft() + w, height + h);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    /**
     * The offset jumps straight to its new value; the library animates the content back, for
     * example after a finish.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private int headerHeight() {
        return mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        return mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
    }

    /** Whether the content (or a scrolling view inside it) can still scroll in {@code direction}. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLoadMoreAllowed() {
        return (mEnableLoadMore || !mManualLoadMore && mLoadMoreListener != null) && !mFooterNoMoreData;
    }

    /**
     * Only plain touch interception drives the pull here; the library also takes nested scrolling
     * from its content, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mTouchY = mDownY;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1)) {
                    mTouchY = ev.getY();
                    return true;
                }
                // Load-more starts only from a pull. By default the library also loads more when
                // the content is scrolled to its bottom, which this stub never does.
                if (dy < -mTouchSlop && isLoadMoreAllowed() && !canScroll(mContent, 1)) {
                    mTouchY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int spinner = (int) ((ev.getY() - mTouchY) * DRAG_RATE);
                if (spinner > 0 && mEnableRefresh) {
                    moveSpinner(spinner);
                    setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && isLoadMoreAllowed()) {
                    moveSpinner(spinner);
                    setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        moveSpinner(headerHeight());
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        moveSpinner(-footerHeight());
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isLoadMoreAllowed()) {
            return false;
        }
        // The footer is moved fully in at once; the library animates it in before it calls the
        // listener.
        ensureHeaderAndFooter();
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore && listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    /** Ends a refresh: the header shows its finish text and slides away. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        // The finish state gives way to None at once, so the header's finish text is replaced
        // straight away; the library keeps that state for a delay and then slides the header out.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends a load-more: the footer shows its finish text and slides away. */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        // As with refresh, the footer's finish text is replaced at once, where the library waits
        // and then slides the footer out.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends a load-more and shows that no more data follows (load-more stays off until reset). */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Layout parameters of the children (margins respected for the content). */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
