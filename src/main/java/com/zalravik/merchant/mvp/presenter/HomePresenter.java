/*
 * Feeds the home fragment with banners, the main home data plus optional activity rules, the
 * unread notice count and the current user. Each loader calls one HomeModel2 stream, runs it on an
 * io thread, handles the reply on the main thread, and is disposed when the fragment's view is
 * destroyed. Successful payloads are re-serialized without nulls and parsed into beans before they
 * reach the HomeView. User loads also store the parsed user through UserEntity.setUser. Every
 * loader except refreshUser shows a loading indicator while subscribed and hides it in doFinally.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.HomeActivityRuleBean;
import com.zalravik.merchant.mvp.model.entity.HomeDataBean;
import com.zalravik.merchant.mvp.model.entity.HomeReadNoticeBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.contract.HomeModel2;
import app.contract.HomeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 首页
 * ================================================
 */
public class HomePresenter extends BasePresenter<HomeModel2, HomeView> {

    /**
     * The error sink for each ErrorHandleSubscriber here; onDestroy clears only this field.
     */
    RxErrorHandler mErrorHandler;

    Application mApplication;

    ImageLoader mImageLoader;

    AppManager mAppComponent;

    public HomePresenter(HomeModel2 model, HomeView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    //banner 加载

    /**
     * 加载轮播图
     */
    public void loadBanners() {
        // Bound to DESTROY_VIEW rather than the whole lifecycle, so a request still running when
        // the fragment's view is torn down is disposed and never reaches that view.
        mModel.fetchHome()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showBannerLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideBannerLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            try {
                                List<BannerBean> list =  JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(data.getData()),  new TypeToken<List<BannerBean>>(){});
                                mRootView.showBanners(list);
                            } catch (JSONException e) {
                                // On a JSONException the banners stay as they were; only the stack
                                // trace is printed.
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * 加载首页数据
     */
    public void loadHomeData() {
        mModel.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showHomeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHomeLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        // A failed reply is ignored here, with no message shown, unlike the banner
                        // and user loaders.
                        if (data.isSuccess()) {
                            HomeDataBean homeDataBean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(data.getData()), HomeDataBean.class);
                            // The home data is shown before expandData is examined, so a
                            // JSONException in the rules block below does not hold it back.
                            mRootView.showHomeData(homeDataBean);

                            try {
                                // No expandData calls nothing. A missing vipSwitch or missing
                                // activityRule shows null. Both present with vipSwitch 1 shows the
                                // parsed list. Both present with any other value calls nothing;
                                // for example, {"vipSwitch":0,"activityRule":[...]} leaves the
                                // current rules untouched.
                                if(data.getExpandData()!=null){
                                    JSONObject jsonObject = new JSONObject(JsonUtils.toJsonWithoutNulls(data.getExpandData()));
                                    if(jsonObject.has("vipSwitch")){
                                        int vipSwitch = jsonObject.getInt("vipSwitch");
                                        if(jsonObject.has("activityRule")){
                                            if(vipSwitch ==1){//规则开关打开
                                                List<HomeActivityRuleBean> activityRule = JsonUtils.fromJsonList(jsonObject.getJSONArray("activityRule").toString(), new TypeToken<List<HomeActivityRuleBean>>(){});
                                                mRootView.showActivityRules(activityRule);
                                            }
                                        }else{
                                            mRootView.showActivityRules(null);
                                        }
                                    }else{
                                        mRootView.showActivityRules(null);
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSONException, such as a vipSwitch that is not an integer or
                                // an activityRule that is not an array, is only printed.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    /**
     * 加载未读公告数量
     */
    public void loadReadNotice() {
        mModel.fetchNoticeCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showNoticeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideNoticeLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        // Failed replies are dropped silently; the notice count changes only on
                        // success.
                        if (data.isSuccess()) {
                            HomeReadNoticeBean homeReadBean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(data.getData()), HomeReadNoticeBean.class);
                            mRootView.showReadNotice(homeReadBean);
                        }
                    }

                });
    }


    /**
     * 获取用户信息
     */
    public void loadUserInfo(String token) {
        // The reply of fetchBanner is parsed as a UserEntity. The token argument is not sent with
        // the request; it is only handed back to the view alongside the user.
        mModel.fetchBanner()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showUserLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUserLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            UserEntity user = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(data.getData()), UserEntity.class);
                            // setUser runs before the view call, so the user is already stored
                            // when showUserWithToken runs.
                            UserEntity.setUser(user);
                            mRootView.showUserWithToken(user, token);
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUser() {
        // Makes the same request with the same parsing as loadUserInfo, but with no loading
        // indicator and no token passed to the view.
        mModel.fetchBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            UserEntity user = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(data.getData()), UserEntity.class);
                            UserEntity.setUser(user);
                            mRootView.showUser(user);
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * The Disposable argument only satisfies doOnSubscribe's Consumer type and is not used.
     */
    private void showBannerLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideBannerLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showUserLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUserLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showHomeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideHomeLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showNoticeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideNoticeLoading() throws Exception {
        mRootView.hideLoading();
    }
}
