/*
 * Backs the pay-password screen: sendCode requests a verification code through the model's
 * fetchCityList, and resetPayPassword submits the encrypted new password together with that code
 * through fetchBranchList. Each request runs on IO, shows the view's loading state while active,
 * returns to the main thread and is bound to the view's lifecycle. Thrown errors go to
 * errorHandler, and replies that report failure show their rtnInfo.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.BaseJson;

import app.contract.HintView;
import app.contract.SmsModel;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.PasswordUtils;

import org.simple.eventbus.EventBus;

public class SetPwdPresenter extends BasePresenter<SmsModel, HintView> {
    /**
     * These fields are package-private and set from this package. application provides the success
     * tip string used in sendCode.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public SetPwdPresenter(SmsModel model, HintView view) {
        super(model, view);
    }

    private void showLoading(Disposable disposable) {
        mRootView.showLoading();
    }


    private void hideLoading() {
        mRootView.hideLoading();
    }

    /**
     * Used only by resetPayPassword, this drives the same view loading state as showLoading.
     */
    private void showCodeLoading(Disposable disposable) {
        mRootView.showLoading();
    }


    private void hideCodeLoading() {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected errorHandler and application after the base teardown.
        this.errorHandler = null;
        this.application = null;
    }

    public void sendCode() {
        mModel.fetchCityList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson cityJson) {
                        if (cityJson.isSuccess()) {
                            // showHint runs first, then the message: the resource tip when data is
                            // null, otherwise the data text after a fixed prefix with ".0"
                            // removed, so 482913.0 becomes 482913.
                            mRootView.showHint();
                            mRootView.showMessage(cityJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + cityJson.getData().toString().replace(".0", ""));
                        } else {
                            mRootView.showMessage(cityJson.getRtnInfo());
                        }
                    }
                });
    }

    public void resetPayPassword(String newPassword, String verifyCode) {
        // Only the new password is encrypted; verifyCode is sent exactly as received.
        String str = PasswordUtils.encrypt(newPassword);
        mModel.fetchBranchList(str, verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCodeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // On success a fixed message is shown, and true is posted under the
                            // tag "tag_change_pay_ps_success" for EventBus subscribers of that
                            // tag. Only after that does the view close itself.
                            mRootView.showMessage("支付密码设置成功");
                            EventBus.getDefault().post(true, "tag_change_pay_ps_success");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
