/*
 * Runs one searchable pick list in three modes, chosen by the int "type" extra. initData picks the
 * mode once, builds the matching adapter on the single RecyclerView and asks the presenter to load
 * the data. The presenter answers through showBranches, showMerchantRanges or showBankNames, which
 * fill a full list kept here. Each edit of the search box filters that full list into a separate
 * filtered list that the adapter shows, and an empty box puts the full list back. Tapping a row
 * posts the item on EventBus under a tag for its mode and closes the screen.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.model.entity.BankNameListBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantRangeBean;
import com.zalravik.merchant.mvp.presenter.BankNameListPresenter;
import com.zalravik.merchant.mvp.ui.adapter.BankNameListAdapter;
import com.zalravik.merchant.mvp.ui.adapter.KDBAddMerchantBranchNameListAdapter;
import com.zalravik.merchant.mvp.ui.adapter.KDBRangeListAdapter;

import app.contract.MerchantRangeView;
import app.di.BankNameListComponent2;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import com.jess.arms.di.component.AppComponent;

/**
 * 银行列表
 */
public class BankNameListActivity extends MyBaseActivity<BankNameListPresenter> implements MerchantRangeView, TextWatcher {
    @BindView(R.id.et_key)
    ClearEditText etKey;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    private BankNameListAdapter bankNameAdapter;
    private KDBAddMerchantBranchNameListAdapter branchNameAdapter;
    private KDBRangeListAdapter rangeAdapter;
    /**
     * For each mode, the full list holds the loaded data and the filtered list is a reused scratch
     * list given to the adapter while a keyword is present. Only the pair that matches type is
     * ever filled.
     */
    private final List<BankNameListBean> bankNameList = new ArrayList<>();
    private final List<BankNameListBean> filteredBankNameList = new ArrayList<>();
    private final List<KDBAddMerchantBranchBean> branchList = new ArrayList<>();
    private final List<KDBAddMerchantBranchBean> filteredBranchList = new ArrayList<>();
    private final List<KDBAddMerchantRangeBean> rangeList = new ArrayList<>();
    private final List<KDBAddMerchantRangeBean> filteredRangeList = new ArrayList<>();
    /**
     * Read once in initData. Every later branch, when loading, restoring or filtering, tests the
     * same three cases: 13, 14, or anything else.
     */
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BankNameListComponent2.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_name_list;
    }

    /**
     * The adapter is built on branchList itself, so showBranches only has to refill that list and
     * notify; the inflated empty view shows while the list has no rows.
     */
    private void initBranchAdapter() {
        branchNameAdapter = new KDBAddMerchantBranchNameListAdapter(R.layout.item_bank_name_list, branchList);
        View view = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        branchNameAdapter.setEmptyView(view);
        // The layout manager catches and logs an IndexOutOfBoundsException thrown during layout,
        // so a mismatch between the adapter's data and the RecyclerView's state does not crash the
        // screen. The other two modes use the same guard.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rvBankList.setLayoutManager(layoutManager);
        rvBankList.setAdapter(branchNameAdapter);
        branchNameAdapter.setOnItemClickListener((adapter, view1, position) -> onBranchItemClick(adapter, view1, position));
    }

    private void initRangeAdapter() {
        rangeAdapter = new KDBRangeListAdapter(R.layout.item_bank_name_list, rangeList);
        View view = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        rangeAdapter.setEmptyView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rvBankList.setLayoutManager(layoutManager);
        rvBankList.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener((adapter, view1, position) -> onRangeItemClick(adapter, view1, position));
    }

    /**
     * Unlike the other two modes, no empty view is set up front; showBankNames installs one only
     * when the loaded data is null or empty.
     */
    private void initBankAdapter() {
        bankNameAdapter = new BankNameListAdapter(R.layout.item_bank_name_list, bankNameList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rvBankList.setLayoutManager(layoutManager);
        rvBankList.setAdapter(bankNameAdapter);
        bankNameAdapter.setOnItemClickListener((adapter, view1, position) -> onBankItemClick(adapter, view1, position));
    }

    /**
     * position indexes adapter.getData(), which is the filtered list while a keyword is present.
     * The posted bean is therefore the tapped row, not the item at that index in branchList.
     */
    private void onBranchItemClick(BaseQuickAdapter adapter, View view, int position) {
        KDBAddMerchantBranchBean branchBean = (KDBAddMerchantBranchBean) adapter.getData().get(position);
        // The string tag tells EventBus subscribers which of the three kinds of bean arrived; each
        // mode posts under its own tag.
        EventBus.getDefault().post(branchBean, "bank_list_click_id_kdb_branch");
        // The keyboard is hidden before finish so it does not stay open over the screen
        // underneath.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    private void onRangeItemClick(BaseQuickAdapter adapter, View view, int position) {
        KDBAddMerchantRangeBean rangeBean = (KDBAddMerchantRangeBean) adapter.getData().get(position);
        EventBus.getDefault().post(rangeBean, "bank_list_click_id_kdb_range");
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    private void onBankItemClick(BaseQuickAdapter adapter, View view, int position) {
        BankNameListBean bankNameListBean = (BankNameListBean) adapter.getData().get(position);
        EventBus.getDefault().post(bankNameListBean, "bank_list_click_id");
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        etKey.addTextChangedListener(this);
        // A missing extra gives -1, which falls into the bank-list case below.
        type = getIntent().getIntExtra("type", -1);
        String hintText = "请输入搜索的银行";
        // 13: settlement branch list, 14: merchant type list, otherwise bank list
        if (type == 13) {
            setTitle("选择结算支行");
            int settBankId = getIntent().getIntExtra("bankId", -1);
            int settCityId = getIntent().getIntExtra("settCityId", -1);
            initBranchAdapter();
            // The bank and city ids also default to -1 when missing; the current search text is
            // sent trimmed as the keyword.
            mPresenter.getBranchList(settBankId, settCityId, etKey.getText().toString().trim());
            hintText = "请输入支行名称进行搜索";
        } else if (type == 14) {
            setTitle("选择商户类型");
            initRangeAdapter();
            mPresenter.getMerchantRangeList();
            hintText = "请输入搜索的商户类型";
        } else {
            setTitle("选择银行");
            initBankAdapter();
            mPresenter.getBankNameList();
        }
        // Bank mode keeps the default hint set above; the other two modes replace it.
        etKey.setHint(hintText);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void showBranches(List<KDBAddMerchantBranchBean> data) {
        // Null data leaves the previous rows in place; otherwise branchList is replaced in full,
        // and the adapter, which still holds branchList, is told to redraw.
        if (data == null) return;
        branchList.clear();
        branchList.addAll(data);
        branchNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMerchantRanges(List<KDBAddMerchantRangeBean> data) {
        if (data == null) return;
        rangeList.clear();
        rangeList.addAll(data);
        rangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBankNames(List<BankNameListBean> data) {
        // Bank names are appended, not replaced, so calling this twice with two banks each leaves
        // four rows. Null or empty data only installs the empty-state view.
        if (data != null && data.size() != 0) {
            bankNameList.addAll(data);
            bankNameAdapter.notifyDataSetChanged();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
            bankNameAdapter.setEmptyView(view);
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires after every edit of the search box. Nothing changes until the active mode's full list
     * has data, so typing before the load finishes leaves the adapter alone.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (type == 13) {
            if (branchList.size() == 0) return;
        } else if (type == 14) {
            if (rangeList.size() == 0) return;
        } else {
            if (bankNameList.size() == 0) return;
        }
        // An empty box hands the full list back to the adapter. For example, typing "工" filters
        // the list, and deleting it restores every loaded row.
        if (s.length() == 0) {
            if (type == 13) {
                branchNameAdapter.setNewData(branchList);
            } else if (type == 14) {
                rangeAdapter.setNewData(rangeList);
            } else {
                bankNameAdapter.setNewData(bankNameList);
            }
        } else {
            // The raw text is passed untrimmed, so leading or trailing spaces take part in the
            // match.
            filterByKeyword(etKey.getText().toString());
        }
    }

    /**
     * Plain case-sensitive substring match on the text each row shows (the name, or the type name
     * for type 14), with no trimming. For example, "工商" keeps any bank whose name contains it, and a single space
     * keeps only names containing a space.
     */
    public void filterByKeyword(String keyword) {
        // The filtered list is cleared and refilled on each edit, so the adapter always holds
        // either the full list or this one. For example, with branches "A支行" and "B支行" and the
        // keyword "A", only the first remains.
        if (type == 13) {
            filteredBranchList.clear();
            for (KDBAddMerchantBranchBean bean : branchList) {
                if (bean.getName().contains(keyword)) {
                    filteredBranchList.add(bean);
                }
            }
            branchNameAdapter.setNewData(filteredBranchList);
            branchNameAdapter.notifyDataSetChanged();
        } else if (type == 14) {
            filteredRangeList.clear();
            for (KDBAddMerchantRangeBean bean : rangeList) {
                if (bean.getWeeType().contains(keyword)) {
                    filteredRangeList.add(bean);
                }
            }
            rangeAdapter.setNewData(filteredRangeList);
            rangeAdapter.notifyDataSetChanged();
        } else {
            filteredBankNameList.clear();
            for (BankNameListBean bean : bankNameList) {
                if (bean.getName().contains(keyword)) {
                    filteredBankNameList.add(bean);
                }
            }
            bankNameAdapter.setNewData(filteredBankNameList);
            bankNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removing the watcher stops later text events from reaching the destroyed activity; the null
     * check covers an etKey that was already cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (etKey != null) {
            etKey.removeTextChangedListener(this);
        }
        KeyboardUtils.hideSoftInput(this);
    }
}
