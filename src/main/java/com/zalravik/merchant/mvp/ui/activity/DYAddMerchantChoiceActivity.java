/*
 * Shows the merchant opening choice screen. It sets the light status bar and the title, and a tap
 * on its single bound option opens DYAddMerchantActivity.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantChoicePresenter;

import navigation.ActivityNavigator;

import app.di.DaggerDYAddMerchantChoiceComponent;

import app.contract.PlaceholderView;

import com.jess.arms.di.component.AppComponent;

public class DYAddMerchantChoiceActivity extends MyBaseActivity<DYAddMerchantChoicePresenter> implements PlaceholderView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with the app graph and this view and injects mPresenter; the
        // methods shown here do not use it.
        DaggerDYAddMerchantChoiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_d_y_add_merchant_choice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the status bar use light mode and sets the screen title before the user interacts.
        StatusBarUtil.setLightMode(this);
        setTitle("商户开通");
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Takes no View parameter, because only one view is bound to this handler.
     */
    @OnClick(R.id.ll_dy_add_merchant_choice_little)
    public void onViewClicked() {
        ActivityNavigator.startActivity(DYAddMerchantActivity.class);
    }
}
