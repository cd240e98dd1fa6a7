/*
 * Runs the splash screen's startup requests. checkUpdate sends the installed app version name to
 * the model and passes any returned UpdateInfoBean to the view. cacheSysData fetches system data
 * and copies five of its values into SharedPreferences through SPUtils, and navigateNext only asks
 * the view to clearInfo. checkUpdate shows a loading state and is lifecycle-bound, while
 * cacheSysData does neither.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.SysDataBean;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;

import app.contract.InfoView;
import app.contract.OrderListModel;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends BasePresenter<OrderListModel, InfoView> {
    /**
     * These fields are injected from this package. errorHandler serves both requests, and
     * onDestroy clears it.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public SplashPresenter(OrderListModel model, InfoView view) {
        super(model, view);
    }

    private void showLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    private void hideLoading() {
        mRootView.hideLoading();
    }


    public void checkUpdate() {
        // The version name from AppUtils is the only argument. A failed reply is dropped without
        // telling the view, so the view hears about an update only through showInfoUpdate.
        this.mModel.fetchOrderDetail(com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                               @Override
                               public void onNext(BaseJson res) {
                                   if (res.isSuccess()) {
                                       UpdateInfoBean u = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(res.getData()), UpdateInfoBean.class);
                                       mRootView.showInfoUpdate(u);
                                   }
                               }
                           }
                );
    }

    /**
     * No request is made here; the view's clearInfo decides what happens next.
     */
    public void navigateNext() {
        mRootView.clearInfo();
    }

    public void cacheSysData() {
        // Without bindToLifecycle, this subscription is not disposed when the splash view ends, so
        // the preference writes can complete after the screen closes. No loading state is shown
        // for this request.
        this.mModel.fetchOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                               @Override
                               public void onNext(@NonNull BaseJson res) {
                                   if (res.isSuccess()) {
                                       SysDataBean sysData = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(res.getData()), SysDataBean.class);
                                       // A reply that parses to null stops here, leaving any
                                       // previously cached values in place.
                                       if (sysData == null) {
                                           return;
                                       }
                                       // Each put overwrites the value under its key in the
                                       // default SPUtils file, so after a successful, non-null
                                       // reply all five cached entries hold the new values.
                                       SPUtils.getInstance().put("sp_sys_data_merchant_area", sysData.getMerchant_region_list_cache());
                                       SPUtils.getInstance().put("sp_sys_data_merchant_bank_area", sysData.getBank_region_list_cache());
                                       SPUtils.getInstance().put("sp_sys_data_bank_list", sysData.getBank_list_cache());
                                       SPUtils.getInstance().put("sp_sys_data_about_content", sysData.getAboutUs());
                                       SPUtils.getInstance().put("sp_sys_data_service_tel", sysData.getConsumeMobile());
                                   }
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
