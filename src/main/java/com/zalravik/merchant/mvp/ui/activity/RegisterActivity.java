/*
 * Drives the registration screen: four watched input fields keep the register and send-code
 * buttons in step after every edit, and clicks pass local checks before the injected presenter
 * gets a register or sendCode call. When the intent carries a mobile number, that number is shown
 * read-only, the code row is hidden, and the raw number rather than the displayed text is sent on
 * register. Once reset, a PasswordView callback, is called, a 90-second countdown locks the send
 * button, and the shared countingDown flag stops text edits from re-enabling it early. A
 * non-cancelable dialog shown by showPasswordError has a yes button that submits the same register
 * request. Scanned invite codes arrive as bus events.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.RegexUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.RegisterPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import navigation.AmountFormatter;
import navigation.ClickUtil;
import navigation.PasswordUtils;

import app.di.RegisterComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.di2.RegisterModule;

import java.util.concurrent.TimeUnit;

import app.contract.PasswordView;
import event.EventMessage;
import com.jess.arms.di.component.AppComponent;

public class RegisterActivity extends MyBaseActivity<RegisterPresenter> implements PasswordView, TextWatcher {

    @BindView(R.id.et_invite_code)
    ClearEditText etInviteCode;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.fl_phone_code_container)
    FrameLayout flPhoneCodeContainer;

    /**
     * Built once in initDialog; showPasswordError shows it only when it is non-null, and
     * dialogMessage holds the dialog's message view.
     */
    DialogPlus dialog;
    TextView dialogMessage;

    /**
     * Countdown subscription created by reset; onDestroy disposes it so ticks stop touching views
     * after the screen is gone.
     */
    Disposable countdownDisposable;
    /**
     * Set by reset; it lets a register click pass without a token, and it switches the send button
     * to its resend label once the countdown ends.
     */
    boolean codeSent;
    /**
     * True from the first countdown tick until completion; while it is set, updateSendCodeButton
     * leaves the button alone, so edits cannot re-enable it mid-countdown.
     */
    boolean countingDown;

    private boolean pwdVisible;
    /**
     * Both are overwritten from intent extras in initData and may become null there; every read
     * goes through TextUtils.isEmpty, which treats null and empty alike.
     */
    private String loginToken = "";
    private String registerMobile = "";

    @BindView(R.id.iv_protocol_select)
    ImageView ivProtocolSelect;
    /**
     * Toggled by either protocol view; a register click is refused while this is false.
     */
    boolean protocolAgreed = false;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setDarkMode(this);
        setTitle("注册");
        // A non-empty registerMobile puts the screen in prefilled mode: the formatted number is
        // shown, editing is disabled and the code row is hidden.
        registerMobile = getIntent().getStringExtra("registerMobile");
        loginToken = getIntent().getStringExtra("loginToken");
        if (!TextUtils.isEmpty(registerMobile)) {
            etPhoneNumber.setText(AmountFormatter.formatMobile(registerMobile));
            etPhoneNumber.setEnabled(false);
            flPhoneCodeContainer.setVisibility(View.GONE);
        }
        // The activity itself watches all four fields, so any edit re-evaluates both buttons and
        // the password eye icon.
        etInviteCode.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPassword.setEditFocusChangedListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
        initDialog();
        etPhoneCode.setClearImgVisible(false);
    }

    private void updateRegisterButton() {
        // Enabled only when the phone text has exactly 11 characters, a login token exists or the
        // code has exactly 6 characters, and the password has at least 6. Example: an 11-character
        // phone, no token, a 5-character code and an 8-character password give disabled; a sixth
        // code digit enables it.
        btnRegister.setEnabled(etPhoneNumber.getText().toString().length() == 11 &&
                (!TextUtils.isEmpty(loginToken) || etPhoneCode.getText().toString().length() == 6) &&
                etPassword.getText().toString().length() >= 6);
    }

    private void updateSendCodeButton() {
        // Skipped during a countdown; otherwise restores the enabled look, with the label chosen
        // by whether a code was already sent.
        if (!countingDown) {
            btnSendCode.setEnabled(true);
            btnSendCode.setBackgroundResource(R.drawable.shape_login_send_code_enable);
            btnSendCode.setText(codeSent ? "重新发送" : "获取验证码");
            btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.login_send_code_enable));
        }
    }

    private void initDialog() {
        // A centered, non-cancelable dialog on a transparent background; its button clicks go to
        // onDialogButtonClicked.
        dialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onDialogButtonClicked(dialog, view))
                .create();
        dialogMessage = (TextView) dialog.findViewById(R.id.message);
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        // The eye icon shows only while the password field has focus and holds text.
        if (hasFocus && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    private void onDialogButtonClicked(DialogPlus dialog, View view) {
        switch (view.getId()) {
            // Confirming sends the same register request as the register button, with the same
            // choice of stored or typed mobile, but without the code, protocol and strength checks
            // that button runs first.
            case R.id.yes:
                dialog.dismiss();
                mPresenter.register(etInviteCode.getText().toString(), TextUtils.isEmpty(registerMobile) ? etPhoneNumber
                        .getText().
                                toString() : registerMobile, etPassword.getText().toString(), etPhoneCode.getText().toString(), "");
                break;
            case R.id.no:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterComponent.builder().component(appComponent).module(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public void reset() {
        // Emits 90 values, 0 to 89, one second apart starting at once. onCountdownTick shows 90
        // minus the value, so the label runs from 90s to 1s before completion restores the button.
        codeSent = true;
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(time -> onCountdownTick(time))
                .doOnComplete(() -> onCountdownFinished())
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any further ticks and the completion callback.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void showPasswordError(String msg) {
        if (dialog != null) {
            // Reuses the single dialog built in initDialog and replaces only its message text.
            dialogMessage.setText(msg);
            dialog.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoadingDialog();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.iv_invite_scan, R.id.btn_register, R.id.btn_send_code, R.id.ll_login_btn, R.id.tv_protocol, R
            .id.tv_privacy, R.id.tv_protocol_select, R.id.iv_pwd_look, R.id.iv_protocol_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                if (ClickUtil.isFastClick(view, this)) {
                    return;
                }
                // Checks run in order and stop at the first failure: a code must have been sent
                // unless a login token exists, the protocol must be agreed, and then the password
                // must pass PasswordUtils.isStrong.
                if (!codeSent && TextUtils.isEmpty(loginToken)) {
                    showMessage("请先获取验证码");
                    return;
                }
                if (!protocolAgreed) {
                    showMessage("请同意用户协议与隐私政策");
                    return;
                }
                if (!PasswordUtils.isStrong(etPassword.getText().toString())) {
                    showMessage(getString(R.string.pwd_no_strong_enough_tip));
                    return;
                }
                // In prefilled mode the stored registerMobile is sent, because the disabled field
                // holds the formatted display text; the last argument is always empty here.
                mPresenter.register(etInviteCode.getText().toString(), TextUtils.isEmpty(registerMobile) ? etPhoneNumber
                        .getText().
                                toString() : registerMobile, etPassword.getText().toString(), etPhoneCode.getText()
                        .toString(), "");
                break;
            case R.id.btn_send_code:
                if (ClickUtil.isFastClick(view, this)) {
                    return;
                }
                // Empty input is checked first, so the user gets that message before the RegexUtils
                // format check.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }
                // Passing validation only requests the code; the countdown starts later, when
                // reset is called.
                mPresenter.sendCode(etInviteCode.getText().toString(), etPhoneNumber.getText().toString());
                break;

            case R.id.ll_login_btn: //登录
                finish();
                break;
            //协议
            case R.id.tv_protocol:
                if (ClickUtil.isFastClick(view, this)) {
                    return;
                }
                WebActivity.navigation(this, Constants.H5_PROTOCOL, "用户协议");
                break;
            case R.id.tv_privacy:
                if (ClickUtil.isFastClick(view, this)) {
                    return;
                }
                WebActivity.navigation(this, Constants.H5_PRIVACY, "隐私政策");
                break;
            case R.id.tv_protocol_select:
            case R.id.iv_protocol_select:
                // The text and the icon flip the same flag, and the image follows its new state.
                if (protocolAgreed) {
                    ivProtocolSelect.setImageResource(R.mipmap.btn_pay_nor);
                    protocolAgreed = false;
                } else {
                    ivProtocolSelect.setImageResource(R.mipmap.btn_bottom_agree_select);
                    protocolAgreed = true;
                }
                break;
            case R.id.iv_pwd_look:
                if (!pwdVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_visible);
                    pwdVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_invisible);
                    pwdVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in any watched field, so typing in another field hides the icon, because
        // the password field then lacks focus.
        if (etPassword.hasFocus() && etPassword.getText().toString().length() > 0) {
            ivPwdLook.setVisibility(View.VISIBLE);
        } else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit in any of the four fields, so both buttons always reflect the
        // current text.
        updateSendCodeButton();
        updateRegisterButton();
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    private void onCountdownTick(Long time) throws Exception {
        // unbind nulls the button field, so ticks that arrive after teardown return without
        // touching views.
        if (btnSendCode == null) {
            return;
        }
        countingDown = true;
        btnSendCode.setEnabled(false);
        // Example: value 0 shows 90s and value 89 shows 1s.
        btnSendCode.setText(90 - time + "s");
    }

    private void onCountdownFinished() throws Exception {
        if (btnSendCode == null) {
            return;
        }
        countingDown = false;
        // countingDown must be cleared first, or updateSendCodeButton would skip the restore.
        updateSendCodeButton();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a focused EditText loses focus and the keyboard is hidden when the
        // touch falls outside the visible rectangle of the field's parent. Touches inside that
        // rectangle leave focus as it is, and the event is always dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 扫码结果
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        Logger.log("登录页接收消息----->" + event.getTag());
        switch (event.getTag()) {
            case "tag_scan_referKey": //扫码邀请码结果
                // A scanned invite code fills the invite field and puts the cursor at its end;
                // other tags are only logged.
                etInviteCode.setText(event.getData().toString());
                etInviteCode.setSelection(event.getData().toString().length());
                break;
        }
    }
}
