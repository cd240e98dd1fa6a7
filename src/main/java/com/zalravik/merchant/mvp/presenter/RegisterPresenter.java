/*
 * Handles merchant sign-up: register sends the form to the model and, on success, stores the
 * returned token and opens MainActivity, while sendCode asks the model for a verification code.
 * Both requests run on an IO thread, switch the view's loading state on at subscription and off in
 * doFinally, deliver results on the main thread and are tied to the view's lifecycle. Replies that
 * report failure are shown as messages, and thrown errors go to the injected errorHandler.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import app.contract.PasswordView;
import app.contract.RegisterModel2;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.ActivityNavigator;
import navigation.PasswordUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterModel2, PasswordView> {
    /**
     * These fields are package-private so an injector in this package can set them. errorHandler
     * backs every subscriber, and application supplies the fallback tip string in sendCode.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public RegisterPresenter(RegisterModel2 model, PasswordView view) {
        super(model, view);
    }

    private void showLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    private void hideLoading() {
        mRootView.hideLoading();
    }

    /**
     * This drives the same view loading state as showLoading, so both requests share a single
     * loading display.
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
        // After the base teardown, this releases the injected errorHandler and application;
        // appManager and imageLoader remain set.
        this.errorHandler = null;
        this.application = null;
    }

    public void register(String name, String phone, String pwd, String emailCode, String confirm) {
        // The password and its confirmation are each encrypted before the call, while name, phone
        // and emailCode reach the model unchanged.
        String pwdStr = PasswordUtils.encrypt(pwd);
        String confirmStr = PasswordUtils.encrypt(confirm);
        // The first subscribeOn places the request on the IO scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe above it show loading on the main
        // thread, and doFinally hides the loading state after success, error or disposal.
        mModel.registerMerchant(name, phone, pwdStr, emailCode, confirmStr)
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
                            // A JSONException is only printed, so MainActivity still opens and the
                            // view still closes even when no token could be stored.
                            try {
                                JSONObject json = new JSONObject(res.getData().toString());
                                UserEntity.setToken(json.getString("token"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ActivityNavigator.startActivity(MainActivity.class);
                            mRootView.killMyself();
                        } else if (res.getCode() == 910) {
                            mRootView.showPasswordError(res.getRtnInfo());
                        } else {
                            mRootView.showMessage(res.getRtnInfo());
                        }
                    }
                });
    }

    public void sendCode(String inviteCode, String phone) {
        mModel.verifyRegister(inviteCode, phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCodeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson res) {
                        if (res.isSuccess()) {
                            // reset runs before the message is shown. With null data the resource
                            // tip appears; otherwise the data text gets a fixed prefix and ".0" is
                            // removed, so 482913.0 is shown as 482913.
                            mRootView.reset();
                            mRootView.showMessage(res.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + res.getData().toString().replace(".0", ""));
                        } else {
                            mRootView.showMessage(res.getRtnInfo());
                        }
                    }
                });
    }
}
