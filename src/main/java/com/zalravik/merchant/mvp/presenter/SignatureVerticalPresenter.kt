/*
 * Fetches the DownTicketBean for a payment log and uploads a Base64 signature for it through the
 * model, then reports each outcome to the view. Both methods build the same Rx chain. The request
 * runs on an IO thread, and the view's loading indicator is shown at subscription and hidden in
 * doFinally on the main thread. The stream is also tied to the view's lifecycle. Transport or
 * parse failures go to the injected RxErrorHandler through ErrorHandleSubscriber, so onNext only
 * sees a parsed BaseJson and branches on its success flag.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import com.zalravik.merchant.app.util.JsonUtils
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import app.contract.SignatureVerticalContract
import app.contract.SignatureVerticalView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import javax.inject.Inject

class SignatureVerticalPresenter
@Inject
constructor(model: SignatureVerticalContract, rootView: SignatureVerticalView) :
        BasePresenter<SignatureVerticalContract, SignatureVerticalView>(
                model,
                rootView
        ) {
    // Receives errors from both request chains through ErrorHandleSubscriber, so the onNext
    // handlers only deal with delivered responses.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager

    fun loadDownTicket(payLogId: Int) {
        // The subscribeOn nearest the source decides where the request runs (IO). The later
        // subscribeOn(mainThread) moves the doOnSubscribe above it onto the UI thread. doFinally
        // fires on success, error or disposal, so the indicator is hidden in each of those cases.
        mModel.getDownTicket(payLogId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() } //隐去进度条
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            // data arrives untyped, so it is written back to JSON and read again
                            // as a DownTicketBean. A null result becomes a data-error toast
                            // instead of reaching showDownTicket.
                            val jsonData= JsonUtils.toJsonWithoutNulls(baseJson.data)
                            val downTicketBean= JsonUtils.fromJson(jsonData, DownTicketBean::class.java)
                            if (downTicketBean==null) {
                                mRootView.showMessage("数据错误")
                            } else {
                                mRootView.showDownTicket(downTicketBean)
                            }
                        } else {
                            // On a failure response the server's rtnInfo text is shown as is.
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }

    // Same chain as loadDownTicket. A success carries no payload, so the view is only told that
    // the upload finished.
    fun uploadSignature(payLogId: Int, base64: String) {
        mModel.postSignature(payLogId,base64)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() } //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() } //隐去进度条
                .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            mRootView.onSignatureUploaded()
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })
    }
}
