/*
 * Loads pages of notices for a fragment and marks single notices read or removed. loadNoticeList
 * passes type, page, page size and date range to the model and gives showNotices either the parsed
 * list or null. readNotice and removeNotice both go through handleNoticeAction with type 1 or 2.
 * That method calls the model's handleNotice and, on success, passes the caller's limitedDays to
 * read or to showNoticeCount. The callbacks check mRootView for null first, because results can
 * arrive after the view is gone.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.NoticeListView;
import app.contract.SettingsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class NoticeListPagePresenter extends BasePresenter<SettingsModel, NoticeListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NoticeListPagePresenter(SettingsModel model, NoticeListView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * limitedDays comes first here but last in handleNoticeAction. It never reaches the model and
     * only goes back to the view.
     */
    public void removeNotice(int limitedDays, int id, int institutionId) {
        handleNoticeAction(id, institutionId, 2, limitedDays);
    }

    public void loadNoticeList(int type, int page, int pageSize, String startDate, String endDate) {
        // Page loads show no loading indicator, and the chain is disposed at
        // FragmentEvent.DESTROY_VIEW.
        mModel.fetchNoticeList(type, page, pageSize, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Returns early when the view reference is null, so a late response
                        // touches nothing.
                        if (mRootView == null) {
                            return;
                        }
                        if (json.isSuccess()){
                            List<NoticeBean> list = null;
                            try {
                                list = JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(json.getData()), new TypeToken<List<NoticeBean>>(){});
                                mRootView.showNotices(list);
                            } catch (JSONException e) {
                                mRootView.showNotices(null);
                                e.printStackTrace();
                            }
                        }  else {
                            // An unsuccessful response clears the page with null and also shows
                            // the server message. A parse failure passes only null.
                            mRootView.showNotices(null);
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        // The null check comes before super.onError, so when there is no view the
                        // error does not reach errorHandler either.
                        super.onError(t);
                        mRootView.showNotices(null);
                    }
                });
    }

    public void readNotice(int limitedDays, int id, int institutionId) {
        handleNoticeAction(id, institutionId, 1, limitedDays);
    }

    /**
     * For example, readNotice(3, 10, 7) calls handleNotice(10, 7, 1) and, on success, read(3).
     */
    public void handleNoticeAction(Integer id, Integer institutionId, int type, Integer limitedDays) {
        if (mRootView != null)
            mRootView.showLoading();
        // This chain has no lifecycle binding and runs to completion, so the null check in onNext
        // is what keeps it from touching a detached view.
        mModel.handleNotice(id,  institutionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        if (json.isSuccess()){
                            // On success, a type other than 1 or 2 hides loading and makes no
                            // further view call.
                            if (type == 1) {
                                mRootView.read(limitedDays);
                            } else if (type == 2) {
                                mRootView.showNoticeCount(limitedDays);
                            }
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }
}
