/*
 * Backs a notice list screen. requestNoticeList loads one page by type, page number, page size and
 * date range and gives showNotices either the parsed list or null. readAllNotices sends one id
 * through the model. readNotice and deleteNotice both go through handleNoticeAction with type 1 or
 * 2, which on success passes the caller's limitedDays to read or to onNoticeDeleted. The list and
 * read-all chains are disposed with the view's lifecycle. The single-notice chain is not bound and
 * checks mRootView for null instead.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.MerchantInfoModel;
import app.contract.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class NoticeListPresenter extends BasePresenter<MerchantInfoModel, NoticeView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NoticeListPresenter(MerchantInfoModel model, NoticeView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The Disposable parameter lets this method match the Consumer that doOnSubscribe expects.
     */
    private void showNoticeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideNoticeLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * For example, deleteNotice(5, 12, 3) calls handleNotice(12, 3, 2) and, on success,
     * onNoticeDeleted(5).
     */
    public void deleteNotice(int limitedDays, int id, int institutionId) {
        handleNoticeAction(id, institutionId, 2, limitedDays);
    }

    public void requestNoticeList(int type, int page, int pageSize, String startDate, String endDate) {
        // Page loads show no loading indicator. The page, page size and dates go to the model as
        // given, with no range checks here.
        mModel.fetchNoticeList(type, page, pageSize, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Skips the whole callback when the view reference has been cleared, so
                        // nothing reaches a detached view.
                        if (mRootView == null) {
                            return;
                        }
                        if (json.isSuccess()){
                            List<NoticeBean> list = null;
                            try {
                                // The anonymous TypeToken subclass keeps the List<NoticeBean>
                                // element type at runtime, which erasure would otherwise lose.
                                list = JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(json.getData()), new TypeToken<List<NoticeBean>>(){});
                                mRootView.showNotices(list);
                            } catch (JSONException e) {
                                mRootView.showNotices(null);
                                e.printStackTrace();
                            }
                        }  else {
                            // An unsuccessful response gives the view null and the server message;
                            // a JSONException gives only null.
                            mRootView.showNotices(null);
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        // The check runs before super.onError, so when the view is gone the error
                        // does not reach errorHandler either.
                        super.onError(t);
                        mRootView.showNotices(null);
                    }
                });
    }

    /**
     * Marks every notice of the given type (group) read; on success the view's onAllRead gets the
     * same value, on failure it shows the server message. Loading is shown and hidden on the main
     * thread.
     */
    public void readAllNotices(int noticeId) {
        mModel.readAllNotices(noticeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showNoticeLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideNoticeLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Unlike the list callbacks, this one has no null check on mRootView; it
                        // depends on the lifecycle binding instead.
                        if (json.isSuccess()){
                            mRootView.onAllRead(noticeId);
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }

    public void readNotice(int limitedDays, int id, int institutionId) {
        handleNoticeAction(id, institutionId, 1, limitedDays);
    }

    public void handleNoticeAction(Integer id, Integer institutionId, int type, Integer limitedDays) {
        // Loading is shown at once on the calling thread, before the request starts, and only when
        // a view is attached.
        if (mRootView != null)
            mRootView.showLoading();
        mModel.handleNotice(id,  institutionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (mRootView == null) {
                            return;
                        }
                        // Loading is hidden before the success check, so it is cleared for both
                        // kinds of response.
                        mRootView.hideLoading();
                        if (json.isSuccess()){
                            // On success, a type other than 1 or 2 makes no callback after
                            // hideLoading.
                            if (type == 1) {
                                mRootView.read(limitedDays);
                            } else if (type == 2) {
                                mRootView.onNoticeDeleted(limitedDays);
                            }
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }
}
