/*
 * Loads three lookup lists and passes each to MerchantRangeView: bank names, bank branches
 * filtered by province, city and bank, and merchant ranges. Every request runs on an IO thread,
 * shows loading on subscribe, hides it in doFinally, and is delivered on the main thread bound to
 * the view's lifecycle. The response data is written to JSON and parsed into a typed list through
 * a Gson TypeToken. When no list can be produced, the matching show method receives null instead.
 * That covers an unsuccessful response, a JSONException while parsing, and a stream error.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.AccountModel;
import app.contract.MerchantRangeView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.BankNameListBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantRangeBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

/**
 * <pre>
 *     @desc   : bankname 的 p
 * </pre>
 */
public class BankNameListPresenter extends BasePresenter<AccountModel, MerchantRangeView> {

    /**
     * Passed to each ErrorHandleSubscriber; every onError override below calls super first so this
     * handler still sees the failure.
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
    public BankNameListPresenter(AccountModel model, MerchantRangeView rootView) {
        super(model, rootView);
    }

    /**
     * Shaped for doOnSubscribe and doFinally; the Disposable is not used and all six hooks only
     * toggle the same loading view.
     */
    private void showBankNameLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideBankNameLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showBranchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideBranchLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showRangeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRangeLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Requests the full bank name list with no filter and hands it to showBankNames, or null when
     * the list cannot be produced.
     */
    public void getBankNameList() {
        mModel.fetchAccount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBankNameLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBankNameLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Hides the loading before the list is delivered; hideBankNameLoading in
                        // doFinally hides it again when the stream ends.
                        mRootView.hideLoading();
                        if (baseJson.isSuccess()) {
                            try {
                                // The anonymous TypeToken subclass keeps the element type
                                // List<BankNameListBean> at runtime, which a plain class literal
                                // cannot express for a generic list.
                                List<BankNameListBean> entries = JsonUtils.parseList(JsonUtils.toJsonString(baseJson.getData()), new TypeToken<List<BankNameListBean>>() {
                                });
                                mRootView.showBankNames(entries);
                            } catch (JSONException e) {
                                // A parse failure still reaches the view, as null, so the view is
                                // told the load ended without a list.
                                mRootView.showBankNames(null);
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.showBankNames(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden here too, then super.onError passes the failure to
                        // RxErrorHandler, and the null list tells the view no data arrived.
                        mRootView.hideLoading();
                        super.onError(t);
                        mRootView.showBankNames(null);
                    }
                });
    }

    /**
     * Province and city go to the model as ints and bank as a string, in that order; results and
     * failures follow the same null rules as getBankNameList.
     */
    public void getBranchList(int province, int city, String bank) {
        mModel.fetchAccountList(province, city, bank)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBranchLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBranchLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                List<KDBAddMerchantBranchBean> entries = JsonUtils.parseList(JsonUtils.toJsonString(baseJson.getData()), new TypeToken<List<KDBAddMerchantBranchBean>>() {
                                });
                                mRootView.showBranches(entries);
                            } catch (JSONException e) {
                                mRootView.showBranches(null);
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.showBranches(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                     // Unlike getBankNameList, this onError does not hide loading itself and
                     // leaves that to hideBranchLoading in doFinally.
                     @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showBranches(null);
                    }
                });
    }

    /**
     * Takes no filter; the parsed list or null goes to showMerchantRanges.
     */
    public void getMerchantRangeList(){
        mModel.fetchAccountSummary()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRangeLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRangeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                List<KDBAddMerchantRangeBean> entries = JsonUtils.parseList(JsonUtils.toJsonString(baseJson.getData()), new TypeToken<List<KDBAddMerchantRangeBean>>() {
                                });
                                mRootView.showMerchantRanges(entries);
                            } catch (JSONException e) {
                                mRootView.showMerchantRanges(null);
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.showMerchantRanges(null);
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMerchantRanges(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the presenter keeps no handler once the view is
        // destroyed.
        this.errorHandler = null;
    }
}
