/*
 * Fetches two things for a bank screen. requestMyBank parses one MyBankBean from the model's
 * fetchStatus call and passes it to showMyBank. requestBankRecordList parses a list of
 * BankRecordListBean from fetchDetail and passes it to showBankRecords. Unsuccessful responses
 * show the server message, and errors go to errorHandler. Only requestMyBank shows and hides
 * loading; both methods deliver on the main thread and are disposed with the view's lifecycle.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.BankRecordListBean;
import com.zalravik.merchant.mvp.model.entity.MyBankBean;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.BankRecordView;
import app.contract.ProfileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class MyBankPresenter extends BasePresenter<ProfileModel, BankRecordView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MyBankPresenter(ProfileModel model, BankRecordView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private void showBankLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideBankLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void requestMyBank() {
        // The second subscribeOn moves the subscription to the main thread, so the loading call
        // runs there. The first subscribeOn keeps the request itself on an io thread.
        mModel.fetchStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showBankLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideBankLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.isSuccess()){
                            // getData() is serialized back to JSON without null fields and parsed
                            // again, which turns the payload into a typed MyBankBean.
                            MyBankBean bean =  JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(json.getData()), MyBankBean.class);
                            mRootView.showMyBank(bean);
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    public void requestBankRecordList() {
        // This chain has no doOnSubscribe or doFinally, so the view's loading state is not touched
        // while records are fetched.
        mModel.fetchDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.isSuccess()){
                            List<BankRecordListBean> list;
                            try {
                                list = JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(json.getData()), new TypeToken<List<BankRecordListBean>>(){});
                                mRootView.showBankRecords(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

}
