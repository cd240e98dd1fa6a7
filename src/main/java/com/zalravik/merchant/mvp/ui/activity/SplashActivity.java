/*
 * Launch screen that decides where the app goes after start-up. initData reads push extras, asks
 * the presenter for an update check and cached system data, and starts two timers. At 1 s the
 * presenter's navigateNext runs. At 4 s the update page opens if showInfoUpdate has stored update
 * info by then. The presenter calls clearInfo to continue into enterNextPage. Tapping the ad image
 * uses a banner, and tapping skip goes straight to enterNextPage. onDestroy disposes the
 * subscriptions it holds.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.BannerClickHandler;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.presenter.SplashPresenter;

import com.jess.arms.di.component.AppComponent;

import app.contract.InfoView;

import app.di.DaggerSplashComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import utils.Logger;

import me.jessyan.autosize.internal.CancelAdapt;

import navigation.ActivityNavigator;
import navigation.NoticeNavigator;
import util.TimeUtil;

/**
 * 应用闪屏页
 */

public class SplashActivity extends MyBaseActivity<SplashPresenter> implements InfoView, CancelAdapt {


    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_adv_jump)
    TextView tvAdvJump;
    @BindView(R.id.rl_adv)
    LinearLayout rlAdv;
    /**
     * Holds the 1-second timer; onDestroy disposes it so navigateNext cannot run on a destroyed
     * activity.
     */
    Disposable loginTimerSubscription;
    /**
     * Holds the 4-second timer that runs showUpdateIfNeeded.
     */
    Disposable jumpTimerSubscription;
    Disposable advJumpSubscription;
    Disposable splashSubscription;

    /**
     * Set only by showInfoUpdate. A null value when the 4-second timer fires means no update page.
     */
    UpdateInfoBean updateInfo;

    /**
     * The ad click does nothing while this is null.
     */
    BannerBean banner;
    private int noticeType;
    private int productId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection that supplies mPresenter, which initData calls right away.
        DaggerSplashComponent
                .builder()
                .initialize(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Removes the window background so only the splash layout is drawn.
        getWindow().getDecorView().setBackground(null);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt gives 0 when the key is absent, and enterNextPage treats 0 as no product.
            productId = extras.getInt("productId");
            notice = (NoticeBean) extras.getSerializable("noticeBean");
        }
        // Falls back to the field's current value, which is 0 on a fresh activity.
        noticeType = getIntent().getIntExtra("noticeType", noticeType);

        // The result reaches showInfoUpdate. It counts only if it arrives before the 4-second
        // timer; a reply at 5 s is ignored, because the timer has already returned on null.
        mPresenter.checkUpdate();

        // Both timers start before the task-root check below, so they exist even when that check
        // finishes the activity.
        loginTimerSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchHomeData);
        jumpTimerSubscription = Observable.timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUpdateIfNeeded);

        // A launcher start while the app's task already has other activities just closes this
        // splash, which brings back the existing screen instead of restarting the flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Statistics collection is authorized only once the first-install flag is true; an absent
        // flag counts as false.
        mPresenter.cacheSysData();
        //百度统计授权后才能收集统计信息
        StatService.setAuthorizedState(this, SPUtils.getInstance().getBoolean("sp_app_is_first_install", false));
    }

    /**
     * The timer's tick value is ignored; only the 1-second delay matters.
     */
    private void fetchHomeData(Long aLong) throws Exception {
        mPresenter.navigateNext();
    }

    private void showUpdateIfNeeded(Long aLong) throws Exception {
        if (updateInfo == null) return;
        // With no latest edition, the ignore time is reset to 0 and the installed version name is
        // saved as the latest.
        if (updateInfo.getLastEdition() == null) {
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", AppUtils.getAppVersionName());
        } else {
            // Stays on the splash flow when the user ignored exactly this version number and the
            // ignore time is still inside TimeUtil's period.
            if (SPUtils.getInstance().getString("sp_ignore_version_name").equals(updateInfo.getLastEdition().getNumber()) &&
                    TimeUtil.isWithinPeriod(SPUtils.getInstance().getLong("sp_ignore_time")))
                return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("updateInfoBean", updateInfo);
            Intent intent = new Intent(this, UpdateActivity.class);
            // The update page opens in a new task, and the splash finishes with a fade so that it
            // does not remain underneath.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            startActivity(intent);
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void showInfoUpdate(UpdateInfoBean updateInfoBean) {
        // Only stored here; the 4-second timer decides whether to show it.
        this.updateInfo = updateInfoBean;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        showToastMessage(message);
    }

    @Override
    public void clearInfo() {
        // The presenter's signal to leave the splash, handled the same way as tapping skip.
        enterNextPage();
    }

    @Override
    public void killMyself() {
        InfoView.super.killMyself();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied whenever the window regains focus, for example after a dialog or the system bars
        // have shown, so the splash stays full screen.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @OnClick({R.id.tv_adv_jump, R.id.iv_adv})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.iv_adv:
                if (banner != null) {
                    // Without the home page in the stack, the banner is handed to login to be
                    // handled after login. Otherwise the banner is opened at once.
                    if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                        //如果还没有进入首页则进入登陆界面，并把banner传给登陆界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("banner", banner);
                        ActivityNavigator.startWithBundle(LoginActivity.class, bundle);
                        Logger.log("进入首页");
                    } else {
                        // 如果已经进入了首页则直接处理banner跳转
                        BannerClickHandler.handleBannerClick(banner);
                        Logger.log("进入闪屏页banner");
                    }
                    // Cancels the ad countdown, if one is running, so it cannot navigate after the
                    // banner has already done so.
                    if (advJumpSubscription != null) {
                        advJumpSubscription.dispose();
                    }
                }
                break;
            case R.id.tv_adv_jump:
                enterNextPage();
                break;
        }
    }

    /**
     * A user who is not logged in always goes to login. For a logged-in user, the login page
     * launches if the home page is not open yet. Otherwise the push notice is opened, or a bare
     * product id only shows a message.
     */
    private void enterNextPage() {
        if (!UserEntity.isLogin()) {
            ActivityNavigator.start(LoginActivity.class);
        } else {
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                //如果还没有进入首页则进入登陆界面
                ActivityNavigator.launch(LoginActivity.class);
            } else {
                // 如果已经进入了首页则直接校验是否有push传的参数，进行相应的跳转
                if (notice != null) {
                    // A notice from the launch extras takes priority over a bare product id.
                    NoticeNavigator.navigate(this, notice);
                } else if (productId != 0) {
                    showMessage("请到我的业务线查看是否开通当前业务线");
                }
            }
        }
    }

    /**
     * Filled from the launch extras in initData; null when the app was not opened from a push
     * notice.
     */
    NoticeBean notice;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each disposable is checked before disposing, because any of them may never have been
        // assigned.
        if (advJumpSubscription != null && !advJumpSubscription.isDisposed()) {
            advJumpSubscription.dispose();
        }
        if (loginTimerSubscription != null && !loginTimerSubscription.isDisposed()) {
            loginTimerSubscription.dispose();
        }
        if (splashSubscription != null && !splashSubscription.isDisposed()) {
            splashSubscription.dispose();
        }
    }

}
