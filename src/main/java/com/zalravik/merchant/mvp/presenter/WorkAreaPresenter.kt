/*
 * Sends a work-area setting to the model and tells the view whether the save succeeded. The
 * setting is made of three region names, a start and end time, and a trade flag. The request runs
 * on an IO thread with a loading indicator around it and is disposed with the view's lifecycle.
 * Failures go to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import app.contract.WorkAreaContract
import app.contract.WorkAreaView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.integration.AppManager
import com.jess.arms.http.imageloader.ImageLoader
import javax.inject.Inject

class WorkAreaPresenter @Inject
constructor(
    model: WorkAreaContract,
    rootView: WorkAreaView
) : BasePresenter<WorkAreaContract, WorkAreaView>(
    model,
    rootView
) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: AppManager


    // Passes its arguments unchanged to saveWorkArea; nothing is read back except the success flag
    // and message.
    fun loadWorkArea(
        proName: String,
        cityName: String,
        countryName: String,
        startTime: Int,
        endTime: Int,
        tradeFlag: Int
    ) {
        // Here doOnSubscribe sits below both subscribeOn calls, so showLoading runs on the thread
        // that calls loadWorkArea. The source still runs on IO, because the subscribeOn nearest it
        // wins. doFinally hides the indicator on success, error or disposal.
        mModel.saveWorkArea(proName, cityName, countryName, startTime, endTime, tradeFlag)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mRootView.showLoading() } //显示进度条
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() } //隐去进度条
            .compose(RxLifecycleUtils.bindToLifecycle<BaseJson>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                // A success response only triggers onWorkAreaSaved; otherwise the server's rtnInfo
                // is shown.
                override fun onNext(baseJson: BaseJson) {
                    if (baseJson.isSuccess) {
                        mRootView.onWorkAreaSaved()
                    } else {
                        mRootView.showMessage(baseJson.rtnInfo)
                    }
                }
            })
    }
}
