/*
 * Keeps a uni-app mini program up to date and opens it through DCUniMPSDK. checkSmallAppUpdate
 * asks the server for the newest edition using the version stored under
 * "sp_small_app_version_key". downloadAndOpenSmallApp fetches the .wgt package into the files
 * directory, releases it to the SDK, stores the new version and app id, then calls openSmallApp.
 * openSmallApp initializes the SDK if needed, opens the stored app id with the user's profile as
 * arguments, and installs an event callback. That callback routes H5, native and message events to
 * web pages, activities or a token reply. The Context passed in must be a MyBaseActivity, because
 * loading dialogs are shown through a cast.
 */
package com.zalravik.merchant.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import utils.Logger;

import com.blankj.utilcode.util.SPUtils;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.MyBaseApp;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.LoadingSplashView;
import com.zalravik.merchant.app.view.ToastHelper;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import api.ApiService;

import download.ApkDownloader;
import download.DownloadListener;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class SmallAppManager {

    //处理小程序事件
    static String h5EventType = "H5-event";
    /**
     * handleUniMPEvent compares these event names and page values with what the mini program
     * sends, so changing one breaks that route.
     */
    static String nativeEventType = "Native-event";
    static String paymentPage = "payment";
    static String messageEventType = "Message-event";
    static String tokenPage = "token";
    static String bindMachinePage = "bindMachine";
    static String loginPage = "login";


    /**
     * 获取更新信息
     *
     * @param ctx    上下文
     * @param smallAppId 打开小程序时的跳转路径
     */
    public static void checkSmallAppUpdate(Context ctx, String smallAppId) {

        // Sends the stored version, or an empty string if none is saved, together with the
        // constant 2. The loading dialog is shown on subscribe and hidden in doFinally, whether
        // the call succeeds or fails.
        ArmsUtils.obtainAppComponentFromContext(ctx).repositoryManager().obtainRetrofitService(ApiService.class)
                .checkUpdate(SPUtils.getInstance().getString("sp_small_app_version_key", ""), 2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> ((MyBaseActivity) ctx).showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(((MyBaseActivity) ctx)::hideLoadingDialog)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(ctx).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The untyped data is turned back into JSON and parsed again so that
                            // it becomes an UpdateInfoBean.
                            String json = JsonUtils.toJson(baseJson.getData());
                            final UpdateInfoBean updateInfoBean = JsonUtils.fromJson(json, UpdateInfoBean.class);
                            // smallAppId is passed on as the redirect path inside the mini
                            // program, not as the app id.
                            downloadAndOpenSmallApp(ctx, updateInfoBean, smallAppId);
                        } else {
                            // 清空本地版本号后重新检查
                            String sAppId = SPUtils.getInstance().getString("sp_small_app_version_key", "");
                            // On failure with a stored version, the version is cleared and the
                            // check runs again. The retry sends an empty version, so if it also
                            // fails, the server's rtnInfo is shown instead of looping a third
                            // time.
                            if (!TextUtils.isEmpty(sAppId)) {
                                SPUtils.getInstance().put("sp_small_app_version_key", "");
                                checkSmallAppUpdate(ctx, smallAppId);
                            } else {
                                if (TextUtils.isEmpty(sAppId)) {
                                    ToastHelper.show(baseJson.getRtnInfo());
                                }
                            }
                        }
                    }
                });
    }

    //下载并打开小程序
    public static void downloadAndOpenSmallApp(final Context ctx, final UpdateInfoBean updateInfoBean, final String smallAppId) {
        // With no lastEdition there is nothing to download, so the app id already stored under
        // "sp_small_app_id" is opened directly.
        if (updateInfoBean.getLastEdition() == null) {
            openSmallApp(ctx, smallAppId);
            return;
        }
        // The app id is taken from the download URL's file name and also names the downloaded .wgt
        // file.
        final String appId = getAppIdFromUrl(updateInfoBean.getLastEdition().getDownload());
        Logger.log("smallAppId" + appId);
        final String smallAppDir = getSmallAppDir(ctx);
        // This path must match the directory and file name later passed to download, because the
        // release step reads the package from it.
        final String downloadPath = smallAppDir + File.separator + appId + ".wgt";
        Logger.log("smallAppDownloadPath" + downloadPath);
        final ApkDownloader apkDownloader = new ApkDownloader("https://merchant.example/api/", new DownloadListener() {
            @Override
            public void onDownloadStart() {
                ((MyBaseActivity) ctx).showLoadingDialog();
                Logger.log("smallAppOnStartDownload");
            }

            @Override
            public void onProgress(int currentLength) {
                Logger.log("smallAppOnProgress---->" + currentLength);
            }

            @Override
            public void onDownloaded(File file) {
                ((MyBaseActivity) ctx).hideLoadingDialog();
                // Only code 1 counts as a successful release. Only then are the version and app id
                // saved and the app opened, so a failed release leaves the stored values unchanged
                // and opens nothing.
                DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(
                        appId, downloadPath,
                        (code, pArgs) -> {
                            if (1 == code) {
                                //【小程序释放成功，在这里保存小程序的AppId方便下次打开,同时保存对应的版本号方便检测更新】
                                SPUtils.getInstance().put("sp_small_app_version_key", updateInfoBean.getLastEdition().getNumber());
                                SPUtils.getInstance().put("sp_small_app_id", appId);
                                openSmallApp(ctx, smallAppId);
                            }
                            return null;
                        });
            }

            @Override
            public void onFailure(Throwable throwable) {
                ((MyBaseActivity) ctx).hideLoadingDialog();
                // A failed download hides the dialog and shows the error message; nothing is
                // opened.
                ToastHelper.show(throwable.getMessage());
            }
        });
        apkDownloader.download(updateInfoBean.getLastEdition().getDownload(),
                smallAppDir,
                appId + ".wgt");
    }

    /**
     * 获取小程序存储路径
     */
    public static String getSmallAppDir(Context mContext) {
        // Downloaded packages go in a "kdb" folder under the app's private files directory.
        return mContext.getFilesDir() + File.separator + "kdb";
    }


    /**
     * Takes the last path segment, cuts it at the first dot, then at the first "_v". Example:
     * ".../abc_v1.2.wgt" gives "abc_v1.2.wgt", then "abc_v1", then "abc". A null URL throws.
     */
    public static String getAppIdFromUrl(final String smallAppUrl) {
        String[] split = smallAppUrl.split("/");
        int length = split.length;
        //取出appId
        return smallAppUrl
                .split("/")[length - 1]
                .split("\\.")[0]
                .split("_v")[0];
    }


    /**
     * 小程序初始化使用的参数
     */
    private static JSONObject buildUserArguments() {
        // Built fresh on each open from UserEntity, so getUser() must be non-null. The callers
        // catch any exception, so a failure here means the mini program is not opened.
        JSONObject pArgs = new JSONObject();
        try {
            pArgs.put("token", UserEntity.getToken());
            pArgs.put("createTime", UserEntity.getUser().getCreateTime());
            pArgs.put("referKey", UserEntity.getUser().getReferKey());
            pArgs.put("realname", UserEntity.getUser().getRealname());
            pArgs.put("mobile", UserEntity.getUser().getMobile());
            pArgs.put("status", UserEntity.getUser().getStatus());
            pArgs.put("referId", UserEntity.getUser().getReferId());
            pArgs.put("showName", UserEntity.getUser().getShowName());
            pArgs.put("icon", UserEntity.getUser().getIcon());
            pArgs.put("firstInsId", UserEntity.getUser().getFirstInsId());
            pArgs.put("secondInsId", UserEntity.getUser().getSecondInsId());
            pArgs.put("institutionId", UserEntity.getUser().getInstitutionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pArgs;
    }

    public static String getSmallAppVersion() {
        // Returns the stored version with its dots removed, e.g. "1.2.3" becomes "123". It gives
        // "000" when no value exists, and an empty string after a failed check has cleared it.
        return SPUtils.getInstance().getString("sp_small_app_version_key", "000").replace(".", "");
    }

    private static void handleUniMPEvent(Context ctx, IUniMP mUniMPInstance, String bizSubScribeId, String event, Object msg, DCUniMPJSCallback invokeCallback) {
        Logger.log("获取的事件信息---->" + bizSubScribeId + "--------" + msg.toString());
        try {
            // msg must be a JSON object with a "msg" string. For native events that string is
            // itself JSON holding a "page" name, e.g. {"msg":"{\"page\":\"login\"}"}.
            JSONObject msgObject = new JSONObject(msg.toString());
            if (event.equals(h5EventType)) {
                // For H5 events the "msg" value is a path appended to Constants.H5_DOMAIN.
                WebActivity.navigation(ctx, Constants.H5_DOMAIN + msgObject.getString("msg"), "");
            } else if (event.equals(nativeEventType)) {
                JSONObject page = new JSONObject(msgObject.getString("msg"));
                String targetPage = page.getString("page");
                if (targetPage.equals(paymentPage)) {
                } else if (bindMachinePage.equals(targetPage)) {
                    // The current activity is replaced by BindMachineActivity before the mini
                    // program closes.
                    ActivityNavigator.replaceActivity(BindMachineActivity.class);
                    mUniMPInstance.closeUniMP();
                } else if (targetPage.equals(loginPage)) {
                    // The mini program is closed and the user data cleared before LoginActivity
                    // replaces the current screen.
                    mUniMPInstance.closeUniMP();
                    UserEntity.clearUserData();
                    ActivityNavigator.replaceActivity(LoginActivity.class);
                }
            } else if (event.equals(messageEventType)) {
                String msgType = msgObject.getString("msg");
                if (msgType.equals(tokenPage)) {
                    // The token is returned to the mini program through the callback it supplied.
                    invokeCallback.invoke(UserEntity.getToken());
                }
            }
        } catch (JSONException e) {
            // A malformed message is only printed, and no navigation happens.
            e.printStackTrace();
        }
    }

    public static void setUniMPEventCallback(Context ctx, IUniMP mUniMPInstance) {
        try {
            //接收小程序发送的事件
            DCUniMPSDK.getInstance().setOnUniMPEventCallBack((appid, event, msg, invokeCallback) -> handleUniMPEvent(ctx, mUniMPInstance, appid, event, msg, invokeCallback));
        } catch (Exception ex) {
            Logger.log("接收消息出错---->" + ex.getCause().getMessage());
        }
    }


    /**
     * Repeats the open steps once initialization has finished, and does nothing if initialization
     * reported failure.
     */
    private static void openUniMPAfterInit(String redirectPath, Context ctx, boolean isInitialized) {
        if (isInitialized) {
            try {
                UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
                uniMPOpenConfiguration.splashClass = LoadingSplashView.class;
                uniMPOpenConfiguration.arguments = buildUserArguments();
                uniMPOpenConfiguration.redirectPath = redirectPath;
                IUniMP iUniMP = DCUniMPSDK.getInstance().openUniMP(ctx, SPUtils.getInstance().getString("sp_small_app_id", ""), uniMPOpenConfiguration);
                setUniMPEventCallback(ctx, iUniMP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openSmallApp(final Context ctx, final String redirectPath) {
        // 启动时的SDK配置
        DCSDKInitConfig config = new DCSDKInitConfig
                .Builder()
                .setCapsule(false)//设置是否有胶囊
                .setEnableBackground(false)//设置是否支持后台运行
                .build();
        // The config is used only when the SDK is not yet initialized. In that case opening waits
        // for the initialize callback.
        if (DCUniMPSDK.getInstance().isInitialize()) {
            //已初始化，直接打开小程序
            try {
                UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                configuration.splashClass = LoadingSplashView.class;
                configuration.arguments = buildUserArguments();
                configuration.redirectPath = redirectPath;
                // The app id comes from the one saved after the last successful release;
                // redirectPath only chooses the page inside it.
                IUniMP uniMPInstance = DCUniMPSDK.getInstance().openUniMP(ctx, SPUtils.getInstance().getString("sp_small_app_id", ""), configuration);
                setUniMPEventCallback(ctx, uniMPInstance);
            } catch (Exception ex) {
                ex.printStackTrace();

            }

        } else {
            // The SDK is initialized with the application object rather than the activity context.
            DCUniMPSDK.getInstance().initialize(MyBaseApp.myApp, config,
                    (isInitialized) -> openUniMPAfterInit(redirectPath, ctx, isInitialized)
            );
        }
    }
}
