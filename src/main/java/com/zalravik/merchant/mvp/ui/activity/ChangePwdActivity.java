/*
 * The send button asks the presenter for a code, and the presenter calls showTip once the code is
 * out. showTip sets codeSent and runs a 90-second countdown on the button. Done checks codeSent
 * first and then password strength before handing the password and code to the presenter. A
 * TextWatcher on both fields drives the Done button and the eye icon, and the eye icon toggles the
 * password between masked and plain text.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.ChangePwdPresenter;

import java.util.concurrent.TimeUnit;

import app.contract.TipView;
import app.di.ChangePwdComponentImpl;
import app.di2.ChangePwdModule;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import navigation.PasswordUtils;

/**
 * Changes the login password of the logged-in user with an SMS code sent to the user's own
 * mobile (no number is typed). On success the presenter ends the session and opens the login page.
 */
public class ChangePwdActivity extends MyBaseActivity<ChangePwdPresenter> implements TipView, TextWatcher {
    /**
     * Countdown length in seconds after a code is sent.
     */
    private static final int SEND_CODE_COUNTDOWN = 90;

    /**
     * The view fields stay null until initData binds them, so the countdown callbacks check
     * btnSendCode before using it.
     */
    TextView tvMobile;
    ClearEditText etPhoneCode;
    ClearEditText etPassword;
    Button btnSendCode;
    Button btnDone;
    ImageView ivPwdLook;

    /**
     * Starts false, so the first eye click switches to plain text and the selected icon, and each
     * further click flips both back.
     */
    private boolean pwdVisible;
    /**
     * True from the first tick until completion; the send button stays disabled meanwhile.
     */
    private boolean countingDown;
    /**
     * Switches the idle label to the resend text once any code has been sent.
     */
    private boolean codeSent;
    private Disposable countdownDisposable;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this activity as
        // its view, then injects the mPresenter that every click branch uses.
        ChangePwdComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new ChangePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("修改登录密码");
        tvMobile = findViewById(R.id.tv_change_pwd_mobile);
        etPhoneCode = findViewById(R.id.et_phone_code);
        etPassword = findViewById(R.id.et_password);
        btnSendCode = findViewById(R.id.btn_send_code);
        btnDone = findViewById(R.id.btn_done);
        ivPwdLook = findViewById(R.id.iv_pwd_look);
        // Shows the stored mobile, read from UserEntity when the screen opens, because the code
        // goes there and no number is typed.
        tvMobile.setText("验证码将发送至：" + UserEntity.getUser().getMobile());
        etPhoneCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // Focus changes recompute the eye icon, so it hides as soon as focus leaves the password
        // field.
        etPassword.setEditFocusChangedListener((v, hasFocus) -> onPwdFocusChanged(hasFocus));
        btnSendCode.setOnClickListener(this::onViewClicked);
        btnDone.setOnClickListener(this::onViewClicked);
        ivPwdLook.setOnClickListener(this::onViewClicked);
    }

    /**
     * Send code: no phone is needed, the code goes to the user's mobile. Done: the password must
     * pass the same strength rule as registration; the presenter encrypts it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Nothing is read or validated before this call, so every tap while the button is
                // enabled sends a request.
                mPresenter.sendVerifyCode();
                break;
            case R.id.btn_done:
                String password = etPassword.getText().toString();
                // The code check runs before the strength check, so without a sent code the user
                // sees the code toast whatever the password is.
                if (!codeSent) {
                    showMessage("请先获取验证码");
                    return;
                }
                // updateDoneButton only asks for 6 characters, so a 6-character password can
                // enable Done and still be stopped here whenever isStrongPassword returns false.
                if (!PasswordUtils.isStrongPassword(password)) {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                    return;
                }
                mPresenter.changePassword(password, etPhoneCode.getText().toString());
                break;
            case R.id.iv_pwd_look:
                pwdVisible = !pwdVisible;
                // The icon and the transformation flip together. HideReturnsTransformationMethod
                // shows the characters as typed, and PasswordTransformationMethod masks them.
                ivPwdLook.setImageResource(pwdVisible ? R.mipmap.btn_inputbox_conceal_sel : R.mipmap.btn_inputbox_conceal_nor);
                etPassword.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the transformation change, so typing
                // continues after the last character.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            default:
                break;
        }
    }

    private void onPwdFocusChanged(boolean hasFocus) {
        // The eye shows only while the field has focus and holds at least one character. For
        // example, a focused empty field hides it, and typing one letter shows it.
        ivPwdLook.setVisibility(hasFocus && etPassword.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Done needs a 6-character code and a password of at least 6 characters.
     */
    private void updateDoneButton() {
        // For example, code 123456 with password abcdef enables Done, while a 5-character password
        // or a 5-character code keeps it disabled.
        btnDone.setEnabled(etPhoneCode.getText().toString().length() == 6
                && etPassword.getText().toString().length() >= 6);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDoneButton();
        // Also recomputes the eye, because typing the first character or clearing the field
        // changes its visibility without any focus change.
        onPwdFocusChanged(etPassword.hasFocus());
    }

    /**
     * Called once the code has been sent: the send button counts down 90 s, then reads "重新发送".
     */
    @Override
    public void showTip() {
        codeSent = true;
        // Cancels any running countdown first, so a repeated send does not leave two timers
        // writing the label.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Emits ticks 0 through 89, the first at once and then one per second, on RxJava's
        // computation scheduler. observeOn brings the callbacks to the main thread so they can
        // touch views. The stream completes right after tick 89.
        countdownDisposable = Flowable.intervalRange(0, SEND_CODE_COUNTDOWN, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnComplete(this::onCountdownComplete)
                .subscribe();
    }

    private void onCountdownTick(Long tick) {
        if (btnSendCode == null) {
            return;
        }
        countingDown = true;
        btnSendCode.setEnabled(false);
        // The label is 90 minus the tick: tick 0 shows 90s and tick 89 shows 1s.
        btnSendCode.setText(SEND_CODE_COUNTDOWN - tick + "s");
    }

    private void onCountdownComplete() {
        if (btnSendCode == null) {
            return;
        }
        countingDown = false;
        btnSendCode.setEnabled(true);
        btnSendCode.setBackgroundResource(R.drawable.shape_send_code_enable);
        // showTip sets codeSent before it starts the timer, so completion shows the resend text.
        btnSendCode.setText(codeSent ? "重新发送" : "获取验证码");
        btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.send_code_enable));
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToastMessage(message);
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so none touch the views after the activity is destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
