package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.MerchantAuditingContract
import contract.MerchantAuditingView
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import imageloader.ImageLoader
import manager.AppManager
import javax.inject.Inject

/**
 * Holds only injected dependencies. This presenter defines no requests of its own.
 */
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
