/*
 * Changes the account's phone number using an SMS code, then forces a new login. sendVerifyCode
 * passes a token and phone number to the model. changePhone submits the entered code with the old
 * and new numbers. Both requests run on an IO thread, toggle loading on subscribe and in
 * doFinally, and deliver on the main thread bound to the view's lifecycle. A successful change
 * clears the stored token, posts a logout event over EventBus and returns to the login screen.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.ExitView;
import app.contract.VerifyModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import navigation.ActivityNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     @desc   : 更换手机P
 * </pre>
 */
public class ChangePhonePresenter extends BasePresenter<VerifyModel, ExitView> {
    /**
     * Used by both subscribers below for stream failures; cleared in onDestroy.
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
    public ChangePhonePresenter(VerifyModel model, ExitView rootView) {
        super(model, rootView);
    }

    private void showChangeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideChangeLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCodeLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 修改手机号，成功后需重新登录
     */
    public void changePhone(String validateCode, String oldPhone, String newPhone) {
        // The validation code, old phone and new phone are passed to mModel.sendSmsCode in exactly
        // that order.
        mModel.sendSmsCode(validateCode, oldPhone, newPhone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showChangeLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideChangeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("手机号修改成功，请重新登录");
                            // An empty token ends the session locally before the login screen
                            // opens.
                            UserEntity.setToken("");
                            // Notifies EventBus subscribers of the "login_status" tag with the
                            // value false.
                            EventBus.getDefault().post(false, "login_status");
                            ActivityNavigator.start(LoginActivity.class);
                            // killAll with excluded classes finishes every other activity and
                            // keeps LoginActivity and MainActivity.
                            appManager.killAll(LoginActivity.class, MainActivity.class);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // This presenter also drops appManager and application, because its success callbacks use
        // both.
        this.appManager = null;
        this.application = null;
    }

    /**
     * 发送校验码
     */
    public void sendVerifyCode(String token, String phone) {
        mModel.checkSmsCode(token, phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCodeLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // With data, the value is shown as the code: a number printed as
                            // 123456.0 becomes 123456 after the ".0" replace. Without data, the
                            // send_code_success_tip string is shown.
                            mRootView.showMessage(baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + baseJson.getData().toString().replace(".0", ""));
                            // refresh runs only after a successful send.
                            mRootView.refresh();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
