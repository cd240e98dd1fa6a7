/*
 * Starts the app process: it hands the Application lifecycle to an MVPArms AppDelegate and sets up
 * global libraries once per process. attachBaseContext installs MultiDex and builds the delegate.
 * onCreate then publishes the static context fields, forwards to the delegate, and configures, in
 * order: refresh header and footer defaults, AndroidAutoSize adaptation, toast gravity, push,
 * Utils and the hidden-API flag. getAppComponent reads the dependency graph through the delegate,
 * so it depends on attachBaseContext having already run.
 */
package com.zalravik.merchant.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.zalravik.merchant.mvp.ui.activity.ClipImageActivity;
import com.zalravik.merchant.mvp.ui.activity.SignatureLandscapeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import com.jess.arms.base.App;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;

import com.jess.arms.utils.Preconditions;

import com.jess.arms.di.component.AppComponent;

public class MyBaseApp extends Application implements App {
    private AppLifecycles mAppDelegate;
    /**
     * Assigned in onCreate, so getContext returns null to anything that calls it before the
     * Application has been created.
     */
    private static Context mContext;
    public static Application myApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex goes in before the delegate is built, so classes the delegate loads from
        // secondary dex files can be resolved on runtimes without native multidex.
        MultiDex.install(base);
        //如果要使用 MVPArms 的各种功能, 请务必执行此句
        if (mAppDelegate == null)
            this.mAppDelegate = new AppDelegate(base);
        // The delegate is built here, not in onCreate, because attachBaseContext runs first;
        // onCreate and onTerminate forward only when this step has produced it.
        this.mAppDelegate.attachBaseContext(base);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        // The component is obtained by casting the delegate to App, so this check fails early when
        // the delegate does not implement App.
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        mContext = this;
        //如果要使用 MVPArms 的各种功能, 请务必执行此句
        if (mAppDelegate != null)
            this.mAppDelegate.onCreate(this);
        initSmartRefresh();
        customAdaptForExternal();
        initToast();
        initJiGuang();

        //Utils 初始化
        Utils.init(this);

        // Runs last, so a reflection failure inside it cannot stop any of the setup above it.
        disableAPIDialog();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    /**
     * 关闭系统隐藏API的警告弹窗
     */
    private void disableAPIDialog() {
        try {
            // Gets the framework's current ActivityThread through reflection and sets its
            // mHiddenApiWarningShown field to true, so the platform treats the hidden-API warning
            // dialog as already shown; if the class, method or field does not exist on the running
            // Android version, the exception is printed and startup carries on.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //获取主线程对象
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    private void initToast() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    private void initSmartRefresh() {
        //刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置默认刷新头部
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            return classicsHeader;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, refreshLayout) -> {
            //全局设置默认加载更多
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            // The footer is returned with its drawable size set to 20; both creators apply to
            // every SmartRefreshLayout that does not set its own header or footer.
            return classicsFooter.setDrawableSize(20.0F);
        });
    }

    // 配置 AndroidAutoSize 的屏幕适配
    private void customAdaptForExternal() {
        // The listed activities are excluded from AndroidAutoSize and keep native density, so the
        // clip and landscape signature screens are not rescaled.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                //@将需要放弃 AndroidAutoSize 适配的 Class 添加到下面的方法中
                .addCancelAdaptOfActivity(ClipImageActivity.class)
                .addCancelAdaptOfActivity(SignatureLandscapeActivity.class);

        // 屏蔽系统字体大小对适配的影响
        AutoSizeConfig.getInstance().setExcludeFontScale(true);

        /**
         * 适配前根据页面重新设置屏幕宽高
         */
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Index 0 of the returned array is the width and index 1 is the height, both in
                // pixels, for the activity's current orientation.
                int px1 = ScreenUtils.getScreenSize(activity)[0];
                int px2 = ScreenUtils.getScreenSize(activity)[1];
                // The landscape signature screen keeps the raw values, so its width stays the long
                // side. Every other activity is normalised to portrait: a 2340x1080 reading
                // becomes width 1080 and height 2340, the same as a 1080x2340 reading, so layouts
                // scale the same way whichever way the device is held.
                if (activity.getClass().getSimpleName().equals(SignatureLandscapeActivity.class.getSimpleName())) {
                    AutoSizeConfig.getInstance().setScreenWidth(px1);
                    AutoSizeConfig.getInstance().setScreenHeight(px2);
                } else {
                    //宽度取较短边
                    AutoSizeConfig.getInstance().setScreenWidth(px1 > px2 ? px2 : px1);
                    //高度取较长边
                    AutoSizeConfig.getInstance().setScreenHeight(px1 > px2 ? px1 : px2);
                }

            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
    }

    private void initJiGuang() {
        // Turns off JPush debug logging, then initialises push with the Application context.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}
