/*
 * Holds the injected error handler, application, image loader and app manager for the
 * MerchantAuditingContract model and MerchantAuditingView, but defines no requests. All of its
 * behaviour comes from BasePresenter.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.MerchantAuditingContract
import app.contract.MerchantAuditingView
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class MerchantAuditingPresenter @Inject constructor(model: MerchantAuditingContract, rootView: MerchantAuditingView) :
    BasePresenter<MerchantAuditingContract, MerchantAuditingView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager
}
