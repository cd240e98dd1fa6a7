/*
 * Shows the about screen: saved about text, the app and small-app versions, and links to web
 * pages. initData builds the update dialog and then asks the presenter to check for updates. The
 * presenter answers through showUpdateInfo, which records the download URL and, when the user
 * asked for the check, opens the dialog. The confirm button requests storage permission and starts
 * ApkDownloader, whose DownloadListener callbacks switch the dialog between its buttons and its
 * progress bar and install the APK when it is done. The dialog must exist before any check result
 * arrives, because every callback looks up views inside it.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.presenter.AboutPresenter;
import com.orhanobut.dialogplus.ViewHolder;

import app.contract.UpdateInfoView;
import app.di.AboutComponentImpl;
import app.di2.AboutModule;

import download.ApkDownloader;
import download.DownloadListener;

import navigation.ClickUtil;
import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import java.io.File;
import com.jess.arms.di.component.AppComponent;

public class AboutActivity extends MyBaseActivity<AboutPresenter> implements UpdateInfoView, DownloadListener {
	@BindView(R.id.tv_version_name)
	TextView tvVersionName;
	@BindView(R.id.view_new_version_tip)
	View viewNewVersionTip;
	@BindView(R.id.tv_about_content)
	TextView tvAboutContent;

	/**
	 * Stays false for the automatic check in initData, so that result only shows the tip dot. A
	 * tap on the version row sets it to true, and nothing here resets it, so every later result
	 * opens the dialog or the up-to-date toast.
	 */
	private boolean checkUpdateRequested;
	/**
	 * Both are filled from the last edition in showUpdateInfo. downloadUrl is set on every result
	 * that has a newer edition, while newVersionNumber is set only when the check was requested,
	 * which is also the only time the download dialog appears.
	 */
	private String newVersionNumber, downloadUrl;
	/**
	 * Full path of the APK being downloaded. downloadApk sets it and onDownloadSuccess installs
	 * from it, so it must match the folder and name given to the downloader.
	 */
	private String apkFilePath = "";


	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_about;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		StatusBarUtil.setLightMode(this);
		setTitle("关于我们");

		String dataString = SPUtils.getInstance().getString("sp_sys_data_about_content");
		Logger.log("关于我们文案--->" + dataString);

		// Turns each literal backslash-n pair in the stored text into a real line break, so
		// "a\\nb" shows as two lines.
		tvAboutContent.setText(dataString.replace("\\n", "\n"));
		tvVersionName.setText("当前版本:" + AppUtils.getAppVersionName() + "(" + SmallAppManager.getSmallAppVersion() + ")");


		// Created once, before the first checkUpdate. It is not cancelable, so only the ignore
		// button closes it; confirm leaves it open to show progress.
		updateDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this)
				.setContentHolder(new ViewHolder(R.layout.activity_update))
				.setCancelable(false)
				.setGravity(Gravity.CENTER)
				.setContentWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60F))
				.setContentBackgroundResource(R.color.public_color_transparent)
				.setOnClickListener(this::onUpdateDialogClick)
				.create();

		// This check runs with checkUpdateRequested still false, so a newer version only reveals
		// the tip dot.
		mPresenter.checkUpdate();
	}

	/**
	 * Saves the file as kdb_<version>.apk in the small-app folder, so version 2.1.0 becomes
	 * kdb_2.1.0.apk. It downloads from the downloadUrl recorded by the last showUpdateInfo, and
	 * apkFilePath is set before the download starts so the success callback can find the file.
	 */
	public void downloadApk(String version) {
		ApkDownloader apkDownloader = new ApkDownloader("https://service.example/api/", this);
		apkFilePath = SmallAppManager.getSmallAppDir(this) + File.separator + "kdb_" + version + ".apk";
		apkDownloader.download(downloadUrl, SmallAppManager.getSmallAppDir(this), "kdb_" + version + ".apk");
	}

	private void onUpdateDialogClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {

		// 确定按钮先申请存储权限再下载
		switch (view.getId()) {
			case R.id.btn_update_confirm:
				// The download starts only after the storage permission group is granted. If
				// permission is denied, a toast appears and the dialog stays open with its
				// buttons.
				PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
					@Override
					public void onGranted() {
						downloadApk(newVersionNumber);
					}

					@Override
					public void onDenied() {
						showToastMessage("请打开存储权限以便下载最新版本APP");
					}
				}).request();
				break;
			case R.id.btn_update_ignore:
				updateDialog.dismiss();
				break;
		}
	}

	@OnClick({R.id.ll_version_name, R.id.tv_protocol, R.id.tv_privacy, R.id.ll_app_web})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.ll_version_name:
				// Set before the call so that the result, which arrives later through
				// showUpdateInfo, opens the dialog or reports that the app is already current.
				checkUpdateRequested = true;
				mPresenter.checkUpdate();
				break;
			case R.id.tv_protocol:
				// When ClickUtil reports a fast repeat, the tap is dropped before any page opens.
				if (ClickUtil.isFastClick(view, this)) return;
				WebActivity.navigation(this, Constants.H5_PROTOCOL, "用户协议与隐私政策");
				break;
			case R.id.tv_privacy:
				if (ClickUtil.isFastClick(view, this)) return;
				WebActivity.navigation(this, Constants.H5_PRIVACY, "用户协议与隐私政策");
				break;
			case R.id.ll_app_web:
				if (ClickUtil.isFastClick(view, this)) return;
				WebActivity.navigation(this, "", "");
				break;
			default:
		}
	}

	/**
	 * 以下实现 检测最新版本
	 */
	com.orhanobut.dialogplus.DialogPlus updateDialog;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the Dagger component with an AboutModule holding this view; inject supplies the
		// mPresenter that initData and the click handler use.
		AboutComponentImpl
				.builder()
				.appComponent(appComponent)
				.module(new AboutModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(@NonNull String message) {
		ToastHelper.checkNotNull(message);
		showToastMessage(message);
	}

	@Override
	public void showUpdateInfo(UpdateInfoBean updateInfoBean) {
		// A null last edition is treated as "no newer version".
		if (updateInfoBean.getLastEdition() != null) {
			downloadUrl = updateInfoBean.getLastEdition().getDownload();
			// The tip dot appears for both automatic and requested checks.
			viewNewVersionTip.setVisibility(View.VISIBLE);

			if (checkUpdateRequested) {
				newVersionNumber = updateInfoBean.getLastEdition().getNumber();
				((TextView) updateDialog.findViewById(R.id.tv_update_content)).setText("最新版本:" + updateInfoBean.getLastEdition().getNumber()
						+ "\n" + updateInfoBean.getLastEdition().getDescription());
				updateDialog.show();
			}
		} else {
			if (checkUpdateRequested) {
				showMessage("当前已是最新版本");
			}
		}

	}

	@Override
	public void onDownloadStart() {
		// Hides the option buttons while the download runs, so confirm cannot start a second
		// download.
		updateDialog.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
		updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.GONE);
	}

	/**
	 * Percent drives both the bar and the label, so 42 sets the bar to 42 and the text to "42%".
	 */
	@Override
	public void onDownloadProgress(int percent) {
		((ProgressBar) updateDialog.findViewById(R.id.pb_update_progress)).setProgress(percent);
		((TextView) updateDialog.findViewById(R.id.tv_update_percent)).setText(percent + "%");
	}

	@Override
	public void onDownloadSuccess(File file) {
		// Installs from apkFilePath rather than from the File argument, then restores the buttons.
		AppUtils.installApp(apkFilePath);
		updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
		updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void onDownloadFailure(Throwable throwable) {
		showMessage("下载出错，请重新下载");
		// Brings the buttons back so the user can press confirm again; the progress area keeps its
		// current visibility.
		updateDialog.findViewById(R.id.ll_update_option_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void killMyself() {
		// Delegates to the default method inherited from UpdateInfoView.
		UpdateInfoView.super.killMyself();
	}
}
