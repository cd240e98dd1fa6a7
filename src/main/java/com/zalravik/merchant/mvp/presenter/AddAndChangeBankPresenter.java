/*
 * Submits a bank card's details to the model and reports the outcome to PlainView. saveBank runs
 * the request on an IO thread and shows loading on the main thread when subscribing. It hides the
 * loading in doFinally whatever the outcome and binds the subscription to the view's lifecycle. A
 * successful response calls onBankSaved; otherwise the server's rtnInfo text is shown. Stream
 * errors go to the injected RxErrorHandler.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.AddAndChangeBankModel2;
import app.contract.PlainView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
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
 *     @desc   :  添加修改银行卡
 * </pre>
 */
public class AddAndChangeBankPresenter extends BasePresenter<AddAndChangeBankModel2, PlainView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddAndChangeBankPresenter(AddAndChangeBankModel2 model, PlainView rootView) {
        super(model, rootView);
    }

    /**
     * Shaped as doOnSubscribe's consumer; the Disposable is not used, only the view's loading
     * state changes.
     */
    private void showSaveLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Called from doFinally, so it also runs when the lifecycle binding disposes the request
     * before it finishes.
     */
    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the presenter keeps no handler once the view is
        // destroyed.
        this.errorHandler = null;
    }

    /**
     * 保存银行卡信息
     */
    public void saveBank(String cardName,
                             String cardCode,
                             String bankName,
                             String rickTicker,
                             int cardType,
                             int bankId,
                             int rickTickerId,
                             int applyId,
                             String disposition,
                             String dispositionId){
        // Ten arguments pass by position, and neighbours share String or int types, so a swapped
        // pair still compiles. Keep the order matching the model's saveBank.
        mModel.saveBank(cardName,cardCode,bankName,rickTicker,cardType, bankId,rickTickerId,applyId,disposition,dispositionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSaveLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSaveLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Only isSuccess picks the branch: on failure onBankSaved is not called
                        // and the view receives just the server's message.
                        if (baseJson.isSuccess()) {
                            mRootView.onBankSaved();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
