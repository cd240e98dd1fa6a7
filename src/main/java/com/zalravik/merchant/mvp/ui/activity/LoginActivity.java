/*
 * Login screen offering two modes: SMS-code login and password login. `initData` clears earlier
 * user data and wires the text watchers and focus listener. It builds the code dialog, shows a
 * privacy consent dialog until the user accepts it, and restores saved credentials. Clicks reach
 * `onViewClicked`, which validates input and calls the presenter. The presenter answers through
 * the view callbacks `showProgress`, `hideProgress`, `showEmpty` and `hideEmpty`, which start
 * 90-second countdowns and show or dismiss the code dialog. `loginMode`, `codeSent`,
 * `savePwdChecked` and the two counting flags together decide which controls are visible and
 * enabled.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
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

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.presenter.LoginPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import navigation.ActivityNavigator;
import navigation.AmountFormatter;
import navigation.ClickUtil;

import app.di.DaggerLoginComponent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.di2.LoginModule;

import java.util.concurrent.TimeUnit;

import app.contract.ScanView;

import com.jess.arms.di.component.AppComponent;

/**
 * The activity registers itself as the TextWatcher of all three input fields. `onTouch` hides the
 * soft keyboard on any view it is attached to, and it returns false so the touch still reaches
 * that view.
 */
