/*
 * Fetches the down-ticket record for an order and shows it on PurchaseOrderView. The model call
 * runs on the io scheduler, with loading shown and hidden on the main thread, and it stops
 * delivering once the view's lifecycle ends. The reply's data is converted to a DownTicketBean by
 * a JSON round trip. A rejected reply shows the server's rtnInfo, and stream errors go to
 * mErrorHandler.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.PurchaseOrderContract
import app.contract.PurchaseOrderView
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import com.zalravik.merchant.app.util.GsonUtils
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class PurchaseOrderPresenter @Inject constructor(model: PurchaseOrderContract, rootView: PurchaseOrderView) :
    BasePresenter<PurchaseOrderContract, PurchaseOrderView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The view receives either a parsed ticket or a message, never both. For example, a successful
     * reply whose data does not parse to a bean shows only the data-error message.
     */
    fun loadDownTicket(orderId: Int) {
        mModel.fetchDownTicket(orderId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }//隐藏进度条
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                override fun onNext(baseJson: BaseJson) {
                    if (baseJson.isSuccess) {
                        val downTicketBean: DownTicketBean? = GsonUtils.fromJson(GsonUtils.toJson(baseJson.data), DownTicketBean::class.java)
                        // A null parse result stops here, so showDownTicket is reached only with a
                        // real bean.
                        if (downTicketBean == null) {
                            mRootView.showMessage("数据错误")
                            return
                        }
                        mRootView.showDownTicket(downTicketBean)
                    } else {
                        mRootView.showMessage(baseJson.rtnInfo)
                    }
                }


            })
    }
}
