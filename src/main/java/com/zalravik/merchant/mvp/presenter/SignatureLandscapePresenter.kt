/*
 * Uploads a signature, given as a base64 string, for an order and tells SignatureLandscapeView
 * when the server accepts it. The upload runs on the io scheduler, with the loading indicator
 * shown and hidden on the main thread. Delivery stops once the view's lifecycle ends, so a result
 * that arrives after the screen is gone is dropped.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.SignatureLandscapeView
import app.contract.SignatureLandscapeContract
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

/**
 * 签名（横屏）
 */
class SignatureLandscapePresenter @Inject constructor(model: SignatureLandscapeContract, rootView: SignatureLandscapeView) :
    BasePresenter<SignatureLandscapeContract, SignatureLandscapeView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The order id and base64 text are passed to the model unchanged, so any encoding or size
     * limits are the caller's and the model's concern.
     */
    fun uploadSignature(orderId: Int, base64: String) {
        // The first subscribeOn runs the upload off the main thread. The second one keeps
        // showLoading on the UI thread, and doFinally hides the indicator even if the stream is
        // disposed.
        mModel.uploadSignature(orderId, base64)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }//隐藏进度条
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                // No message is shown on success, because the view handles that through
                // onSignatureUploaded. A refusal shows rtnInfo, and transport errors go to
                // mErrorHandler.
                override fun onNext(baseJson: BaseJson) {
                    if (baseJson.isSuccess)
                        mRootView.onSignatureUploaded()
                    else
                        mRootView.showMessage(baseJson.rtnInfo)
                }
            })


    }
}
