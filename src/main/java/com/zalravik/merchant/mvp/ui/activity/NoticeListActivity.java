/*
 * Lists the merchant's notices under three tabs and handles search, paging, deleting and marking
 * notices read. Type 1 and type 0 are shown in this screen's own RecyclerView inside a
 * SmartRefreshLayout. Type 2 hides that list and shows a NoticeListPageFragment instead. The
 * fields noticeType, pageNumber, searchKeyword and notices are shared by every request. Each
 * request to the presenter sends the type, the page, a page size of 10, a createTime cursor from
 * the last loaded notice, and the keyword. The NoticeView callbacks (showNotices, onNoticeDeleted,
 * read, onAllRead) change notices in place and then refresh the adapter.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.zalravik.merchant.mvp.presenter.NoticeListPresenter;
import com.zalravik.merchant.mvp.ui.adapter.NoticeListAdapter;
import com.zalravik.merchant.mvp.ui.fragment.NoticeListPageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import navigation.ClickUtil;
import navigation.NoticeNavigator;

import app.di.NoticeListActivityComponent;

import app.di2.NoticeListModule;

import java.util.ArrayList;
import java.util.List;

import app.contract.NoticeView;

import org.simple.eventbus.Subscriber;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.jess.arms.di.component.AppComponent;

public class NoticeListActivity extends MyBaseActivity<NoticeListPresenter> implements NoticeView {
    @BindView(R.id.et_message_search)
    ClearEditText etMessageSearch;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.srl_notice_list)
    SmartRefreshLayout srlNoticeList;
    @BindView(R.id.tv_notice_wallet)
    TextView tvNoticeWallet;
    @BindView(R.id.view_notice_wallet)
    View viewNoticeWallet;
    @BindView(R.id.view_notice_mine)
    View viewNoticeMine;
    @BindView(R.id.tv_notice_system)
    TextView tvNoticeSystem;
    @BindView(R.id.view_notice_system)
    View viewNoticeSystem;
    @BindView(R.id.tv_notice_mine)
    TextView tvNoticeMine;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    /**
     * The wallet tab's page, created on its first visit.
     */
    private NoticeListPageFragment walletPage;


    /**
     * Current tab type, sent with every list, delete and read-all request: 1 is system
     * announcements, 0 is my messages, 2 is wallet. The default of 0 is replaced in initData.
     */
    private int noticeType = 0;
    /**
     * Starts as null, and the first selectTab passes that null on as the keyword. Emptying the
     * search box sets it to "".
     */
    private String searchKeyword;
    private NoticeListAdapter adapter;

    /**
     * One-based page of the last request. Refresh and reload reset it to 1, and load-more
     * increments it before asking. showNotices uses it to choose between replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * The same list instance is handed to the adapter in setupList, so changes here appear after a
     * notify call.
     */
    private final List<NoticeBean> notices = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        NoticeListActivityComponent.builder().appComponent(appComponent).noticeListModule(new NoticeListModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setDarkMode(this);

        etMessageSearch.setOnEditorActionListener(this::onSearchAction);
        // Only an emptied box triggers anything: the full list reloads with an empty keyword and
        // the keyboard closes. Typing text does not search until the IME action is pressed.
        etMessageSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchKeyword = "";
                    search("");
                    KeyboardUtils.hideSoftInput(NoticeListActivity.this);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        //初始化消息列表
        setupList();
        // Must follow setupList, because setupRefresh registers the child-click listener on the
        // adapter that setupList creates.
        setupRefresh();

        // A missing extra opens the system tab. Since selectTab makes the first request, the list
        // and refresh wiring above must already exist.
        noticeType = getIntent().getIntExtra("noticeType", 1);
        selectTab(noticeType);
    }

    @OnClick({R.id.toolbar_right, R.id.fl_notice_system, R.id.fl_notice_wallet,
            R.id.fl_notice_mine, R.id.imgv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_notice_system:
                selectTab(1);
                break;

            case R.id.fl_notice_mine:
                selectTab(0);
                break;

            case R.id.fl_notice_wallet:
                showWalletTab();
                break;

            case R.id.imgv_back:
                finish();
                break;

            case R.id.toolbar_right:
                // Repeated taps inside ClickUtil's window are ignored, so read-all is not sent
                // twice.
                if (ClickUtil.isFastClick(R.id.toolbar_right, this)) {
                    return;
                }
                // Uses the active tab's type, which is 2 while the wallet page is shown.
                mPresenter.readAllNotices(noticeType);
                break;

            default:
                break;
        }
    }

    /**
     * Empty text shows a toast and consumes the action. Otherwise the keyboard closes and the
     * keyword is stored for any action, but a search runs only for IME_ACTION_SEARCH. Other
     * actions return false, so the editor still handles them.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (TextUtils.isEmpty(etMessageSearch.getText().toString())) {
            showMessage("请输入内容之后搜索");
            return true;
        }
        KeyboardUtils.hideSoftInput(this);
        searchKeyword = etMessageSearch.getText().toString();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etMessageSearch.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * 选择tab
     */
    private void selectTab(int type) {
        // Puts the own list back on screen before it is reloaded for the new tab.
        hideWalletTab();
        this.noticeType = type;
        srlNoticeList.setEnableLoadMore(true);
        // Reloads page 1 with the stored keyword, so an active search carries over when switching
        // tabs.
        search(searchKeyword);
        // A type other than 0 or 1 still loads the list with that type but leaves the tab
        // indicators as they were.
        switch (type) {
            case 1:
                //系统公告
                viewNoticeSystem.setVisibility(View.VISIBLE);
                tvNoticeSystem.setTextSize(16.0F);
                viewNoticeWallet.setVisibility(View.GONE);
                tvNoticeWallet.setTextSize(14.0F);
                viewNoticeMine.setVisibility(View.GONE);
                tvNoticeMine.setTextSize(14.0F);
                break;

            case 0:
                //我的消息
                viewNoticeMine.setVisibility(View.VISIBLE);
                tvNoticeMine.setTextSize(16.0F);
                viewNoticeSystem.setVisibility(View.GONE);
                tvNoticeSystem.setTextSize(14.0F);
                viewNoticeWallet.setVisibility(View.GONE);
                tvNoticeWallet.setTextSize(14.0F);
                break;
        }

    }

    /**
     * 钱包通知: type 2 is listed by a NoticeListPageFragment in fl_notice_page, in place of this
     * screen's own list. It is added on the first visit and shown again (reloading page 1) later.
     */
    private void showWalletTab() {
        // Read-all on this tab applies to the wallet notices.
        this.noticeType = 2;
        viewNoticeWallet.setVisibility(View.VISIBLE);
        tvNoticeWallet.setTextSize(16.0F);
        viewNoticeSystem.setVisibility(View.GONE);
        tvNoticeSystem.setTextSize(14.0F);
        viewNoticeMine.setVisibility(View.GONE);
        tvNoticeMine.setTextSize(14.0F);
        // The own list is hidden rather than cleared, so its rows remain when a list tab is chosen
        // again.
        srlNoticeList.setVisibility(View.GONE);
        findViewById(R.id.fl_notice_page).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added only once; later visits show the same instance.
        if (walletPage == null) {
            walletPage = new NoticeListPageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("type", 2);
            walletPage.setArguments(arguments);
            transaction.add(R.id.fl_notice_page, walletPage);
        } else {
            transaction.show(walletPage);
        }
        // Allowing state loss lets the switch commit even after the activity's state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts this screen's own list back in place of the wallet page.
     */
    private void hideWalletTab() {
        findViewById(R.id.fl_notice_page).setVisibility(View.GONE);
        srlNoticeList.setVisibility(View.VISIBLE);
        // walletPage stays null until the first wallet visit, and hiding is skipped when it is
        // already hidden.
        if (walletPage != null && !walletPage.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(walletPage).commitAllowingStateLoss();
        }
    }

    private void setupList() {
        adapter = new NoticeListAdapter(R.layout.item_notice_list, notices);
        // Taps on these two row children go to onItemChildClick; other taps on a row are not
        // handled here.
        adapter.addChildClickViewIds(R.id.rl_right_menu, R.id.rl_notification_content);
        // IndexOutOfBoundsException thrown during layout is caught and printed instead of being
        // propagated.
        rvNoticeList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        rvNoticeList.setAdapter(adapter);
    }

    private void setupRefresh() {
        //刷新和加载
        srlNoticeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with a null cursor.
                pageNumber = 1;
                mPresenter.requestNoticeList(noticeType, pageNumber, 10, null, searchKeyword);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 notices loaded, pageNumber goes from 1 to 2 and the cursor is
                // the createTime of notices[9]. With no notices loaded, the cursor stays null.
                pageNumber++;
                String createTime = null;
                if (notices != null && notices.size() > 0) {
                    createTime = notices.get(notices.size() - 1).getCreateTime();
                }
                mPresenter.requestNoticeList(noticeType, pageNumber, 10, createTime, searchKeyword);
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.rl_right_menu) {
            //「系统公告」类型不可以删除
            if (ClickUtil.isFastClick(view.getId(), this)) {
                return;
            }
            // System announcements cannot be deleted, so that row is only rebound. Deletion on
            // other tabs sends the row position together with the notice's id and group type.
            if (noticeType == 1) {
                showMessage("此消息类型不支持删除");
                this.adapter.notifyItemChanged(position);
            } else {
                mPresenter.deleteNotice(position, notices.get(position).getId(), notices.get(position).getGroupType());
            }
        } else if (viewId == R.id.rl_notification_content) {
            // The notice opens whatever its status is. A read report follows only when the notice
            // is unread (status 0), the tap is not a fast repeat, and the tab is type 0.
            NoticeNavigator.open(this, notices.get(position));
            //在未读情况下才进行上报
            if (notices.get(position).getStatus() == 0) {
                if (ClickUtil.isFastClick(view.getId(), this)) {
                    return;
                }
                if (noticeType == 0) {
                    mPresenter.readNotice(position, notices.get(position).getId(), notices.get(position).getGroupType());
                }
            }
        }
    }

    private void search(String filter) {
        reloadWithKeyword(filter);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is shown through both ToastHelper and showToastMessage.
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        NoticeView.super.killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAllRead(int i) {
        // Every loaded notice is marked read locally, whatever the tab.
        markAllRead();
        // On the wallet tab the page reloads to show the new read state.
        if (noticeType == 2 && walletPage != null && !walletPage.isHidden()) {
            walletPage.onHiddenChanged(false);
        }
    }

    @Override
    public void onNoticeDeleted(int position) {
        // Removes by index, so the position must still match the current list.
        notices.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotices(List<NoticeBean> noticeBeans) {
        // Every response stops both spinners and clears the no-more-data flag before the result is
        // applied.
        srlNoticeList.finishLoadMore();
        srlNoticeList.finishRefresh();
        srlNoticeList.setNoMoreData(false);

        // On page 1 an empty result clears the list; on later pages loaded rows stay. The
        // no-more-data state is set only for a non-null empty list, not for null.
        if (noticeBeans == null || noticeBeans.size() == 0) {
            if (pageNumber == 1) {
                notices.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
            if (noticeBeans != null && noticeBeans.size() < 10) {
                srlNoticeList.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces the rows and later pages append. A non-empty page leaves load-more
            // enabled.
            if (pageNumber == 1) {
                notices.clear();
                notices.addAll(noticeBeans);
            } else {
                notices.addAll(noticeBeans);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the rows immediately so rows from the old filter are not shown while the new page
     * loads.
     */
    public void reloadWithKeyword(String keyword) {
        this.searchKeyword = keyword;
        notices.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        loadNotices();
    }

    private void loadNotices() {
        // Called only from reloadWithKeyword after pageNumber is set to 1, so the cursor sent here
        // is "", while onRefresh sends null.
        mPresenter.requestNoticeList(noticeType, pageNumber, 10, pageNumber == 1 || notices.size() == 0 ? "" : notices.get(notices.size() - 1).getCreateTime(), searchKeyword);
    }

    /**
     * Status 1 is the value that onItemChildClick treats as read.
     */
    public void markAllRead() {
        //全部已经操作已读状态
        for (NoticeBean notice : notices) {
            notice.setStatus(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On a "net_error" event both spinners stop and the list is left as it was. The boolean is not
     * read.
     */
    @Subscriber(tag = "net_error")
    public void netError(boolean event) {
        srlNoticeList.finishLoadMore();
        srlNoticeList.finishRefresh();
    }

    @Override
    public void read(int position) {
        // Marks the notice at the given list position as read.
        notices.get(position).setStatus(1);
        adapter.notifyDataSetChanged();
    }
}
