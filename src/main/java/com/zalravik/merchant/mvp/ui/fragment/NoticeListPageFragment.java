/*
 * Shows a paged list of notices of one type, read from the "type" argument, with pull-to-refresh
 * and load-more. Pages of 10 are requested from mPresenter.loadNoticeList. showNotices replaces
 * the list when pageIndex is 1 and appends to it otherwise. Deleting and marking as read go
 * through the presenter with the item position, and showNoticeCount and read change the item at a
 * given position. initData must set up the adapter before setupRefreshLayout, which registers a
 * listener on it.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.NoticeListView;
import app.di.NoticeListPageFragmentComponent;

import butterknife.BindView;

import com.zalravik.merchant.app.view.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseFragment;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.zalravik.merchant.mvp.presenter.NoticeListPagePresenter;
import com.zalravik.merchant.mvp.ui.adapter.NoticeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import navigation.ClickUtil;
import navigation.NoticeNavigator;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jess.arms.di.component.AppComponent;

public class NoticeListPageFragment extends MyBaseFragment<NoticeListPagePresenter>
        implements NoticeListView {
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.srl_notice_list)
    SmartRefreshLayout srlNoticeList;
    /**
     * The adapter wraps noticeList directly, so each change to the list is followed by
     * notifyDataSetChanged.
     */
    private NoticeListAdapter adapter;
    /**
     * The page number starts at 1. It is reset to 1 on refresh and when the fragment is shown, and
     * incremented on load-more.
     */
    private int pageIndex = 1;
    private String filterKeyword;
    private int type;

    /**
     * The list is never replaced, only cleared, added to or removed from, so the adapter keeps
     * seeing the same instance.
     */
    private final List<NoticeBean> noticeList = new ArrayList<>();

    private void requestNotices(){
        // The fourth argument is a cursor: "" on page 1 or when the list is empty, and otherwise
        // the createTime of the last item. For example, page 3 with 20 items loaded passes item
        // 19's createTime.
        mPresenter.loadNoticeList(type,
                pageIndex,10,
                pageIndex == 1
                        ||  noticeList.size() == 0
                        ?  ""
                        : noticeList.get(noticeList.size() - 1).getCreateTime(),
                filterKeyword);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        // The arguments Bundle must be present. getInt returns 0 when "type" is absent.
        type = getArguments().getInt("type");
        mPresenter.loadNoticeList(type, pageIndex,10, null, filterKeyword);
        setupRefreshLayout();
    }

    private void setupRecyclerView() {
        adapter = new NoticeListAdapter(R.layout.item_notice_list, noticeList);
        // Taps on these two child views reach onItemChildClicked. The rest of the row is not
        // registered.
        adapter.addChildClickViewIds(R.id.rl_right_menu, R.id.rl_notification_content);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNoticeList.setAdapter(adapter);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_list_page, container, false);
    }

    /**
     * 网络错误
     *
     */
    @Subscriber(tag = "net_error")
    public void netError(boolean noDestroy){
        // Stops both refresh and load-more animations so the list isn't left spinning after a
        // failed request.
        srlNoticeList.finishLoadMore();
        srlNoticeList.finishRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads from page 1, and showNotices then replaces the list.
        if(!hidden){
            pageIndex = 1;
            requestNotices();
        }
    }

    private void setupRefreshLayout() {
        srlNoticeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //下拉刷新
                pageIndex = 1;
                mPresenter.loadNoticeList(type,pageIndex,10, null, filterKeyword);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //上拉加载
                // pageIndex is advanced before the request, so showNotices treats the answer as an
                // append. The cursor is the last item's createTime, or null when the list is
                // empty.
                pageIndex++;
                mPresenter.loadNoticeList(type, pageIndex,10,
                        noticeList != null && noticeList.size() > 0
                                ? noticeList.get(noticeList.size() - 1).getCreateTime()
                                : null, filterKeyword);
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_right_menu) { //删除消息
            if (ClickUtil.isFastClick(view.getId(), getActivity())) {
                return;
            }
            // A repeated fast tap on the delete menu is ignored.
            mPresenter.removeNotice(position, noticeList.get(position).getId(),
                    noticeList.get(position).getGroupType());
        }
        else if (view.getId() == R.id.rl_notification_content) {
            // The notice opens on every tap. The read request is sent only for status 0 and only
            // when the tap is not a fast repeat.
            NoticeNavigator.open(getActivity(),noticeList.get(position));
            if (noticeList.get(position).getStatus() == 0) {

                if (ClickUtil.isFastClick(view.getId(), getActivity())) {
                    return;
                }
                mPresenter.readNotice(position, noticeList.get(position).getId(),
                        noticeList.get(position).getGroupType());
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        NoticeListPageFragmentComponent.builder()
                .component(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.check(message);
        showToastMessage(message);
    }

    @Override
    public void showNotices(List<NoticeBean> list) {
        // Both animations are stopped and load-more is re-enabled before the result is examined.
        srlNoticeList.finishLoadMore();
        srlNoticeList.finishRefresh();
        srlNoticeList.setNoMoreData(false);

        if (list != null && list.size() != 0) {
            if (pageIndex == 1) {
                noticeList.clear();
                noticeList.addAll(list);
            }
            else {
                noticeList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
        else {
            // An empty or null page 1 clears the list. Every empty or null page sets the empty
            // view. Only a non-null short list marks that there is no more data, so a null page
            // leaves load-more available.
            if (pageIndex == 1) {
                noticeList.clear();
                adapter.notifyDataSetChanged();
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
            adapter.setEmptyView(view);
            if (list != null && list.size() < 10) {
                srlNoticeList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showNoticeCount(int position) {
        // The position must be valid in the current list, or remove throws
        // IndexOutOfBoundsException.
        noticeList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void read(int position) {
        // Status 1 marks the notice as read, which stops a later tap from sending another read
        // request.
        noticeList.get(position).setStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
