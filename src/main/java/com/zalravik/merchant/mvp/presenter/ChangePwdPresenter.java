/*
 * Changes the account password using an SMS code, then forces a new login. sendVerifyCode requests
 * a code with no arguments. changePassword encrypts the new password with PasswordUtils before
 * sending it with the SMS code. Both calls run on an IO thread, show loading on subscribe, hide it
 * in doFinally and deliver on the main thread bound to the view's lifecycle. On success the login
 * screen opens, other activities except LoginActivity and MainActivity are finished, the token is
 * cleared and a logout event is posted.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.ProfileEditModel;
import app.contract.TipView;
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
import navigation.PasswordUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     @desc   :  密码p
 * </pre>
 */
public class ChangePwdPresenter extends BasePresenter<ProfileEditModel, TipView> {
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
    public ChangePwdPresenter(ProfileEditModel model, TipView rootView) {
        super(model, rootView);
    }


    /**
     * Shaped for doOnSubscribe and doFinally; the Disposable is unused and all four hooks only
     * toggle the view's loading state.
     */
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
     * 修改密码，成功后需重新登录
     */
    public void changePassword(String code, String smcode) {
        // Only the encrypted form goes on to the model; the plain password is not passed anywhere
        // else.
        String encrypt = PasswordUtils.encrypt(code);
        // The model receives the encrypted password first and the SMS code second.
        mModel.fetchBankBranches(encrypt, smcode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showChangeLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideChangeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // Unlike ChangePhonePresenter, this opens the login screen and
                            // finishes other activities before the token is cleared; the message
                            // is still shown through the current view.
                            ActivityNavigator.start(LoginActivity.class);
                            appManager.killAll(LoginActivity.class, MainActivity.class);
                            UserEntity.setToken("");
                            mRootView.showMessage("密码修改成功，请重新登录");
                            // Notifies EventBus subscribers of the "login_status" tag with the
                            // value false.
                            EventBus.getDefault().post(false, "login_status");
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
        this.appManager = null;
        // Also drops appManager and application, because the success callbacks above use both.
        this.application = null;
    }

    /**
     * 发送校验码
     */
    public void sendVerifyCode() {
        mModel.fetchBankList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCodeLoading(disposable)).subscribeOn(AndroidSchedulers.mainThread()) // 在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // showTip is called only when the send succeeds, before the code
                            // message.
                            mRootView.showTip();
                            // With data, a number printed as 123456.0 is shown as 123456 after the
                            // ".0" replace; without data, the send_code_success_tip string is
                            // shown.
                            mRootView.showMessage(baseJson.getData() == null ? application.getString(R.string.send_code_success_tip) : "验证码：" + baseJson.getData().toString().replace(".0", ""));
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
