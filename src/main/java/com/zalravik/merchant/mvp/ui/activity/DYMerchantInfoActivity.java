/*
 * Shows the stored user's merchant details on a read-only page. initView supplies the layout, and
 * setupActivityComponent builds the Dagger component and injects this activity. initData then sets
 * a light status bar and title, reads UserEntity.getUser() and copies that user's fields into the
 * bound TextViews through fillUserInfo. The loading hooks forward to the base class's dialog
 * helpers.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.presenter.DYMerchantInfoPresenter;

import app.contract.EmptyInfoView;
import app.di.DaggerDYMerchantInfoComponent;
import com.jess.arms.di.component.AppComponent;

/**
  * 商户信息页
  */
public class DYMerchantInfoActivity extends MyBaseActivity<DYMerchantInfoPresenter> implements EmptyInfoView {

	@BindView(R.id.tv_dy_merchant_info_name)
	TextView tvDyMerchantInfoName;
	@BindView(R.id.tv_dy_merchant_info_id_card)
	TextView tvDyMerchantInfoIdCard;
	@BindView(R.id.tv_dy_merchant_info_shop_name)
	TextView tvDyMerchantInfoShopName;
	@BindView(R.id.tv_dy_merchant_info_sn)
	TextView tvDyMerchantInfoSn;
	@BindView(R.id.tv_dy_merchant_info_area)
	TextView tvDyMerchantInfoArea;
	@BindView(R.id.tv_dy_merchant_info_address)
	TextView tvDyMerchantInfoAddress;
	@BindView(R.id.tv_dy_merchant_info_date)
	TextView tvDyMerchantInfoDate;

	@SuppressLint("SetTextI18n")
	public void fillUserInfo(UserEntity user) {
		tvDyMerchantInfoName.setText(user.getRealname());
		tvDyMerchantInfoIdCard.setText(user.getIdCard());
		tvDyMerchantInfoShopName.setText(user.getName());
		tvDyMerchantInfoSn.setText(user.getSn());
		tvDyMerchantInfoArea.setText(user.getFullName());
		tvDyMerchantInfoDate.setText(user.getCreateTime());
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_d_y_merchant_info;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerDYMerchantInfoComponent
			.builder()
			.appComponent(appComponent)
			.view(this)
			.build()
			.inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		StatusBarUtil.setLightMode(this);
		setTitle("商户信息");
		// The page reads the user held by UserEntity rather than asking the presenter, so it shows
		// whatever user data is held at the moment it opens.
		UserEntity userEntity = UserEntity.getUser();
		fillUserInfo(userEntity);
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
	public void killMyself() {
		// Delegates to the default killMyself of the EmptyInfoView interface instead of calling
		// finish directly.
		EmptyInfoView.super.killMyself();
	}
}
