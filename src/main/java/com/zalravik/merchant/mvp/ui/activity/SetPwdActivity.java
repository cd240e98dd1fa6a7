/*
 * Lets the signed-in user set a payment password confirmed by an SMS code, with the phone field
 * prefilled from UserEntity. Edits to the code and password fields re-evaluate the done button,
 * which calls resetPayPassword with the password first and the code second. The send button asks
 * the presenter for a code, and showHint, a HintView callback, runs a 90-second countdown that
 * locks the button until it completes. onDestroy disposes that countdown.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.SetPwdPresenter;

import app.di.SetPwdComponentImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.contract.HintView;
import com.jess.arms.di.component.AppComponent;

public class SetPwdActivity extends MyBaseActivity<SetPwdPresenter> implements HintView, TextWatcher {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * Assigned by showHint and disposed in onDestroy.
     */
    Disposable countdownDisposable;

    private boolean pwdVisible;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("设置支付密码");
        // Display only: sendCode takes no arguments, and nothing in this class reads the phone
        // field back.
        etPhoneNumber.setText(UserEntity.getUser().getMobile());
        bindListeners();
    }

    private void updateDoneButton() {
        // Both fields must hold exactly 6 characters; a 6-character code with a 7-character
        // password leaves done disabled.
        boolean isTrue = etPhoneCode.getText().toString().length() == 6 &&
                etPassword.getText().toString().length() == 6;
        btnDone.setEnabled(isTrue);
        // Once the focused code field reaches six characters, KeyboardUtils.hideSoftInput runs on it.
        if (etPhoneCode.hasFocus() && etPhoneCode.getText().toString().length() == 6) {
            KeyboardUtils.hideSoftInput(etPhoneCode);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early once the button field is null, so late ticks do nothing after the views are
     * released.
     */
    private void onCountdownTick(Long time) throws Exception {
        if (btnSendCode == null) {
            return;
        }
        btnSendCode.setEnabled(false);
        // Values run from 0 to 89, so the label counts down from 90s to 1s.
        btnSendCode.setText(90 - time + "s");
    }

    private void onCountdownFinished() throws Exception {
        if (btnSendCode == null) {
            return;
        }
        // Restores the enabled look; no state here tracks whether a code was sent, so the label is
        // always the initial one.
        btnSendCode.setEnabled(true);
        btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
        btnSendCode.setText("获取验证码");
        btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SetPwdComponentImpl.builder().setComponent(appComponent).module(this).build().inject(this);
    }

    private String getTextOf(ClearEditText editText) {
        return editText.getText().toString();
    }

    private void bindListeners() {
        etPhoneCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // The eye icon follows focus as well as text, so it hides when focus leaves the password
        // field.
        etPassword.setEditFocusChangedListener((v, hasFoucs) -> onPasswordFocusChanged(v, hasFoucs));
    }

    /**
     * The loading callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // The password goes first and the code second; there is no length check here because the
        // button is enabled only when both hold 6 characters.
        mPresenter.resetPayPassword(getTextOf(etPassword), getTextOf(etPhoneCode));
    }

    @OnClick({R.id.btn_send_code, R.id.iv_pwd_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // No local validation is done; the countdown starts only when showHint is called.
                mPresenter.sendCode();
                break;
            case R.id.iv_pwd_look:
                if (!pwdVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    pwdVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Switching the transformation moves the cursor, so each branch puts it back
                    // at the end.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    pwdVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the code and password fields are watched; the eye icon needs both password focus
        // and text.
        updateDoneButton();
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHint() {
        // Emits 0 to 89, one value per second starting now, observed on the main thread; the
        // subscription is assigned to countdownDisposable.
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> onCountdownTick(time))
                .doOnComplete(() -> onCountdownFinished())
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks and the completion callback once the screen is gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
