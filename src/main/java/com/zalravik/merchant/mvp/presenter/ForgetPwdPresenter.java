/*
 * Runs the password-reset flow. sendVerifyCode asks the LoginModel2 for a verification code, and
 * resetPassword submits the phone number, the encrypted new password and that code. Both requests
 * run on an io thread, report on the main thread, show a loading indicator while subscribed and
 * are bound to the view's lifecycle. A success shows a message, and the screen closes after a
 * reset; a failed reply shows the server's rtnInfo.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.BaseJson;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.LoginModel2;
import app.contract.LogoutView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.PasswordUtils;

/**
 * ================================================
 * 忘记密码
 * ================================================
 */
public class ForgetPwdPresenter extends BasePresenter<LoginModel2, LogoutView> {

    /**
     * Passed to each ErrorHandleSubscriber so stream errors are handled there; onDestroy sets it
     * to null.
     */
    RxErrorHandler mErrorHandler;

    Application mApplication;

    ImageLoader mImageLoader;

    AppManager mAppComponent;

    public ForgetPwdPresenter(LoginModel2 model, LogoutView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phoneNumber, String codeType) {
        // doOnSubscribe sits before subscribeOn(mainThread), so showCodeLoading runs on the main
        // thread while the request itself runs on io; doFinally hides the indicator on every
        // ending.
        mModel.loginWithCode(phoneNumber, codeType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCodeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            // On success the view's logout is called before the message is shown.
                            mRootView.logout();
                            // With a payload, the value is shown as the code: a number that
                            // arrives as 1234.0 prints as "1234" once ".0" is removed. With no
                            // payload, the string-resource tip is shown, which needs mApplication
                            // to still be set.
                            mRootView.showMessage(data.getData() == null ?
                                    mApplication.getString(R.string.send_code_success_tip) :
                                    "验证码：" + data.getData().toString().replace(".0", ""));
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phoneNumber, String password, String verifyCode){
        // The password is encrypted before it reaches the model; the plain text is not passed on.
        String pwd = PasswordUtils.encrypt(password);
        mModel.loginWithPassword(phoneNumber,pwd, verifyCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showResetLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideResetLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            mRootView.showMessage( "修改密码成功");
                            // killMyself runs only after a successful reset, right after the
                            // success message; a failure keeps the screen open with the server
                            // message.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    private void showCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCodeLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showResetLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideResetLoading() throws Exception {
        mRootView.hideLoading();
    }
}
