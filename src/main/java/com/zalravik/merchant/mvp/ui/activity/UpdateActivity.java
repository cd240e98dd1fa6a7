/*
 * Shows an update prompt built from an UpdateInfoBean passed in the launching intent, then either
 * records that the user skipped this version or downloads and installs the new APK. initData reads
 * the bean and fills in the text and flags. The confirm button asks for storage permission, and
 * once it is granted, startDownload sets apkPath and starts the download with this activity as the
 * listener. The download callbacks swap the button row for a progress row and back, and
 * onDownloadSuccess installs from apkPath. The static updateDialogShowing flag is cleared whenever
 * the prompt is dismissed.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;


import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.app.view.ToastHelper;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.presenter.UpdatePresenter;

import app.contract.EmptyUserView;
import app.di.DaggerUpdateActivityComponent;

import download.ApkDownloader;
import download.DownloadListener;

import com.jess.arms.di.component.AppComponent;

import java.io.File;

public class UpdateActivity extends MyBaseActivity<UpdatePresenter> implements EmptyUserView, DownloadListener {

    @BindView(R.id.btn_update_confirm)
    Button btnUpdateConfirm;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.pb_update_progress)
    ProgressBar pbUpdateProgress;
    @BindView(R.id.tv_update_percent)
    TextView tvUpdatePercent;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    UpdateInfoBean updateInfo;
    /**
     * Shared by all instances. It is set to false when the prompt is closed through killMyself or
     * the ignore button, and this class never sets it to true.
     */
    public static boolean updateDialogShowing = false;
    private String versionName;
    private String apkPath = "";
    private boolean isCompel;
    private String downloadUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The launching intent must carry a serializable UpdateInfoBean under the key
        // updateInfoBean; if the intent has no extras at all, getExtras returns null and this line
        // throws.
        updateInfo = (UpdateInfoBean) getIntent().getExtras().getSerializable("updateInfoBean");
        showUpdateInfo(updateInfo);
        // Together with the empty onBackPressed, this stops both outside taps and the back key
        // from closing the prompt, so the user has to pick one of the two buttons.
        setFinishOnTouchOutside(false);
        findViewById(R.id.btn_update_ignore).setOnClickListener(v -> UpdateActivity.this.onIgnoreClick(v));
        findViewById(R.id.btn_update_confirm).setOnClickListener(v -> UpdateActivity.this.onConfirmClick(v));
    }

    @Override
    public void killMyself() {
        updateDialogShowing = false;
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUpdateActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.checkNotNull(message);
        ToastHelper.show(message);
    }

    @Override
    public void onDownloadStart() {
        findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_update_option_container).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDownloadProgress(int progress) {
        ProgressBar pbUpdateProgress = findViewById(R.id.pb_update_progress);
        pbUpdateProgress.setProgress(progress);
        TextView tvUpdatePercent = findViewById(R.id.tv_update_percent);
        tvUpdatePercent.setText(progress + "%");
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Installs from apkPath, which startDownload built from the same directory and file name
        // it gave the downloader.
        AppUtils.installApp(apkPath);
        findViewById(R.id.rl_progress).setVisibility(View.GONE);
        findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadFailure(Throwable e) {
        showMessage("下载出错，请重新下载");
        findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
    }


    private void onIgnoreClick(View view) {
        // In forced mode showUpdateInfo hides the ignore button, but if this is reached anyway the
        // whole app exits rather than just this prompt.
        if (isCompel) {
            //强制更新
            AppUtils.exitApp();
            updateDialogShowing = false;
        } else {
            // Stores the skip time in milliseconds and the skipped version, for example time T and
            // 2.1.0, so the prompt can be suppressed for that version. versionName is null here
            // when the bean had no last edition.
            SPUtils.getInstance().put("sp_ignore_time", System.currentTimeMillis());
            SPUtils.getInstance().put("sp_ignore_version_name", versionName);
            killMyself();
            updateDialogShowing = false;
        }
    }

    private void onConfirmClick(View view) {
        PermissionUtils.permission("android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startDownload(versionName);
                    }

                    @Override
                    public void onDenied() {
                        showMessage("请打开存储权限以便下载最新版本APP");
                    }
                })
                .request(); //发起请求
    }

    public void showUpdateInfo(UpdateInfoBean updateInfo) {
        // A missing last edition means there is nothing to offer, so the ignore time resets to 0
        // and the installed version is recorded as the latest. versionName, downloadUrl and
        // isCompel keep their default values.
        if (updateInfo.getLastEdition() == null){
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", AppUtils.getAppVersionName());
            return;
        }
        versionName = updateInfo.getLastEdition().getNumber();
        SPUtils.getInstance().put("sp_latest_version_name", versionName);
        isCompel = updateInfo.getLastEdition().isBCompel();
        TextView tvUpdateContent = findViewById(R.id.tv_update_content);
        tvUpdateContent.setText(updateInfo.getLastEdition().getDescription());
        downloadUrl = updateInfo.getLastEdition().getDownload();
        if (isCompel) {
            Button btnUpdateIgnore = findViewById(R.id.btn_update_ignore);
            View view = findViewById(R.id.view_update_middle_line);
            btnUpdateIgnore.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 下载apk
     */
    public void startDownload(String versionName) {
        ApkDownloader apkDownloader = new ApkDownloader("https://api.example/api/", this);
        // For versionName 2.1.0 this gives the small-app directory plus kdb_2.1.0.apk. It is set
        // before the download starts so that onDownloadSuccess knows which file to install.
        apkPath = SmallAppManager.getSmallAppDir(this) + File.separator + "kdb_" + versionName + ".apk";
        apkDownloader.download(downloadUrl, SmallAppManager.getSmallAppDir(this), "kdb_" + versionName + ".apk");
    }

}
