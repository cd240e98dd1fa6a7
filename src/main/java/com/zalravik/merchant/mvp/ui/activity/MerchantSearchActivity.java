/*
 * Screen where the user enters a name and an ID card number to look up merchants. Confirm checks
 * both inputs and passes them to the presenter's searchMerchants, and the presenter reports back
 * through showVerifyResult, showLoading and showMessage. The activity is also the text watcher for
 * both fields and strips spaces and newlines as the user types.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.RegexUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.MerchantSearchPresenter;

import app.di.MerchantSearchComponentImpl;

import app.contract.IdentityView;

import com.jess.arms.di.component.AppComponent;

public class MerchantSearchActivity extends MyBaseActivity<MerchantSearchPresenter> implements IdentityView, TextWatcher {

    @BindView(R.id.et_merchant_search_name)
    ClearEditText etMerchantSearchName;
    @BindView(R.id.et_merchant_search_card)
    ClearEditText etMerchantSearchCard;
    @BindView(R.id.tv_merchant_search_empty_tip)
    TextView tvMerchantSearchEmptyTip;
    @BindView(R.id.ll_search_result_container)
    LinearLayout llSearchResultContainer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_merchant_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("商户查询");
        // One watcher serves both fields, so afterTextChanged works out which field changed from
        // focus.
        etMerchantSearchName.addTextChangedListener(this);
        etMerchantSearchCard.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_merchant_search_confirm)
    public void onViewClicked() {
        // Checks the raw text before trimming, so a field holding only spaces passes this step.
        if (TextUtils.isEmpty(etMerchantSearchName.getText()) || TextUtils.isEmpty(etMerchantSearchCard.getText())) {
            showMessage("请输入完整信息查询");
            return;
        }
        String name = etMerchantSearchName.getText().toString().trim();
        String cardNumber = etMerchantSearchCard.getText().toString().trim();
        // The card must be 18 characters: 18 digits, or 17 digits followed by x or X. Seventeen
        // digits alone fails the length check, and an X anywhere but last fails the pattern.
        if (cardNumber.length() != 18 || !RegexUtils.isMatch("^(\\d{18}|\\d{17}[xX])$", cardNumber)) {
            showMessage("身份证号输入有误，请重新输入");
            return;
        }
        mPresenter.searchMerchants(name, cardNumber);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the focused field is edited; when neither has focus, e.g. while text is set from
        // code, nothing happens.
        EditText editText = null;
        if (etMerchantSearchCard.hasFocus()) {
            editText = etMerchantSearchCard;
        } else if (etMerchantSearchName.hasFocus()) {
            editText = etMerchantSearchName;
        }
        if (editText == null) {
            return;
        }

        //判断是否仍然拥有焦点
        if (!editText.hasFocus()) {
            return;
        }
        // Example: "ab c" becomes "abc" with the cursor at 3. setText triggers this method again,
        // but the filtered text has no spaces or newlines, so it stops after one round.
        if (s.toString().contains("\n") || s.toString().contains(" ")) {
            String filteredStr = s.toString().replace("\n", "").replace(" ", "");
            editText.setText(filteredStr);
            editText.setSelection(filteredStr.length());
        }
    }

    /**
     * 显示查询结果，type 非 0 时以红色提示
     */
    @Override
    public void showVerifyResult(int type, String msg) {
        // Reveals the result area; type 0 uses the theme color and any other type shows the
        // message in red.
        llSearchResultContainer.setVisibility(View.VISIBLE);
        tvMerchantSearchEmptyTip.setText(msg);
        if (type != 0) {
            tvMerchantSearchEmptyTip.setTextColor(Color.parseColor("#FF0000"));
        } else {
            tvMerchantSearchEmptyTip.setTextColor(ContextCompat.getColor(this, R.color.public_theme_color));
        }
    }

    @Override
    public void showLoading() {
        // Covers the presenter's search request with a loading dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its module and injects it, which provides
        // mPresenter.
        MerchantSearchComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

}
