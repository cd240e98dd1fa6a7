/*
 * Pages through the presenter's bank search and lets the user pick one bank. Three fields carry
 * the state between calls. keyword and pageNumber say what was last requested. banks is the one
 * list the adapter shows, and showBankList replaces or extends it depending on pageNumber when the
 * answer arrives. search resets both fields and asks for page 1, while the load-more listener
 * bumps pageNumber and asks for the next page with the same keyword. initData needs mPresenter to
 * be injected already, because it starts the first empty-keyword search itself.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.app.view.ToastHelper;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean;
import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;
import com.zalravik.merchant.mvp.ui.adapter.DYAddMerchantBankNameListAdapter;

import app.contract.SearchBankView;
import app.di.DaggerKDBSearchBankComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 搜索结算银行: the banks matching the keyword, 20 a page (more on pulling up). Tapping a bank
 * posts it with tag {@code bank_list_click_id_dy_bank} (read by AddAndChangeBankActivity and
 * DYAddMerchantActivity) and closes the screen. No extras.
 */
public class KDBSearchBankActivity extends MyBaseActivity<KDBSearchBankPresenter> implements SearchBankView {

    /**
     * Rows per page, as the model asks for them.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.et_search_bank_key)
    ClearEditText etSearchBankKey;
    @BindView(R.id.srl_search_bank)
    SmartRefreshLayout srlSearchBank;
    @BindView(R.id.rv_search_bank_list)
    RecyclerView rvSearchBankList;

    private DYAddMerchantBankNameListAdapter adapter;
    /**
     * Filled only by showBankList. onBankClick reads it by adapter position, so it must keep the
     * order in which the rows are shown.
     */
    private final List<DYAddMerchantBankBean> banks = new ArrayList<>();
    /**
     * The keyword of the pages shown; "" lists every bank.
     */
    private String keyword = "";
    /**
     * One-based. Page 1 replaces the list and later pages append to it.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerKDBSearchBankComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kdb_search_bank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("选择结算银行");

        adapter = new DYAddMerchantBankNameListAdapter(R.layout.item_bank_name_list, banks);
        adapter.setOnItemClickListener(this::onBankClick);
        rvSearchBankList.setLayoutManager(new LinearLayoutManager(this));
        rvSearchBankList.setAdapter(adapter);

        // Pull-down refresh is off. A new search starts only from the keyboard's search action or
        // from clearing the field, and pulling up only loads the next page.
        srlSearchBank.setEnableRefresh(false);
        srlSearchBank.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the answer arrives, so showBankList sees a page above
            // 1 and appends. Example: after page 1 brings 20 rows, pulling up asks for page 2, and
            // its rows go after the first 20.
            pageNumber++;
            mPresenter.searchBank(keyword, pageNumber);
        });

        etSearchBankKey.setOnEditorActionListener(this::onSearchAction);
        // Clearing the field lists every bank again.
        etSearchBankKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the field becomes empty after a non-empty search. Typing and
                // deleting without pressing search sends no request, and neither does clearing
                // while the full list is already shown.
                if (s.length() == 0 && !keyword.isEmpty()) {
                    search("");
                }
            }
        });

        // The first load lists every bank.
        search("");
    }

    /**
     * The search key of the keyboard searches for the trimmed text.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, so the text view falls back to its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
            // Example: "  abc " searches for "abc". Text made only of spaces searches for "" and
            // lists every bank.
            search(etSearchBankKey.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Starts over at page 1 with the given keyword.
     */
    private void search(String newKeyword) {
        keyword = newKeyword;
        pageNumber = 1;
        // Clears the no-more-data state that a short last page may have set. Without this,
        // load-more would stay off for the new keyword.
        srlSearchBank.setNoMoreData(false);
        mPresenter.searchBank(keyword, pageNumber);
    }

    private void onBankClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        KeyboardUtils.hideSoftInput(this);
        // The posted object is the bean from banks itself, and the tag must match the subscribers'
        // tag exactly.
        EventBus.getDefault().post(banks.get(position), "bank_list_click_id_dy_bank");
        finish();
    }

    @Override
    public void showBankList(List<DYAddMerchantBankBean> bankList) {
        // Stops the load-more spinner whichever page answered, including page 1, where none was
        // running.
        srlSearchBank.finishLoadMore();
        // An answer for page 1 replaces the list, and later pages append to it.
        if (pageNumber == 1) {
            banks.clear();
        }
        banks.addAll(bankList);
        // The empty view is set only when no page has brought any row.
        if (banks.isEmpty()) {
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
        }
        adapter.notifyDataSetChanged();
        // A short page is the last one.
        if (bankList.size() < PAGE_SIZE) {
            // Example: 20 rows on page 1 leave load-more on, and 7 rows on page 2 end it. When the
            // last page has exactly 20 rows, one more pull is still allowed; it comes back empty
            // and then ends loading.
            srlSearchBank.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.checkNotNull(message);
        showToastMessage(message);
    }
}
