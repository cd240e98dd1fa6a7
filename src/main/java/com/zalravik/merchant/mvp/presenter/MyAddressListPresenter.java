/*
 * Drives an address list screen. loadAddressList fetches through the model's fetchWalletBalance
 * call and, for each response or error, makes one showAddressList call with either the parsed list
 * or null. deleteAddress sends an id through fetchWalletRecords and reports success with
 * showAddressEmpty. Both chains run the request on an io thread, show loading on subscribe,
 * deliver on the main thread, hide loading at the end and are disposed with the view's lifecycle.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.AddressListView;
import app.contract.WalletModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class MyAddressListPresenter extends BasePresenter<WalletModel, AddressListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MyAddressListPresenter(WalletModel model, AddressListView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideListLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * The id goes to the model as given. On success the view gets showAddressEmpty, not a new
     * list.
     */
    public void deleteAddress(String id) {
        mModel.fetchWalletRecords(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDeleteLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // A failed response shows only the server message and makes no list call.
                        if (json.isSuccess()){
                            mRootView.showAddressEmpty();
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    public void loadAddressList() {
        mModel.fetchWalletBalance()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showListLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideListLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // showAddressList gets null in three cases: a parse failure, an
                        // unsuccessful response and a transport error. The view therefore has one
                        // path for having no data.
                        if (json.isSuccess()){
                            List<AddressInfoBean> list = null;
                            try {
                                // getData() is serialized back to JSON without null fields and
                                // parsed with a TypeToken. The anonymous TypeToken subclass keeps
                                // the List<AddressInfoBean> element type at runtime, which erasure
                                // would otherwise lose.
                                list = JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(json.getData()), new TypeToken<List<AddressInfoBean>>(){});
                                mRootView.showAddressList(list);
                            } catch (JSONException e) {
                                mRootView.showAddressList(null);
                                e.printStackTrace();
                            }
                        }  else {
                            mRootView.showAddressList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to errorHandler first. The view then gets
                        // null, as on the other failure paths.
                        super.onError(t);
                        mRootView.showAddressList(null);
                    }
                });
    }

}
