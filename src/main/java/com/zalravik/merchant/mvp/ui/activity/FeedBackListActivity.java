/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more, ten
 * entries per request. initData sets up the list and the refresh listeners, then asks the
 * presenter for the first page. The presenter answers through showFeedBacks or, on failure,
 * through an event handled by netError. pageIndex is the shared state: refresh resets it to 1,
 * load-more advances it, a network error steps it back, and showFeedBacks reads it to decide
 * whether to replace or append. Tapping a row passes that entry to FeedBackDetailActivity.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalravik.merchant.app.view.ToastHelper;

import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.FeedBackListBean;
import com.zalravik.merchant.mvp.presenter.FeedBackListPresenter;
import com.zalravik.merchant.mvp.ui.adapter.FeedBackListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.FeedBackListComponent;

import navigation.ActivityNavigator;

import app.di2.FeedBackListModule;

import java.util.ArrayList;
import java.util.List;

import app.contract.FeedbackListView;

import org.simple.eventbus.Subscriber;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jess.arms.di.component.AppComponent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * desc   : 反馈列表页面
 */
public class FeedBackListActivity extends MyBaseActivity<FeedBackListPresenter> implements FeedbackListView {

    @BindView(R.id.rv_feedback_list)
    RecyclerView rvFeedBackList;

    @BindView(R.id.srl_feedback_list)
    SmartRefreshLayout srlFeedbackList;

    private FeedBackListAdapter adapter;

    /**
     * Final so the adapter, which is given this list once, sees every clear and addAll made by
     * showFeedBacks.
     */
    private final List<FeedBackListBean> feedBackList = new ArrayList<>();

    /**
     * The 1-based number of the page most recently requested.
     */
    private int pageIndex = 1;

    private void initListView() {
        // Any IndexOutOfBoundsException from a layout pass is printed and swallowed, so that pass
        // ends without throwing out of the RecyclerView.
        rvFeedBackList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter = new FeedBackListAdapter(R.layout.item_feedback_list, feedBackList);
        adapter.setFooterView(LayoutInflater.from(this)
                .inflate(R.layout.header_common_bg, null));
        // A row opens its feedback in FeedBackDetailActivity.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Bundle extras = new Bundle();
            // Indexes feedBackList by the clicked position and sends that entry under the key
            // FeedBackDetailActivity reads back.
            extras.putSerializable("feedback_detail_key", feedBackList.get(position));
            ActivityNavigator.startActivity(FeedBackDetailActivity.class, extras);
        });
    }

    private void initRefresh() {//刷新加载更多
        srlFeedbackList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新，重置页码
                // A refresh reloads from page 1 so the response replaces the list instead of being
                // appended to it.
                pageIndex = 1;
                mPresenter.requestFeedBackList(pageIndex, 10);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                //请求数据
                mPresenter.requestFeedBackList(pageIndex, 10);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("我的反馈");
        initListView();
        initRefresh();
        // Runs after the listeners are set, with pageIndex still 1.
        mPresenter.requestFeedBackList(pageIndex, 10);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message through both ToastHelper and the base class's showToastMessage.
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FeedBackListComponent.builder()
                .appComponent(appComponent)
                .feedBackListModule(new FeedBackListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Steps back a failed later page, then runs the same two refresh-layout calls that open
     * showFeedBacks. The flag is not read.
     */
    @Subscriber(tag = "net_error")
    public void netError(boolean isNetError) {
        // Example: a load-more for page 3 fails, pageIndex goes back to 2, and the next load-more
        // asks for page 3 again; a failed page 1 stays at 1.
        if (pageIndex > 1)
            pageIndex--;
        srlFeedbackList.finishRefresh();
        srlFeedbackList.finishLoadMore();
    }

    @Override
    public void showFeedBacks(List<FeedBackListBean> feedBackListBeanList) {
        srlFeedbackList.finishRefresh();
        srlFeedbackList.finishLoadMore();
        // Clears any earlier no-more-data state first; the checks below set it again when this
        // page is short.
        srlFeedbackList.setNoMoreData(false);
        //返回数据不为空，且本地已有数据或当前为第一页
        if ((feedBackListBeanList != null) && (feedBackListBeanList.size() != 0) && (feedBackList.size() != 0 || pageIndex == 1)) {
            // The adapter is attached only on the first response, so the list shows nothing until
            // data or the empty view is ready.
            if (rvFeedBackList.getAdapter() == null)
                rvFeedBackList.setAdapter(adapter);
            //如果数据小于10条，说明数据已经加载完毕
            if (feedBackListBeanList.size() < 10)
                srlFeedbackList.finishLoadMoreWithNoMoreData();
            // Example: page 1 returns 10 entries, so the list is replaced and load-more stays
            // open; page 2 then returns 4, which are appended, and load-more is closed because
            // fewer than 10 arrived.
            if (pageIndex == 1)
                feedBackList.clear();
            feedBackList.addAll(feedBackListBeanList);
            adapter.notifyDataSetChanged();
            return;
        }
        //返回数据为空，或本地无数据且不是第一页时
        if (pageIndex == 1) {
            // Only a first-page result with no entries clears what was already shown.
            feedBackList.clear();
            adapter.notifyDataSetChanged();
        }
        // Example: a load-more on page 3 that returns nothing keeps the loaded entries, sets the
        // empty view and closes load-more, since 0 is below 10.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
        if (rvFeedBackList.getAdapter() == null) {
            rvFeedBackList.setAdapter(adapter);
        }
        // A null response skips this block, so load-more is left open.
        if (feedBackListBeanList != null) {
            if (feedBackListBeanList.size() < 10) {
                srlFeedbackList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