public class LoginActivity extends MyBaseActivity<LoginPresenter> implements ScanView, TextWatcher, View.OnTouchListener {

    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.fl_pwd_container)
    FrameLayout flPwdContainer;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.fl_phone_code)
    FrameLayout flPhoneCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.fl_save_pwd_container)
    FrameLayout flSavePwdContainer;
    @BindView(R.id.iv_save_pwd_status)
    ImageView ivSavePwdStatus;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.iv_pwd_look)
    ImageView ivPwdLook;

    /**
     * 0 means SMS-code mode and 1 means password mode. `initData` calls `switchLoginType` once,
     * which flips 0 to 1, so the screen always opens in password mode.
     */
    private int loginMode = 0;//默认验证码登录
    private boolean isPwdVisible;
    /**
     * Set to true only by `showProgress`. Until then, a login attempt in code mode is refused, and
     * the send button reads as a first request rather than a resend.
     */
    boolean codeSent;
    /**
     * Loaded from the "isSavePwd" preference and toggled by the save-password row. It is passed as
     * the last argument of every `mPresenter.login` call.
     */
    boolean savePwdChecked;
    /**
     * Built once in `initSendCodeDialog`. The three dialog child views below are looked up from it
     * at that time and reused for every showing.
     */
    private DialogPlus codeDialog;
    private ClearEditText dialogPhoneCodeEdit;
    private TextView dialogSendCodeButton;
    private TextView dialogMobileText;
    public static boolean isActive;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Closes every other activity, so this screen is the only one left in the app.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(LoginActivity.class);
        com.jaeger.library.StatusBarUtil.setDarkMode(this);
        //清除之前的残留数据
        UserEntity.clearUserData();

        setTitle("");

        // Runs before the watchers are attached. It sets the initial visibility of the fields and
        // the enabled state of the login button.
        switchLoginType();
        etPhoneNumber.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPhoneCode.addTextChangedListener(this);
        // Mirrors the rule in `onTextChanged`: the eye icon is visible only while the password
        // field has focus and is not empty.
        etPassword.setEditFocusChangedListener((view, hasFoucs) -> {//密码输入框焦点变化监听
            onPasswordFocusChanged(view, hasFoucs);
        });

        // The dialog must exist before `showEmpty`, `hideProgress` or `onSendCodeDialogClick`
        // touch its views.
        initSendCodeDialog();

        //首次安装
        if (!SPUtils.getInstance().getBoolean("sp_app_is_first_install", false)){
            // The dialog cannot be cancelled, so only its agree or decline buttons close it. The
            // flag is written only on agree, so the dialog reappears on every launch until the
            // user accepts.
            DialogPlus mPrivacyDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_home_privacy_tip))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentBackgroundResource(R.color.public_color_transparent)
                    .setOnClickListener((dialog, view)->{
                        onPrivacyDialogClick(dialog, view);
                    }).create();
            TextView tvPrivacyContent = (TextView) mPrivacyDialog.findViewById(R.id.tv_home_privacy_content);
            tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacyContent.setText(new SpanUtils()
                    .append("感谢您选择示例商城！")
                    .appendLine()
                    .append("我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，也依照最新的法律法规与政策监管要求，向您进行用户协议与隐私政策的说明。请您仔细阅读")
                    .append("《用户协议》")
                    .setForegroundColor(Color.parseColor("#C40C24"))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Ignores a tap that follows the previous one too quickly, so the same
                            // web page is not opened twice.
                            if (ClickUtil.isFastClick(view, LoginActivity.this)){
                                return;
                            }
                            WebActivity.navigation(LoginActivity.this,Constants.H5_PROTOCOL,"用户协议与隐私政策");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Removes the underline and shadow from the link text. The transparent
                            // highlight keeps a tapped link from staying tinted.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                            tvPrivacyContent.setHighlightColor(Color.TRANSPARENT);
                        }
                    })
                    .append("和")
                    .append("《隐私政策》")
                    .setForegroundColor(Color.parseColor("#C40C24"))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (ClickUtil.isFastClick(view, LoginActivity.this)){
                                return;
                            }
                            WebActivity.navigation(LoginActivity.this,Constants.H5_PROTOCOL,"用户协议与隐私政策");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                            tvPrivacyContent.setHighlightColor(Color.TRANSPARENT);
                        }
                    })
                    .append("，如您对其无异议，请点击“同意并继续”，开始使用我们的产品与服务。")
                    .create());
            mPrivacyDialog.show();
        }
        // When saving was chosen earlier, the stored mobile and password are filled in. Filling
        // them fires the text watchers, which updates the login button.
        savePwdChecked = SPUtils.getInstance().getBoolean("isSavePwd",false);
        if (savePwdChecked) {
            ivSavePwdStatus.setImageResource(R.mipmap.btn_bottom_agree_select);
            etPhoneNumber.setText(SPUtils.getInstance().getString("mobile"));
            etPassword.setText(SPUtils.getInstance().getString("password"));
        } else {
            ivSavePwdStatus.setImageResource(R.mipmap.btn_address_nor);
        }
        Logger.debug("uniId---->" + DeviceUtils.getUniqueDeviceId());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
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
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    /**
     * Called only when the user agrees in the privacy dialog. It turns on the statistics and
     * collection SDKs' authorized state.
     */
    private void setPrivacyAuthorized(){
        StatService.setAuthorizedState(this,true);
        JCollectionAuth.setAuth(this,true);
    }

    @OnClick({2131296773, 2131297314, 2131296389, 2131296827, 2131297338, 2131296396, 2131296764, 2131296661})
    public void onViewClicked(View view) {
        // One handler for every bound view, dispatched by view id. Most branches first drop taps
        // that come too fast.
        switch (view.getId()) {
            case R.id.btn_login:{
                if (ClickUtil.isFastClickById(view.getId(),this)){
                    return;
                }
                // In code mode a login is refused until a code has been requested successfully,
                // which `showProgress` records in `codeSent`.
                if (loginMode==0 && !codeSent){
                    showMessage("请先获取验证码");
                    return;
                }
                // Only one credential is sent per mode. In mode 1 the code slot is an empty
                // string, and in mode 0 the password slot is. The five further parameters are
                // always empty strings.
                mPresenter.login(etPhoneNumber.getText().toString(),
                        (loginMode==0)?"":etPassword.getText().toString(),
                        (loginMode==0)?etPhoneCode.getText().toString():"",
                        "","","","","",savePwdChecked);
            }break;

            case R.id.tv_forget_pwd:{
                if (ClickUtil.isFastClickById(view.getId(),this)){
                    return;
                }
                ActivityNavigator.start(ForgetPwdActivity.class);
            }break;

            case R.id.tv_login_type:{
                switchLoginType();
            }break;

            case R.id.ll_register_btn:{
                if (ClickUtil.isFastClickById(view.getId(),this)){
                    return;
                }
                ArmsUtils.startActivity(RegisterActivity.class);
            }break;

            case R.id.fl_save_pwd_container:
                // Changes only the icon and the local flag. The choice takes effect when the flag
                // is passed to the next `login` call.
                if (!savePwdChecked){
                    ivSavePwdStatus.setImageResource(R.mipmap.btn_bottom_agree_select);
                    savePwdChecked = true;
                } else {
                    ivSavePwdStatus.setImageResource(R.mipmap.btn_address_nor);
                    savePwdChecked = false;
                }
                break;
            case R.id.iv_pwd_look: {//密码可视化
                // Swaps between plain and masked text. Changing the transformation moves the
                // cursor, so `setSelection` puts it back at the end of the text.
                if (!isPwdVisible) {
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_visible);
                    isPwdVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdLook.setImageResource(R.mipmap.btn_mine_eye_invisible);
                    isPwdVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword.setSelection(etPassword.getText().toString().length());
            }break;
            case R.id.btn_send_code:{
                if (ClickUtil.isFastClickById(view.getId(),this)){
                    return;
                }
                // The empty check comes first so that an empty field and a malformed number get
                // different messages.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }else if (!RegexUtils.isMobileExact(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入有误");
                    return;
                }

                mPresenter.requestLoginCode(etPhoneNumber.getText().toString());
            }break;
            // A tap on the logo opens ChangeApiActivity.
            case R.id.iv_login_logo:{//服务器切换（调试页）
                if (ClickUtil.isFastClickById(view.getId(),this)){
                    return;
                }
                ActivityNavigator.start(ChangeApiActivity.class);
            }break;
            default:break;
        }
    }

    @Override
    public void showProgress() {
        // Records that a code was sent, then ticks 0 to 89 once a second, starting at once. The
        // button shows "90s", "89s" … "1s", and on completion the counting flag clears and the
        // button is re-enabled.
        codeSent = true;
        sendCodeTimer = Flowable.intervalRange(0,90,0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    updateSendCodeCountdown(aLong);
                })
                .doOnComplete(() -> {
                    onSendCodeCountdownFinished();
                })
                .subscribe();
    }

    @Override
    public void hideProgress() {
        // Disposes any running dialog countdown before starting a new one, so resending from the
        // dialog never leaves two timers updating the same button.
        if (dialogTimer!=null){
            dialogTimer.dispose();
            dialogTimer = null;
        }
        dialogTimer = Flowable.intervalRange(0,90,0,1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    updateDialogCountdown(aLong);
                })
               .doOnComplete(() -> {//倒数完成回调
                   onDialogCountdownFinished();
               })
               .subscribe();
    }

    @Override
    public void showEmpty() {
        // The mobile number is passed through `formatMobile` before it is shown in the dialog's
        // message.
        dialogMobileText.setText("已向"+ AmountFormatter.formatMobile(etPhoneNumber.getText().toString())+"发送短信验证码");
        codeDialog.show();
    }

    @Override
    public void hideEmpty() {
        // The null check lets this run even if the dialog was never built.
        if (codeDialog != null){
            codeDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Each timer has a counting flag. The flag is true from the first tick until completion, and
     * while it is set the reset methods leave the button disabled.
     */
    Disposable sendCodeTimer;
    boolean isSendCodeCounting;
    Disposable dialogTimer;
    boolean isDialogCounting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for all three watched fields, but only the password field's focus and length
        // decide whether the eye icon shows.
        if (etPassword.hasFocus()){
            if(etPassword.getText().toString().length()>0) {
                ivPwdLook.setVisibility(View.VISIBLE);
            }else {
                ivPwdLook.setVisibility(View.GONE);
            }
        }else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // After any edit in any of the three fields, the login button is recomputed and the
        // send-code button is restored if no countdown is running.
        updateLoginButton();
        resetSendCodeButton();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInput(this);
        return false;
    }

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the hint.
     */
    long lastBackPressTime;
    @Override
    public void onBackPressed() {
        long currentPressedTime = System.currentTimeMillis();
        //如果不是规定时间内连续按下多次（这里是双击），跳过
        if (currentPressedTime - lastBackPressTime > 2000) {
            showToastMessage("再按一次退出"+ArmsUtils.getString(getApplicationContext(), R.string.app_name));
            //将本次的按下的时间赋值给上次按下时间
            lastBackPressTime = currentPressedTime;
            return;
        }
        //否则父类响应该按下事件
        super.onBackPressed();
        // After the default back handling, every remaining activity is finished as well, which
        // closes the app.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked. The edit text's parent bounds are used, so
        // taps inside the parent, such as on a sibling icon, keep the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//获取当前获得焦点的View
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect balanceRect = new Rect();
                ((View) view.getParent()).getGlobalVisibleRect(balanceRect);
                //若触摸点不在输入框区域内，隐藏键盘
                if (!balanceRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    //隐藏键盘
                    view.clearFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive=false;
    }

    /**
     * 切换密码登录与验证码登录
     */
    private void switchLoginType(){
        // Toggles the mode and the matching controls. Example: from mode 1, the password row, the
        // forgot link and the save-password row are hidden and the code row is shown. The password
        // container is set twice here, and the last value, GONE, is the one that holds.
        if (loginMode==0){
            loginMode = 1;
            flPwdContainer.setVisibility(View.VISIBLE);
            flPhoneCode.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            flPwdContainer.setVisibility(View.VISIBLE);
            tvLoginType.setText("验证码登录");
            flSavePwdContainer.setVisibility(View.VISIBLE);
        }else {
            loginMode = 0;
            flPwdContainer.setVisibility(View.INVISIBLE);
            flPhoneCode.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.INVISIBLE);
            flPwdContainer.setVisibility(View.GONE);
            tvLoginType.setText("密码登录");
            flSavePwdContainer.setVisibility(View.INVISIBLE);
        }
        // Recomputed here because the enable rule depends on `loginMode`.
        updateLoginButton();
    }

    private void resetDialogCodeButton(){
        // While the dialog countdown runs, the button is left disabled. Afterwards it always reads
        // as a resend.
        if (!isDialogCounting){
            dialogSendCodeButton.setEnabled(true);
            dialogSendCodeButton.setBackgroundResource(R.drawable.shape_login_send_code_enable);
            dialogSendCodeButton.setText("重新发送");
            dialogSendCodeButton.setTextColor(ArmsUtils.getColor(this, R.color.login_send_code_enable));
        }
    }

    private void updateLoginButton(){
        // Example: an 11-digit phone number with the password "abc123" (6 characters) enables the
        // button in mode 1. In mode 0 the code must be exactly 6 characters, so "12345" keeps the
        // button disabled.
        btnLogin.setEnabled(etPhoneNumber.getText().toString().length()==11&&(loginMode==1?etPassword.getText().toString().length()>=6:etPhoneCode.getText().toString().length()==6));
    }

    private void resetSendCodeButton(){
        // The label depends on `codeSent`, so after the first successful request the idle button
        // reads as a resend.
        if (!isSendCodeCounting){
            btnSendCode.setEnabled(true);
            btnSendCode.setBackgroundResource(R.drawable.shape_login_send_code_enable);
            btnSendCode.setText(codeSent?"重新发送":"获取验证码");
            btnSendCode.setTextColor(ArmsUtils.getColor(this, R.color.login_send_code_enable));
        }
    }

    private void initSendCodeDialog(){
        codeDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_login_send_code_tip))
                .setGravity(Gravity.CENTER)
                .setMargin(ConvertUtils.dp2px(46), 0, ConvertUtils.dp2px(46), 0)//内容距离边缘距离
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view)->{
                    onSendCodeDialogClick(dialog, view);
                }).create();
        dialogSendCodeButton = (TextView) codeDialog.findViewById(R.id.btn_dialog_login_send_code);
        dialogMobileText = (TextView) codeDialog.findViewById(R.id.tv_dialog_login_mobile);
        dialogPhoneCodeEdit = (ClearEditText) codeDialog.findViewById(R.id.et_dialog_login_phone_code);
    }

    private void onPasswordFocusChanged( View v,  boolean hasFocus){
        if (hasFocus){
            if(etPassword.getText().toString().length()>0) {
                ivPwdLook.setVisibility(View.VISIBLE);
            }else {
                ivPwdLook.setVisibility(View.GONE);
            }
        }else {
            ivPwdLook.setVisibility(View.GONE);
        }
    }

    private void onPrivacyDialogClick(DialogPlus dialog, View view){
        switch (view.getId()){
            // Agreeing stores the flag so the dialog is skipped on later launches, then enables
            // the SDKs. Declining exits the whole app.
            case R.id.tv_home_privacy_yes:
                dialog.dismiss();
                SPUtils.getInstance().put("sp_app_is_first_install",true);
                //激活SDK
                setPrivacyAuthorized();
                break;
            case R.id.tv_home_privacy_no:
                AppUtils.exitApp();
                break;
        }
    }

    private void onSendCodeDialogClick(DialogPlus dialog, View view){
        switch (view.getId()){
            case R.id.btn_dialog_login_confirm:
                // Requires exactly six characters, then logs in by code using the phone number
                // from the main screen.
                if (dialogPhoneCodeEdit.getText().toString().length()!=6){
                    showMessage("请输入正确验证码");
                    return;
                }
                mPresenter.login(etPhoneNumber.getText().toString(),"",dialogPhoneCodeEdit.getText().toString(),"","","","","",savePwdChecked);
                break;
            case R.id.btn_dialog_login_send_code:
                // Resending from the dialog calls `requestVerifyCode`, whereas the main button
                // calls `requestLoginCode`.
                mPresenter.requestVerifyCode(etPhoneNumber.getText().toString());
                break;
            case R.id.iv_dialog_login_close:
                // Closing clears the typed code, so the next showing starts empty.
                dialogPhoneCodeEdit.setText("");
                codeDialog.dismiss();
                break;
        }
    }

    /**
     *弹框倒计时
     */
    private void updateDialogCountdown(Long aLong) throws Exception {
        // Returns early if the button reference is already null, so a late tick does nothing.
        if (dialogSendCodeButton==null){
            return;
        }
        isDialogCounting = true;
        dialogSendCodeButton.setEnabled(false);
        // Example: the first tick (`aLong` 0) shows "90s", and the last tick (`aLong` 89) shows
        // "1s".
        dialogSendCodeButton.setText((90 - aLong) + "s");
        dialogSendCodeButton.setBackgroundResource(R.drawable.shape_login_send_code_enable);
        dialogSendCodeButton.setTextColor(Color.parseColor("#EED1AA"));
    }

    private void onDialogCountdownFinished() throws Exception {
        if (dialogSendCodeButton==null){
            return;
        }
        // The flag must be cleared before `resetDialogCodeButton`, which does nothing while
        // counting is flagged.
        isDialogCounting = false;
        resetDialogCodeButton();
    }

    /**
     *  发送验证码倒计时
     */
    private void updateSendCodeCountdown(Long aLong) throws Exception {
        if (btnSendCode ==null){
            return;
        }
        // The flag is set on every tick, so text changes that call `resetSendCodeButton` mid-count
        // cannot re-enable the button.
        isSendCodeCounting = true;
        btnSendCode.setEnabled(false);
        btnSendCode.setText((90 - aLong) + "s");
    }

    private void onSendCodeCountdownFinished() throws Exception {
        if (btnSendCode==null){
            return;
        }
        // The flag is cleared first so that `resetSendCodeButton` re-enables the button and picks
        // its label from `codeSent`.
        isSendCodeCounting = false;
        resetSendCodeButton();
    }
}
