/*
 * Adds, loads and edits an address for AddressView. addAddress, queryAddress and updateAddress
 * share one shape. Each runs its model request on an IO thread, shows loading when subscribing,
 * hides it in doFinally, and delivers on the main thread bound to the view's lifecycle. Adding and
 * updating both end in onAddressSaved on success. A query turns the response data into an
 * AddressInfoBean for showAddress. Any unsuccessful response shows the server's rtnInfo text
 * instead.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.AddressView;
import app.contract.TradeModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     @desc   : 添加地址
 * </pre>
 */
public class AddAddressPresenter extends BasePresenter<TradeModel, AddressView> {
    /**
     * Given to every ErrorHandleSubscriber below, so stream failures from all three requests are
     * reported the same way; set to null in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddAddressPresenter(TradeModel model, AddressView rootView) {
        super(model, rootView);
    }


    /**
     * Each show method matches the consumer that doOnSubscribe takes, and each hide method matches
     * the action that doFinally takes. That is why they accept a Disposable and declare Exception
     * even though they only toggle the view's loading state.
     */
    private void showAddLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideAddLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showQueryLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideQueryLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Passes the new address to the model with defaultAddress as given; on success the view only
     * learns that the address was saved, with no data from the response.
     */
    public void addAddress(String personName,String phoneNo,String area,String address, int defaultAddress){
        mModel.fetchTradeList(personName, phoneNo, area, address,defaultAddress)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAddLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAddLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onAddressSaved();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });

    }

    /**
     * Loads one address by id; the untyped response data is written to JSON and parsed as
     * AddressInfoBean before it reaches showAddress.
     */
    public void queryAddress(int addressId){
        mModel.fetchTradeDetail(addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showQueryLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideQueryLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            AddressInfoBean bean = JsonUtils.fromJson(JsonUtils.toJsonString(baseJson.getData()), AddressInfoBean.class);
                            mRootView.showAddress(bean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Same flow as addAddress, but addressId goes first so the existing record is targeted; both
     * methods succeed through onAddressSaved, so the view cannot tell an add from an update.
     */
    public void updateAddress(int addressId,String personName,String phoneNo,String area,String address, int defaultAddress){
        mModel.fetchTradeStats(addressId, personName, phoneNo, area, address, defaultAddress)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showUpdateLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUpdateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onAddressSaved();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
