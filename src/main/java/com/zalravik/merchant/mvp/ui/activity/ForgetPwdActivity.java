/*
 * Lets a user reset a password using a phone number, an SMS code and a new password. One
 * TextWatcher instance watches all three fields and re-evaluates the submit button, the send-code
 * button and the password visibility icon after each edit. Taps on send-code and done are
 * validated here before the presenter is called. When the presenter reports the code as sent
 * through logout, a 90-second Flowable countdown takes over the send-code button until it
 * completes or the activity is destroyed. countingDown and codeSent are shared between the
 * countdown and updateSendCodeButton, so text edits during the countdown leave that button alone.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.ForgetPwdPresenter;

import navigation.PasswordUtils;

import app.di.ForgetPwdComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.di2.ForgetPwdModule;

import java.util.concurrent.TimeUnit;

import app.contract.LogoutView;

import com.jess.arms.di.component.AppComponent;

/**
 * desc   : 重置密码activity
 */
public class ForgetPwdActivity extends MyBaseActivity<ForgetPwdPresenter> implements LogoutView, TextWatcher {
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    /**
     * Whether the password is currently shown as plain text; the eye icon flips it.
     */
    private boolean pwdVisible;
    private static final int SEND_CODE_COUNTDOWN = 90;
    /**
     * Set on each tick and cleared on completion; while it is true, updateSendCodeButton leaves
     * the button as the countdown set it.
     */
    boolean countingDown;
    /**
     * Held so onDestroy can stop the countdown.
     */
    Disposable countdownDisposable;
    String networkErrorMessage = "当前无法连接网络，请检查网络后重试";
    /**
     * Becomes true once a code has been sent, which switches the idle button label to the resend
     * text.
     */
    private boolean codeSent = false;

    private void updateSubmitButton() {
        // Example: an 11-character phone number, a 6-character code and a password of 6 or more
        // characters enable the button, while a 5-character code keeps it disabled. These are
        // length checks only; stronger checks run on tap.
        boolean enable = etPhoneNumber.getText().toString().length() == 11
                && etPhoneCode.getText().toString().length() == 6
                && etPassword.getText().toString().length() >= 6;
        btnDone.setEnabled(enable);
    }

    private void updateSendCodeButton() {
        if (!countingDown) {
            btnSendCode.setEnabled(true);
            btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
            btnSendCode.setText(codeSent ? "重新发送" : "获取验证码");
            btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
        }
    }

    //密码框焦点变化时显示或隐藏可见开关
    private void onPwdFocusChanged(View v, boolean hasFocus) {
        // The icon appears only when the password field has focus and holds text.
        if (hasFocus && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in any of the three fields, so typing in another field while the password
        // field lacks focus hides the icon.
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("重置密码");
        // The same watcher is registered on all three fields, so afterTextChanged cannot tell
        // which one changed.
        etPassword.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        etPassword.setEditFocusChangedListener((v, hasFocus) -> onPwdFocusChanged(v, hasFocus));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @OnClick({R.id.btn_send_code, R.id.btn_done, R.id.iv_pwd_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Checks run in order: connectivity, then an empty number, then the number format.
                // The first failure shows a message and sends nothing.
                if (!NetworkUtils.isConnected()) {
                    showMessage(networkErrorMessage);
                    return;
                }
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }
                mPresenter.sendVerifyCode(etPhoneNumber.getText().toString(), "");
                break;
            case R.id.btn_done:
                String dataPwd = etPassword.getText().toString();
                // Only password strength is checked here; the phone number and code go to the
                // presenter as typed, behind just the length gate that enabled this button.
                if (!PasswordUtils.isStrongPassword(dataPwd)) {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                    return;
                }
                mPresenter.resetPassword(etPhoneNumber.getText().toString(), etPassword.getText().toString(), etPhoneCode.getText().toString());
                break;
            case R.id.iv_pwd_look://密码可见开关
                if (!pwdVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_sel);
                    pwdVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end after the transformation changes, in both
                    // branches.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_inputbox_conceal_nor);
                    pwdVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ForgetPwdComponent.builder()
                .appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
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
        finish();
    }

    @Override
    public void logout() {
        // 验证码发送后
        codeSent = true;
        // Emits 0 to 89, the first at once and then one per second. Each tick shows 90 minus the
        // value, so the label runs from 90s down to 1s before completion restores the button.
        countdownDisposable = Flowable.intervalRange(0, SEND_CODE_COUNTDOWN, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onCountdownTick(aLong))
                .doOnComplete(() -> onCountdownComplete())
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks and the completion callback from touching views after
        // destruction.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void onCountdownTick(Long aLong) throws Exception {
        Button sendCodeBtn = btnSendCode;
        // 避免在View消失后调用方法
        if (sendCodeBtn == null) {
            return;
        }
        countingDown = true;
        btnSendCode.setEnabled(false);
        btnSendCode.setText(SEND_CODE_COUNTDOWN - aLong + "s");
    }

    private void onCountdownComplete() throws Exception {
        Button sendCodeBtn = btnSendCode;
        // 避免在View消失后调用方法
        if (sendCodeBtn == null) {
            return;
        }
        countingDown = false;
        // With countingDown cleared, this re-enables the button with the resend label, since
        // codeSent is already true.
        updateSendCodeButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
        updateSendCodeButton();
    }
}
