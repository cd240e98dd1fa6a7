/*
 * Handles sign-in. login sends the name, encrypted password, code and extra fields to the
 * BankModel. On success it stores the token, posts the login state, saves the credentials and
 * chains into fetchUserInfo, which stores the user, opens MainActivity and closes this screen. A
 * reply with code 49 triggers requestVerifyCode instead, and requestLoginCode asks for a login
 * code on its own. login shows an indicator but has no doFinally; the branch that ends the flow
 * hides it.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BankModel;
import app.contract.ScanView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.ActivityNavigator;
import navigation.PasswordUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 登录页
 * ================================================
 */
public class LoginPresenter extends BasePresenter<BankModel, ScanView> {

    /**
     * Given to every ErrorHandleSubscriber here to receive stream errors; onDestroy sets it to
     * null.
     */
    RxErrorHandler mErrorHandler;

    Application mApplication;

    ImageLoader mImageLoader;

    AppManager mAppComponent;

    public LoginPresenter(BankModel model, ScanView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * 登录
     */
    public void login(String name, String password, String code, String ext1, String ext2, String ext3,
                      String ext4, String ext5, boolean isPwdSaved) {
        // The password is encrypted before it goes to the model; the plain value is used only by
        // UserEntity.savePwd further down.
        mModel.login(name, PasswordUtils.encrypt(password), code, ext1,
                ext2, ext3, ext4, ext5, "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoginLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        // On this path the loading indicator stays visible until fetchUserInfo's
                        // doFinally hides it.
                        if (data.isSuccess()) {
                            mRootView.hideEmpty();
                            try {
                                // The payload is turned into a string and parsed as a JSON object;
                                // a non-object payload or a missing "token" key throws
                                // JSONException and ends in the catch.
                                JSONObject jsonObject = new JSONObject(data.getData().toString());
                                UserEntity.setToken(jsonObject.getString("token"));
                                // Posts true under the "login_status" tag, after the token has
                                // been stored, and before the user request starts.
                                EventBus.getDefault().post(true, "login_status");
                                fetchUserInfo();
                                //保存密码
                                UserEntity.savePwd(name, password, isPwdSaved);
                            } catch (JSONException e) {
                                // A parse failure shows no message; it only hides the indicator
                                // that login showed.
                                mRootView.hideLoading();
                                e.printStackTrace();
                            }
                        } else if(data.getCode() == 49){
                            // 返回码 49 时先获取验证码
                            requestVerifyCode(name);
                            // requestVerifyCode shows and hides its own indicator. showEmpty is
                            // called as soon as that request is started, not when it finishes.
                            mRootView.showEmpty();
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * 验证码获取
     */
    public void requestVerifyCode(String name) {
        mModel.sendDeviceAuthCode(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showVerifyCodeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideVerifyCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            // On success the view's hideProgress is called here, whereas
                            // requestLoginCode calls showProgress on success.
                            mRootView.hideProgress();
                            // A payload such as 1234.0 is shown as "1234" after ".0" is removed. A
                            // null payload shows the string-resource tip, which needs mApplication
                            // still set.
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
     * 获取验证码
     */
    public void requestLoginCode(String phoneNumber) {
        mModel.sendLoginCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoginCodeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoginCodeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            mRootView.showProgress();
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
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // There is no doOnSubscribe here, because login calls this with its indicator already
        // showing. doFinally hides that indicator whether the user load succeeds or fails.
        mModel.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFetchLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            UserEntity entity = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(data.getData()), UserEntity.class);
                            // The user is stored before MainActivity starts, so the new screen
                            // sees it; killMyself (closing the login page) follows the navigation.
                            UserEntity.setUser(entity);
                            ActivityNavigator.startActivity(MainActivity.class);
                            mRootView.killMyself();
                        } else {
                            // On failure the login screen stays open with the server message, and
                            // nothing here clears the token stored by login.
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }
                });
    }

    private void showVerifyCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideVerifyCodeLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoginCodeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoginCodeLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * This indicator has no matching hide method; the branches in login and the doFinally in
     * fetchUserInfo hide it.
     */
    private void showLoginLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideFetchLoading() throws Exception {
        mRootView.hideLoading();
    }
}
