/*
 * Loads pages of feedback entries for a FeedbackListView through StatisticsModel.fetchStatistics
 * and shows the loader while the request runs. The request runs on io, delivers on the main thread
 * and is disposed with the view's lifecycle. A parse error, a non-success response and a stream
 * error all end in showFeedBacks(null); only a parsed list reaches the view as data.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.FeedBackListBean;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.contract.FeedbackListView;
import app.contract.StatisticsModel;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

public class FeedBackListPresenter extends BasePresenter<StatisticsModel, FeedbackListView> {

    /**
     * Handed to the ErrorHandleSubscriber in requestFeedBackList; onDestroy sets it to null after
     * the base teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public FeedBackListPresenter(StatisticsModel model, FeedbackListView rootView) {
        super(model, rootView);
    }

    /**
     * Passes pageNo and pageSize straight to fetchStatistics. On success the data is re-serialized
     * without nulls and parsed as a list of FeedBackListBean.
     */
    public void requestFeedBackList(int pageNo, int pageSize) {
        mModel.fetchStatistics(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForStatistics(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForStatistics())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if(o.isSuccess()) {
                            try {
                                String json = JsonUtils.toJsonWithoutNulls(o.getData());
                                List<FeedBackListBean> feedBackList = JsonUtils.parseList(json, new TypeToken<List<FeedBackListBean>>(){});
                                mRootView.showFeedBacks(feedBackList);
                            } catch (JSONException e) {
                                mRootView.showFeedBacks(null);
                                e.printStackTrace();;
                            }
                        } else {
                            // For a non-success response the view first gets null for the list,
                            // then the server's rtnInfo message.
                            mRootView.showFeedBacks(null);
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }

                    // Handles stream errors: super passes the error to the RxErrorHandler, and
                    // then the view also gets null for the list.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showFeedBacks(null);
                    }
                });
    }

    /**
     * Loader hooks for requestFeedBackList; the Disposable is taken only to match doOnSubscribe's
     * signature.
     */
    private void showLoadingForStatistics(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForStatistics() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
