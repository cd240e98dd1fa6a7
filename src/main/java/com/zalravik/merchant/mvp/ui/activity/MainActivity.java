/*
 * Main screen of the merchant app: it shows one of three tab fragments (home, data, mine) in a
 * single container and runs two update flows, one for the app's own APK and one for the
 * mini-program package. initData builds the fragments, the tab strip and the update and permission
 * dialogs, handles a banner passed in the intent, then starts the DCUniMP SDK and asks the
 * presenter for mini-program update info using the stored package version. The presenter answers
 * through showAppUpdate, which fills and shows updateDialog, and through showForceUpdate, which
 * downloads a .wgt package and releases it to the SDK. Tab changes from clicks and event-bus tags
 * all go through switchTab, which keeps currentTab and the tab icons in step.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.MyBaseApp;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.app.view.BannerClickHandler;
import com.zalravik.merchant.app.view.RevealAnimLayout;
import com.zalravik.merchant.app.view.TabItemView;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.presenter.MainPresenter;
import com.zalravik.merchant.mvp.ui.fragment.DataFragment;
import com.zalravik.merchant.mvp.ui.fragment.HomeFragment;
import com.zalravik.merchant.mvp.ui.fragment.MineFragment;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import navigation.ActivityNavigator;

import download.ApkDownloader;
import download.DownloadListener;

import app.di.DaggerMainComponent;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

import app.di2.MainModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.contract.AppUpdateView;

import com.jess.arms.utils.ArmsUtils;
import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import com.jess.arms.di.component.AppComponent;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import org.simple.eventbus.Subscriber;

public class MainActivity extends MyBaseActivity<MainPresenter> implements AppUpdateView, DownloadListener {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;
    @BindView(R.id.tab)
    PageNavigationView bottomBar;

    /**
     * Created in initFragment; their position in fragments is the tab index.
     */
    HomeFragment homeFragment;
    Fragment mineFragment;
    Fragment dataFragment;

    /**
     * Index 0 home, 1 data, 2 mine; switchTab, pageListener and the event-bus subscribers all
     * index into this list with those numbers.
     */
    private List<Fragment> fragments;

    @BindView(R.id.fl_tab_data)
    FrameLayout flTabData;
    @BindView(R.id.fl_tab_home)
    FrameLayout flTabHome;
    /**
     * Built once in initData and reused by showAppUpdate and the download callbacks, which look up
     * its child views by id each time.
     */
    DialogPlus updateDialog;
    /**
     * Set by showAppUpdate from the latest edition and read by downloadApk, so it is only filled
     * once an update response has arrived.
     */
    private String downloadUrl;
    @BindView(R.id.iv_tab_data)
    ImageView ivTabData;
    @BindView(R.id.iv_tab_data_refresh)
    ImageView ivTabDataRefresh;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.iv_tab_home_refresh)
    ImageView ivTabHomeRefresh;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    /**
     * Both are written by showAppUpdate and read by onUpdateDialogClick when the user taps a
     * dialog button.
     */
    private String latestVersionName;
    private boolean forceUpdate;
    BannerBean banner;
    DialogPlus permissionDialog;
    @BindView(R.id.reveal_anim)
    RevealAnimLayout revealAnim;
    @BindView(R.id.view_shadow_bottom)
    View viewShadowBottom;
    /**
     * Full path of the APK being downloaded, built in downloadApk and handed to the installer in
     * onDownloadSuccess.
     */
    private String apkPath = "";

    /**
     * Maps the three tab frames to indexes 0, 1 and 2 for switchTab; the binding class routes
     * clicks here through debouncing listeners.
     */
    @OnClick({R.id.fl_tab_home, R.id.fl_tab_data, R.id.fl_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_tab_home://首页
                switchTab(0);
                break;
            case R.id.fl_tab_data://统计
                switchTab(1);
                break;
            case R.id.fl_tab_mine://我的
                switchTab(2);
                break;
            default:
                break;
        }
    }

    boolean sameTab = false;//是否在同一Tab页
    /**
     * Starts at 0 to match initFragment, which shows fragment 0 first.
     */
    int currentTab = 0;//默认首页

    /**
     * 底部三个Tab点击后的处理：0 首页，1 统计，2 我的
     * 统计页在审核中或未认证时跳转到对应页面
     *
     * @param tab
     */
    private void switchTab(int tab) {
        // Both checks return before currentTab is touched, so the previously selected tab and its
        // icons stay as they were; e.g. a merchant with status 1 tapping data opens the auditing
        // screen while home stays selected.
        if (UserEntity.getUser().getStatus() == 1 && tab == 1) { //商户信息审核
            ActivityNavigator.startActivity(MerchantAuditingActivity.class);
            return;
        }
        if (!UserEntity.isIdentify() && tab == 1) { //如果未认证，不允许跳至统计
            ActivityNavigator.startActivity(DYAddMerchantActivity.class);
            return;
        }
        // Tapping the current tab again (e.g. currentTab 0, tab 0) sets sameTab and skips the
        // fragment swap, but home still re-runs the update check below.
        if (currentTab == tab) { //如果再次选中的tab， 不进行切换Fragment
            sameTab = true;
        } else {
            sameTab = false;
            currentTab = tab;
        }
        if (!sameTab) {
            // Shows the chosen fragment and hides the rest of the list.
            FragmentUtils.showHide(fragments.get(tab), fragments);
            //根据tab进行状态判断
            if (tab == 0) {
                // The result comes back in showAppUpdate.
                mPresenter.checkLatestUpdate();
                StatusBarUtil.setDarkMode(this);
            } else if (tab == 1) {
                StatusBarUtil.setDarkMode(this);
            } else if (tab == 2) {
                StatusBarUtil.setDarkMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        } else {
            if (tab == 0) {
                mPresenter.checkLatestUpdate();
            }
        }
        // Icons are reset on every call, including a repeat tap; an index outside 0 to 2 leaves
        // them unchanged.
        switch (tab) {
            case 0://首页主页
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_slc);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_nor);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_nor);
                break;
            case 1://统计
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_nor);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_slc);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_nor);
                break;
            case 2://我的
                setTabIcon(ivTabHome, R.mipmap.btn_tab_home_nor);
                setTabIcon(ivTabData, R.mipmap.btn_tab_data_nor);
                setTabIcon(ivTabMine, R.mipmap.btn_tab_my_slc);
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        StatusBarUtil.setDarkMode(this);
        // Leaves this activity as the only one on the stack.
        ActivityUtils.finishOtherActivities(MainActivity.class);

        //标识授权
        StatService.setAuthorizedState(this, true);
        // Fragments must exist before the tab strip, since its listener indexes into the fragments
        // list.
        initFragment();
        initBottomBar();
        //首页检查更新
        updateDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.activity_update))
                .setCancelable(false).setGravity(Gravity.CENTER).setContentWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60.0F))
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onUpdateDialogClick(dialog, view)).create();
        // Non-cancelable dialog that only its "yes" button dismisses.
        permissionDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_course_permission_refused)).setGravity(Gravity.CENTER)
                .setCancelable(false).setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onPermissionDialogClick(dialog, view)).create();
        TextView tv_content = (TextView) permissionDialog.findViewById(R.id.tv_content);
        // When started with a serialized "banner" extra, its click target is handled at once.
        if (getIntent().getExtras() != null) {
            banner = (BannerBean) getIntent().getExtras().getSerializable("banner");
            if (banner != null)
                BannerClickHandler.handleBannerClick(banner);
        }
        //小程序初始化
        DCSDKInitConfig config = new DCSDKInitConfig.Builder().setCapsule(false).setEnableBackground(false).build();
        // If the SDK is already running, the check happens now; otherwise onSdkInitialized runs it
        // only after a successful initialize.
        if (DCUniMPSDK.getInstance().isInitialize()) {
            checkUpdate();
        } else {
            DCUniMPSDK.getInstance().initialize(MyBaseApp.myApp,
                    config,
                    isInit -> onSdkInitialized(isInit));
        }
    }

    private void initFragment() {
        //首页
        homeFragment = HomeFragment.newInstance();
        //统计
        dataFragment = DataFragment.newInstance();
        //我的
        mineFragment = MineFragment.newInstance();
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(homeFragment);//首页
            fragments.add(dataFragment); //统计
            fragments.add(mineFragment);//我的

        }
        // Adds all three fragments to main_frame and shows index 0.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.main_frame, 0);
    }


    /**
     * Builds the tab strip's three items and attaches {@link #pageListener} to it.
     */
    private void initBottomBar() {
        // Items are added in home, data, mine order, so strip indexes match the fragments list.
        NavigationController navigationController = bottomBar.custom()
                .addItem(newTabItem(R.mipmap.btn_tab_home_nor, R.mipmap.btn_tab_home_slc, "首页"))
                .addItem(newTabItem(R.mipmap.btn_tab_data_nor, R.mipmap.btn_tab_data_slc, "数据"))
                .addItem(newTabItem(R.mipmap.btn_tab_my_nor, R.mipmap.btn_tab_my_slc, "我的"))
                .build();
        // pageListener is a field initializer, so it is already assigned when initData runs.
        navigationController.addTabItemSelectedListener(pageListener);
    }

    /**
     * Each item carries a normal icon, a checked icon and a title.
     */
    private TabItemView newTabItem(int drawable, int checkedDrawable, String title) {
        TabItemView item = new TabItemView(this, null);
        item.initialize(drawable, checkedDrawable, title);
        return item;
    }

    /**
     * Unlike switchTab, this listener does not check merchant status or identification and does
     * not change currentTab or the image icons.
     */
    OnTabItemSelectedListener pageListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int topPosition) {
            FragmentUtils.showHide(fragments.get(index), fragments);
            if (index == 0) {
                mPresenter.checkLatestUpdate();
                StatusBarUtil.setDarkMode(MainActivity.this);
            } else if (index == 1) {
                StatusBarUtil.setDarkMode(MainActivity.this);
            } else if (index == 2) {
                StatusBarUtil.setDarkMode(MainActivity.this);
            } else {
                StatusBarUtil.setDarkMode(MainActivity.this);
            }
        }

        @Override
        public void onRepeat(int index) {
            // Re-selecting home re-runs the app update check, as a repeat tap does in switchTab.
            if (index == 0) {
                mPresenter.checkLatestUpdate();
            }
        }
    };

    /**
     * 按本地保存的小程序版本号检查更新
     */
    private void checkUpdate() {
        //小程序自动检查新版本
        mPresenter.fetchUpdateInfo(SPUtils.getInstance().getString("sp_small_app_version_key", ""));
    }

    /**
     * Confirm asks for the storage permission group and downloads latestVersionName on grant.
     * Ignore exits the app when the update is forced; otherwise it records the time and the
     * ignored version and closes the dialog.
     */
    private void onUpdateDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_update_confirm:
                PermissionUtils.permission(Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        downloadApk(latestVersionName);
                    }

                    @Override
                    public void onDenied() {
                        showToastMessage("请打开存储权限以便下载最新版本APP");
                    }
                }).request();
                break;
            case R.id.btn_update_ignore:
                if (forceUpdate) {
                    AppUtils.exitApp();
                } else {
                    SPUtils.getInstance().put("sp_ignore_time", System.currentTimeMillis());
                    // showAppUpdate compares against this name, so the dialog stays hidden for
                    // this exact version.
                    SPUtils.getInstance().put("sp_ignore_version_name", latestVersionName);
                    updateDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the "yes" button reacts; it closes the dialog.
     */
    private static void onPermissionDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.yes:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The file goes into the mini-program directory as "kdb_" + versionName + ".apk". apkPath is
     * built from the same parts, so it points at the file the downloader writes; e.g. version
     * "2.1.0" gives <dir>/kdb_2.1.0.apk. This activity is the listener.
     */
    public void downloadApk(String versionName) {
        ApkDownloader downloader = new ApkDownloader("https://shop-api.example/api/", this);
        apkPath = SmallAppManager.getSmallAppDir(MainActivity.this) + File.separator + "kdb_" + versionName + ".apk";
        downloader.download(downloadUrl, SmallAppManager.getSmallAppDir(MainActivity.this), "kdb_" + versionName + ".apk");

    }

    @Override
    public void onDownloadStart() {
        // Replacing the option buttons with the progress area keeps confirm from being tapped
        // again during a download.
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.GONE);
    }

    /**
     * progress is shown as a whole percent, e.g. 42 becomes "42%".
     */
    @Override
    public void onDownloadProgress(int progress) {
        ((ProgressBar) updateDialog.findViewById(R.id.pb_update_progress)).setProgress(progress);
        ((TextView) updateDialog.findViewById(R.id.tv_update_percent)).setText(progress + "%");
    }

    @Override
    public void onDownloadSuccess(File apk) {
        // Installs from apkPath rather than the passed file, then swaps the progress area back for
        // the buttons.
        AppUtils.installApp(apkPath);
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadFailure(Throwable e) {
        // The buttons come back so the user can start the download again; the progress area is not
        // hidden here.
        showMessage("下载出错，请重新下载");
        updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    // 两秒内连按两次返回键退出程序
    @Override
    public void onBackPressed() {
        long pressTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, so the app exits; presses at
        // 10000 and 13000 differ by 3000, so the hint shows again and the timer restarts.
        if (pressTime - lastBackPressTime > 2000L) {
            showToastMessage("再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.app_name));
            lastBackPressTime = pressTime;
        } else {
            super.onBackPressed();
            // After the default back handling, every remaining activity is finished as well.
            ActivityUtils.finishAllActivities();
        }
    }


    /**
     * 当首页获取最新APP版本
     *
     * @param bean
     */
    @Override
    public void showAppUpdate(UpdateInfoBean bean) {
        // A null last edition means no newer version: the ignore time is reset to 0 and the
        // installed version name is stored as the latest.
        if (bean.getLastEdition() == null) {
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", AppUtils.getAppVersionName());
            return;
        }
        //最新app版本号Number
        latestVersionName = bean.getLastEdition().getNumber();
        SPUtils.getInstance().put("sp_latest_version_name", latestVersionName);
        // When the update is forced, the ignore button and its divider are hidden; the dialog is
        // not cancelable, so the user can only update.
        forceUpdate = bean.getLastEdition().isBCompel();
        ((TextView) updateDialog.findViewById(R.id.tv_update_content)).setText(bean.getLastEdition().getDescription());
        downloadUrl = bean.getLastEdition().getDownload();
        if (forceUpdate) {
            Button ignore = (Button) updateDialog.findViewById(R.id.btn_update_ignore);
            View line = updateDialog.findViewById(R.id.view_update_middle_line);
            ignore.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The dialog shows unless the user earlier ignored this same version name.
        if (!SPUtils.getInstance().getString("sp_ignore_version_name").equals(latestVersionName)) {
            updateDialog.show();
        }
    }


    /**
     * Shows the account-deletion success toast, then the home fragment, and lets switchTab reset
     * currentTab and the icons.
     */
    @Subscriber(tag = "switch_to_home")
    public void switchToHome(boolean selected) {
        if (selected) {
            showToastMessage("账号注销成功");
            FragmentUtils.showHide(fragments.get(0), fragments);
            switchTab(0);
        }
    }

    /**
     * Shows the data fragment directly before switchTab runs its status and identification checks.
     */
    @Subscriber(tag = "switch_to_data")
    public void switchToDataTab(boolean selected) {
        if (selected) {
            FragmentUtils.showHide(fragments.get(1), fragments);
            switchTab(1);
        }
    }

    /**
     * Shows the mine fragment, then syncs currentTab and the icons through switchTab.
     */
    @Subscriber(tag = "switch_to_mine")
    public void switchToMine(boolean selected) {
        if (selected) {
            FragmentUtils.showHide(fragments.get(2), fragments);
            switchTab(2);
        }
    }

    /**
     * 小程序app系统初始化成功后回调
     */
    private void onSdkInitialized(boolean isInit) {
        // A failed initialize skips the mini-program update check.
        if (isInit) {
            checkUpdate();
        }
    }


    /**
     * ---------------------------------------------小程序自动检查新版本--------------------------------------------------------------------
     */
    @Override
    public void showForceUpdate(UpdateInfoBean result) {
        // Handles the mini-program package, not the APK. The app id comes from the download URL
        // and the package is saved as <dir>/<appId>.wgt.
        if (result.getLastEdition() == null) return;
        String appId = SmallAppManager.getAppIdFromUrl(result.getLastEdition().getDownload());
        Logger.log("smallAppId" + appId);

        String smallAppDir = SmallAppManager.getSmallAppDir(MainActivity.this);
        String smallAppDownloadPath = smallAppDir + File.separator + appId + ".wgt";
        Logger.log("smallAppDownloadPath" + smallAppDownloadPath);
        // Uses its own listener, so the APK update dialog is left untouched; a loading dialog
        // covers the whole download.
        ApkDownloader apkDownloader = new ApkDownloader("https://shop-api.example/api/", new DownloadListener() {

            @Override
            public void onDownloadStart() {
                showLoadingDialog();
                Logger.log("smallApponStartDownload");
            }

            @Override
            public void onDownloadProgress(int progress) {
                Logger.log("smallAppOnProgress---->" + progress);
            }

            @Override
            public void onDownloadSuccess(File apk) {
                // Releases the downloaded package into the SDK's run path. On code 1 the version
                // and app id are stored, so the next checkUpdate sends the new version; code -1
                // only hides the loading dialog.
                DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appId, smallAppDownloadPath, (code, data) -> {
                    Logger.log("释放资源---->" + data.toString());
                    if (code == 1) {
                        hideLoadingDialog();
                        //版本号
                        SPUtils.getInstance().put("sp_small_app_version_key", result.getLastEdition().getNumber());
                        //小程序id
                        SPUtils.getInstance().put("sp_small_app_id", appId);
                    } else if (code == -1) {
                        hideLoadingDialog();
                    }
                    return null;
                });
            }

            @Override
            public void onDownloadFailure(Throwable e) {
                hideLoadingDialog();
                showMessage(e.getMessage());
            }
        });
        // The directory and file name match smallAppDownloadPath, which the release step reads.
        apkDownloader.download(result.getLastEdition().getDownload(), smallAppDir, appId + ".wgt");
    }


    /**
     * -------------------------------------------MVP统一提示、提示加载显示---------------------------------------------
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Used by the presenter and by the APK download failure callback.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    /**
     * -------------------------------------------依赖注入初始化部分---------------------------------------------
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a MainModule bound to this view and injects the
        // activity, which sets mPresenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    private void setTabIcon(ImageView imageView, int imgStyle) {
        imageView.setImageResource(imgStyle);
    }

}
