/*
 * The user types a new number, requests an SMS code for it, then submits the code. Clicks go to
 * the presenter injected in setupActivityComponent, which answers through refresh once a code is
 * out. refresh sets codeSent and runs a 90-second RxJava countdown on the send button. A
 * TextWatcher on both input fields enables Done, and onDestroy disposes the countdown
 * subscription.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.ChangePhonePresenter;

import java.util.concurrent.TimeUnit;

import app.contract.ExitView;
import app.di.ChangePhoneComponent2;
import app.di2.ChangePhoneModule;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Moves the logged-in account to a new mobile: the SMS code goes to the new number, and on
 * success the presenter ends the session and opens the login page.
 */
public class ChangePhoneActivity extends MyBaseActivity<ChangePhonePresenter> implements ExitView, TextWatcher {
    /**
     * Countdown length in seconds after a code is sent.
     */
    private static final int SEND_CODE_COUNTDOWN = 90;

    /**
     * The view fields stay null until initData binds them, which is why the countdown callbacks
     * check btnSendCode first.
     */
    TextView tvOldPhone;
    ClearEditText etPhoneNumber;
    ClearEditText etPhoneCode;
    Button btnSendCode;
    Button btnDone;

    /**
     * True from the first tick until completion; typing leaves the send button alone meanwhile.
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
        // its view, then injects. The click handlers rely on the mPresenter that this injection
        // sets.
        ChangePhoneComponent2.builder()
                .component(appComponent)
                .module(new ChangePhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("更换手机号");
        tvOldPhone = findViewById(R.id.tv_change_phone_old);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        etPhoneCode = findViewById(R.id.et_phone_code);
        btnSendCode = findViewById(R.id.btn_send_code);
        btnDone = findViewById(R.id.btn_done);
        // Reads the number on record from UserEntity when the screen opens, so the user sees which
        // number is being replaced.
        tvOldPhone.setText("当前手机号：" + UserEntity.getUser().getMobile());
        // The activity itself watches both fields, so any edit in either one reruns the Done
        // check.
        etPhoneNumber.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
        btnSendCode.setOnClickListener(this::onViewClicked);
        btnDone.setOnClickListener(this::onViewClicked);
    }

    /**
     * Send code: the new number must be filled and valid; the request carries the session token
     * and the new number. Done: code, current number and new number go to the presenter.
     */
    public void onViewClicked(View view) {
        // Read before the switch because both the send branch and the done branch pass it to the
        // presenter.
        String newPhone = etPhoneNumber.getText().toString();
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Empty is tested before the format check, so an empty field gets its own toast
                // rather than the invalid-number one. Either failure returns before any request is
                // made.
                if (TextUtils.isEmpty(newPhone)) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(newPhone)) {
                    showMessage("手机号输入有误");
                    return;
                }
                mPresenter.sendVerifyCode(UserEntity.getToken(), newPhone);
                break;
            case R.id.btn_done:
                // codeSent becomes true only in refresh, so Done is refused until a send has
                // succeeded on this screen.
                if (!codeSent) {
                    showMessage("请先获取验证码");
                    return;
                }
                // The current number is read from UserEntity at click time, not from the text
                // shown in tvOldPhone.
                mPresenter.changePhone(etPhoneCode.getText().toString(), UserEntity.getUser().getMobile(), newPhone);
                break;
            default:
                break;
        }
    }

    /**
     * Done needs an 11-character number and a 6-character code.
     */
    private void updateDoneButton() {
        // Only lengths are compared. For example, an 11-character number with the code 123456
        // enables Done, and deleting one code character disables it again.
        btnDone.setEnabled(etPhoneNumber.getText().toString().length() == 11
                && etPhoneCode.getText().toString().length() == 6);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field, so Done always matches the latest lengths.
        updateDoneButton();
    }

    /**
     * Called once the code has been sent: the send button counts down 90 s, then reads "重新发送".
     */
    @Override
    public void refresh() {
        codeSent = true;
        // Cancels any running countdown first, so a second send does not leave two timers writing
        // the same label.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Emits ticks 0 through 89, the first at once and then one per second, on RxJava's
        // computation scheduler. observeOn moves the callbacks to the main thread, which they need
        // in order to touch views. The stream completes right after tick 89.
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
        // refresh sets codeSent before it starts the timer, so the label here comes out as the
        // resend text.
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
