/*
 * Loads a user profile through the model's clearCache call and, on success, sets up push delivery
 * for that user before showing the profile. The parsed UserEntity supplies one push alias (its id)
 * and one push tag (its institution id). Both are sent through PushManager using the stored
 * Application. JPush is then resumed, the user is stored with UserEntity.setUser and the view is
 * told. The request is disposed when the fragment's view is destroyed.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.ClearCacheModel;
import app.contract.UserInfoView;

import push.PushManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class MinePresenter extends BasePresenter<ClearCacheModel, UserInfoView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MinePresenter(ClearCacheModel model, UserInfoView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // application is cleared along with the error handler. setPushAlias and setPushTags pass
        // it to JPush and PushManager, so they need it set.
        this.application = null;
    }

    private void showProfileLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideProfileLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * o is not read here; it is passed unchanged to showUserDetail together with the user. The
     * chain is bound until FragmentEvent.DESTROY_VIEW, so a response that arrives after the view
     * is torn down is not delivered.
     */
    public void loadUserInfo(Object o) {
        mModel.clearCache()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProfileLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProfileLoading)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.isSuccess()){
                            UserEntity user = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(json.getData()), UserEntity.class);
                            // The alias and tag are sent before UserEntity.setUser and before the
                            // view is told. The ids become text through String.valueOf.
                            setPushAlias(String.valueOf(user.getId()));
                            setPushTags(String.valueOf(user.getInstitutionId()));
                            JPushInterface.resumePush(application);
                            UserEntity.setUser(user);
                            mRootView.showUserDetail(user, o);
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    public void setPushAlias(String alias) {
        // Push is resumed before the alias is sent, and loadUserInfo resumes it again after the
        // tag is sent.
        JPushInterface.resumePush(application);
        PushManager.PushMessage pushMessage = new PushManager.PushMessage();
        pushMessage.action = 2;
        pushMessage.alias = String.valueOf(alias);
        pushMessage.overwrite = true;

        PushManager.getInstance().sendMessage(application, 1, pushMessage);

    }

    public void setPushTags(String tag) {
        PushManager.PushMessage pushMessage = new PushManager.PushMessage();
        pushMessage.action = 2;
        // A fresh one-element set is built on each call, so each message carries only the given
        // tag.
        Set<String> mTags = new HashSet<>();
        mTags.add(tag);
        pushMessage.tags = mTags;

        PushManager.getInstance().sendMessage(application, 2, pushMessage);
    }

}
