/*
 * Shows the signed-in merchant's profile (a name or status text, the mobile number and the area)
 * and a menu that opens settings, machine binding, rates, about, support call, area change and
 * privacy screens. The data is refreshed with mPresenter.loadUserInfo when the fragment resumes,
 * when it becomes visible, and when the "update_user_icon" or "login_status" events arrive.
 * showUserDetail then fills the labels and treats its second argument as a follow-up request: the
 * string "bindMachine", a Class to open, or a Boolean. Menu taps reach onViewClicked through
 * MineFragment_ViewBinding, which also fills the four view fields.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.UserInfoView;
import app.di.MineComponentImpl;
import app.di2.MineModule;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.MyBaseFragment;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.mvp.presenter.MinePresenter;
import com.zalravik.merchant.mvp.ui.activity.AboutActivity;
import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;
import com.zalravik.merchant.mvp.ui.activity.DYMerchantInfoActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;
import com.zalravik.merchant.mvp.ui.activity.WorkAreaActivity;

import navigation.ActivityNavigator;
import navigation.ClickUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

public class MineFragment extends MyBaseFragment<MinePresenter>
        implements UserInfoView {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mine_mobile)
    TextView tvMineMobile;
    @BindView(R.id.fl_setting)
    FrameLayout flSetting;
    @BindView(R.id.tv_mine_area)
    TextView tvMineArea;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * 名字超过10个字固定长度 并加省略号
     */
    private String name(String name){
        // The name must not be null. Names longer than 10 characters are cut to their first 10 and
        // get "..." added, so "abcdefghijkl" becomes "abcdefghij...". A name of 10 characters or
        // fewer is returned as it is.
        if(name.length() > 10)
            return name.substring(0,10)+"...";
        else
            return name;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserDetail(UserEntity data, Object object) {
        // The "bindMachine" request comes from the machine menu item. A machineStatus of 0 opens
        // the binding screen. Any other value passes the personal terminal page path to
        // SmallAppManager.checkSmallAppUpdate.
        if(object != null && "bindMachine".equals(object.toString())){
            if(data.getMachineStatus() == 0) {
                ActivityNavigator.start(BindMachineActivity.class);
            } else {
                SmallAppManager.checkSmallAppUpdate(getActivity(),"pages/personalTerminal/personalTerminal");
            }
        }
        // A Class argument is opened as a screen once the user data has been loaded.
        if(object != null && object instanceof Class)
            ActivityNavigator.open((Class)object);
        // Only the type is checked, so a Boolean of either value posts true under "home_welcome".
        if(object != null && object instanceof Boolean)
            EventBus.getDefault().post(true,"home_welcome");
        //更新用户信息
        int status = data.getStatus();
        // Status 1 shows the under-review text, and 0 or 3 shows the not-yet-opened text. Any
        // other value, such as 2, shows the real name shortened by name().
        if(status == 1){
            tvUserName.setText("商户开通审核中");
        }
        else if(status == 0 || status == 3){
            tvUserName.setText("暂未开通商户");
        }
        else {
            tvUserName.setText(name(data.getRealname()));
        }
        // The mobile number and area come from the stored UserEntity.getUser(), not from the data
        // argument.
        tvMineMobile.setText(UserEntity.getUser().getMobile());
        tvMineArea.setText(UserEntity.getUser().getFullName());
    }

    /**
     * The host activity must be a MyBaseActivity, or the cast throws ClassCastException. The same
     * holds for showLoading.
     */
    @Override
    public void hideLoading() {
        ((MyBaseActivity)getActivity()).hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The info is reloaded only when the fragment is being shown and a user is logged in.
        if(!hidden && UserEntity.isLogin())
            mPresenter.loadUserInfo(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment in a resumed activity skips the reload. onHiddenChanged covers it when
        // it is shown again.
        if(!isHidden())
            mPresenter.loadUserInfo(null);
    }

    @OnClick({R.id.fl_mine_merchant, R.id.fl_mine_rate, R.id.fl_mine_change_area,
            R.id.fl_mine_machine, R.id.fl_setting, R.id.fl_mine_about, R.id.fl_mine_call,
            R.id.fl_mine_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.fl_setting: {
                    // ClickUtil.isFastClick, keyed by the view id and the top activity, drops a
                    // repeated tap on settings.
                    if (ClickUtil.isFastClick(view.getId(), ActivityUtils.getTopActivity())) {
                        return;
                    }
                    ActivityNavigator.navigate(SettingActivity.class);
                }
                break;
                case R.id.fl_mine_machine: {
                    // Status 1 (under review) always goes to the auditing screen first. A verified
                    // user triggers a reload tagged "bindMachine", so showUserDetail decides
                    // between binding and the terminal page from fresh data. Everyone else is sent
                    // to add a merchant.
                    if(UserEntity.getUser().getStatus() == 1){
                        ActivityNavigator.start(MerchantAuditingActivity.class);
                        return;
                    }
                    if(UserEntity.isIdentify()) { //实名已认证
                        mPresenter.loadUserInfo("bindMachine");
                        return;
                    }
                    ActivityNavigator.start(DYAddMerchantActivity.class);
                    break;
                }
                case R.id.fl_mine_merchant: {
                    ActivityNavigator.open(DYMerchantInfoActivity.class);
                    break;
                }
                case R.id.fl_mine_rate: {
                    // Uses the same gate as the machine item. Verified users get the trade-rate
                    // web page with an empty title.
                    if(UserEntity.getUser().getStatus() == 1){
                        ActivityNavigator.start(MerchantAuditingActivity.class);
                        return;
                    }
                    if(UserEntity.isIdentify()) { //实名已认证
                        WebActivity.navigation(getActivity(), Constants.H5_TRADE_RATE,"");
                        return;
                    }
                    ActivityNavigator.start(DYAddMerchantActivity.class);
                    break;
                }
                case R.id.fl_mine_about: {
                    ActivityNavigator.start(AboutActivity.class);
                    break;
                }
                case R.id.fl_mine_call: {
                    // Dials the number saved under "sp_sys_data_service_tel" in SPUtils, or the
                    // service_tel string resource when nothing is saved.
                    PhoneUtils.dial(SPUtils.getInstance().getString("sp_sys_data_service_tel",getString(R.string.service_tel)));
                }
                break;
                case R.id.fl_mine_change_area: {
                    ActivityNavigator.open(WorkAreaActivity.class);
                }
                break;
                case R.id.fl_mine_privacy: {
                    WebActivity.navigation(getActivity(),Constants.H5_PROTOCOL, "用户协议与隐私政策");
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with a MineModule that holds this fragment as the view, then
        // injects into this fragment.
        MineComponentImpl
                .builder()
                .initialize(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        ((MyBaseActivity)getActivity()).showLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.check(message);
        showToastMessage(message);
    }

    /**
     * The info is reloaded only for a true event while a user is logged in.
     */
    @Subscriber(tag = "update_user_icon")
    public void updateUserIcon(boolean updateIcon){
        if(updateIcon && UserEntity.isLogin())
            mPresenter.loadUserInfo(null);
    }

    /**
     * A true login event reloads with the tag true. A Boolean reaching showUserDetail posts
     * "home_welcome".
     */
    @Subscriber(tag = "login_status") //更新登录状态
    public void updateLoginStatus(boolean status){
        if(status)
            mPresenter.loadUserInfo(true);
    }
}
