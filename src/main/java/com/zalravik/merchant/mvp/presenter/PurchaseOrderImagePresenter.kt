/*
 * Connects PurchaseOrderImageContract with PurchaseOrderImageView and receives the usual injected
 * helpers, but starts no requests. Its only override adds nothing to BasePresenter's teardown.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.PurchaseOrderImageContract
import app.contract.PurchaseOrderImageView
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class PurchaseOrderImagePresenter @Inject constructor(model: PurchaseOrderImageContract, rootView: PurchaseOrderImageView) :
    BasePresenter<PurchaseOrderImageContract, PurchaseOrderImageView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * Only delegates to BasePresenter, so teardown is exactly the base class's.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
