/*
 * Shows the merchant's settlement bank card, lists bank binding records below it, and opens
 * AddAndChangeBankActivity from the change-bank row. Both presenter requests run on every
 * onResume, so the screen refreshes after returning from the change screen. The presenter answers
 * through showMyBank and showBankRecords. The loading callbacks are empty, so no loading indicator
 * appears.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.BankRecordListBean;
import com.zalravik.merchant.mvp.model.entity.MyBankBean;
import com.zalravik.merchant.mvp.presenter.MyBankPresenter;
import com.zalravik.merchant.mvp.ui.adapter.BankRecordListAdapter;

import navigation.ActivityNavigator;

import app.di.MyBankComponentImpl;

import app.di2.MyBankModule;

import app.contract.BankRecordView;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MyBankActivity extends MyBaseActivity<MyBankPresenter> implements BankRecordView {

    @BindView(R.id.rv_bank_bind_record_list)
    RecyclerView rvBankBindRecordList;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_my_bank_number)
    TextView tvMyBankNumber;
    @BindView(R.id.rl_bank_info)
    RelativeLayout rlBankInfo;
    @BindView(R.id.tv_change_bank)
    TextView tvChangeBank;
    @BindView(R.id.rl_change_bank)
    RelativeLayout rlChangeBank;

    @Override
    public void showMyBank(MyBankBean myBank) {
        // When there is no bean or the card number is empty, nothing is rendered and the previous
        // texts stay on screen.
        if (myBank == null || myBank.getCardNo().equals("")) {
            return;
        }
        tvBankName.setText(myBank.getBankName());
        tvBankBranch.setText(myBank.getBankBranchName());
        //格式化银行卡，每格四显示一个空格
        String cardNumber = myBank.getCardNo().replaceAll("(.{4})", "$1 ");
        tvMyBankNumber.setText(cardNumber);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("结算银行");
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests are independent, so the card and the record list may arrive and render
        // in either order.
        mPresenter.requestMyBank();
        mPresenter.requestBankRecordList();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.rl_change_bank)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_bank:
                // The change-bank screen is started without extras; the new card shows on return
                // because onResume asks for it again.
                ActivityNavigator.startActivity(AddAndChangeBankActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MyBankComponentImpl.builder()
            .appComponent(appComponent)
            .myBankModule(new MyBankModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.checkNotNull(message);
        showToastMessage(message);
    }

    @Override
    public void showBankRecords(List<BankRecordListBean> data) {
        // Copies the records into a new list, then builds a new adapter and layout manager on
        // every call, so each result fully replaces the one before.
        List<BankRecordListBean> lists = new ArrayList<>(data);
        BankRecordListAdapter adapter = new BankRecordListAdapter(lists);
        rvBankBindRecordList.setLayoutManager(new LinearLayoutManager(this));
        rvBankBindRecordList.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_bank;
    }

    @Override
    public void killMyself() {
        BankRecordView.super.killMyself();
    }
}
