/*
 * Settings screen that shows the current user's name, mobile number and work area, and gives
 * access to account pages, cache clearing and logout. Rendering always reads the shared UserEntity
 * rather than any argument. The screen renders once in initData, and again after each onResume,
 * when the presenter reloads the profile and calls showUserProfile. Every bound click goes through
 * onViewClicked, which drops fast repeat taps and then opens another page or a confirmation
 * dialog. The dialogs' buttons go to onClearCacheDialogClick or onLogoutDialogClick. Confirming
 * logout ends the session on the server, clears local user data, shows the login page and stops
 * push.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.MyBaseApp;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.RoundImageView;
import com.zalravik.merchant.mvp.presenter.SettingPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import com.jess.arms.di.component.AppComponent;

import app.contract.UserView;

import app.di.SettingComponentImpl;

import image.ImageCacheHelper;

import app.di2.SettingModule;

import org.simple.eventbus.EventBus;

import navigation.ActivityNavigator;
import navigation.ClickUtil;

/**
 * 设置资料
 */

public class SettingActivity extends MyBaseActivity<SettingPresenter> implements UserView {


    @BindView(R.id.iv_user_head)
    RoundImageView ivUserHead;
    @BindView(R.id.fl_user_head)
    FrameLayout flUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.fl_change_pwd)
    FrameLayout flChangePwd;
    @BindView(R.id.fl_clear_cache)
    FrameLayout flClearCache;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.fl_mobile)
    FrameLayout flMobile;
    @BindView(R.id.fl_user_name)
    FrameLayout flUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.fl_id_card)
    FrameLayout flIdCard;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.iv_work_area_arrow)
    ImageView ivWorkAreaArrow;
    @BindView(R.id.fl_wx_notify)
    FrameLayout flWxNotify;
    @BindView(R.id.tv_setting_remove)
    TextView tvSettingRemove;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component from the app component and a module bound to this activity, then
        // injects it; this fills mPresenter, which onResume and the logout dialog call.
        SettingComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned resource id is the layout for this screen; the fields above are bound
        // against it.
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("个人设置");
        // First render uses whatever UserEntity already holds, before the presenter's refresh in
        // onResume completes.
        refreshUserInfo();
    }

    /**
     * Status 1 takes priority over identification. With status 1 the name row reads as under
     * audit. Otherwise it shows the real name if the user is identified, or a not-yet-opened
     * placeholder if not.
     */
    private void refreshUserInfo() {
        if (UserEntity.getUser().getStatus() == 1)
            tvUserName.setText("商户开通审核中");
        else {
            tvUserName.setText(UserEntity.isIdentify() ? UserEntity.getUser().getRealname() : "暂未开通商户");
        }
        tvUserMobile.setText(UserEntity.getUser().getMobile());
        // An empty region shows only the arrow, which invites the user to pick one. This matches
        // fl_work_area, which opens the picker only while the region is empty.
        if (TextUtils.isEmpty(UserEntity.getUser().getRegionName())) {
            ivWorkAreaArrow.setVisibility(View.VISIBLE);
            tvWorkArea.setVisibility(View.GONE);
        } else {
            ivWorkAreaArrow.setVisibility(View.GONE);
            tvWorkArea.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvWorkArea.getLayoutParams();
            // 20 dp is converted to pixels for the current screen; at density 3.0 the right margin
            // becomes 60 px.
            params.rightMargin = ConvertUtils.dp2px(20);
            tvWorkArea.setLayoutParams(params);
            tvWorkArea.setText(UserEntity.getUser().getRegionName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on pages opened from here, such as a new phone
        // or work area, show up on return.
        mPresenter.loadUserInfo();
    }

    @Override
    public void showUserProfile(UserEntity user) {
        // The passed user is ignored; the view re-reads UserEntity, so the presenter's load must
        // already have updated it.
        refreshUserInfo();
    }

    @OnClick({R.id.fl_user_head, R.id.fl_change_pwd, R.id.fl_clear_cache, R.id.btn_logout, R.id.fl_mobile, R.id.fl_user_name, R.id.fl_address,
            R.id.fl_work_area, R.id.tv_protocol, R.id.tv_privacy, R.id.fl_pay_pwd})
    public void onViewClicked(View view) {
        // First guard, keyed by view id and the top activity. The protocol and privacy rows add a
        // second, view-based repeat check below.
        if (ClickUtil.isFastClick(view.getId(), ActivityUtils.getTopActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_protocol: {
                if (ClickUtil.isRepeatedClick(view, this))
                    return;
                WebActivity.navigation(this, Constants.H5_PROTOCOL, "用户协议");
                break;
            }
            case R.id.tv_privacy: {
                if (ClickUtil.isRepeatedClick(view, this))
                    return;
                WebActivity.navigation(this, Constants.H5_PRIVACY, "隐私政策");
                break;
            }
            case R.id.fl_work_area:
                // Once a region is set, this row does nothing when tapped.
                if (TextUtils.isEmpty(UserEntity.getUser().getRegionName())) {
                    ActivityNavigator.open(WorkAreaActivity.class);
                }
                break;
            case R.id.fl_mobile:
                // A merchant still under audit (status 1) sees the audit page instead of the
                // phone-change page.
                if (UserEntity.getUser().getStatus() == 1) {
                    ActivityNavigator.start(MerchantAuditingActivity.class);
                } else
                    ActivityNavigator.open(ChangePhoneActivity.class);
                break;
            case R.id.fl_change_pwd:
                ActivityNavigator.start(ChangePwdActivity.class);
                break;
            case R.id.fl_address:
                ActivityNavigator.open(MyAddressListActivity.class);
                break;
            case R.id.fl_pay_pwd:
                ActivityNavigator.start(SetPwdActivity.class);
                break;
            case R.id.fl_clear_cache:
                // The dialog's button taps go to onClearCacheDialogClick; the dialog's layout
                // supplies the yes and no ids.
                DialogPlus.newDialog(this)
                        .setContentHolder(new ViewHolder(R.layout.dialog_clear_cache))
                        .setGravity(Gravity.CENTER)    //设置 dialog 的显示位置
                        .setContentBackgroundResource(R.color.public_color_transparent)
                        .setOnClickListener((dialog, view1) -> onClearCacheDialogClick(dialog, view1))
                        .create()
                        .show();
                break;
            case R.id.btn_logout:
                DialogPlus.newDialog(this)    //传入上下文
                        .setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                        .setGravity(Gravity.CENTER)    //设置 dialog 的显示位置
                        .setContentBackgroundResource(R.color.public_color_transparent)
                        .setOnClickListener((dialog, view1) -> onLogoutDialogClick(dialog, view1))
                        .create()
                        .show();
                break;
        }
    }

    private void onClearCacheDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.yes:
                // The disk cache is cleared on this thread. The image cache is cleared on a new
                // thread, so the success toast can appear before that thread finishes.
                CacheDiskUtils.getInstance().clear();
                new Thread(this::clearDiskCache2).start();
                showToastMessage("清除缓存成功");
                dialog.dismiss();
                break;
            case R.id.no:
                dialog.dismiss();
                break;
        }
    }

    private void onLogoutDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.yes:
                // The token is read before clearUserData runs, so the unbind request still carries
                // the logged-in token.
                mPresenter.unbindDevice(UserEntity.getToken());
                UserEntity.clearUserData();
                // Finishes MainActivity before starting login, so back from login does not return
                // to the old home screen.
                ActivityUtils.finishActivity(MainActivity.class);
                ActivityNavigator.start(LoginActivity.class);
                // Subscribers registered for the "login_status" tag receive false as the
                // logged-out signal.
                EventBus.getDefault().post(false, "login_status");
                // Clears shown notifications, then stops JPush delivery for this install.
                JPushInterface.clearAllNotifications(MyBaseApp.getContext());
                JPushInterface.stopPush(this);
                break;
            case R.id.no:
                dialog.dismiss();
                break;
        }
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
        // Uses the interface's default implementation.
        UserView.super.killMyself();
    }

    /**
     * Runs on the background thread started from the clear-cache dialog.
     */
    private void clearDiskCache2() {
        ImageCacheHelper.get(this).clearDiskCache();
    }

}
