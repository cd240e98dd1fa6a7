/*
 * Loads a trade's detail and its down-ticket record by order id, and hands the parsed beans to
 * DataHomeTradeDetailView. Both methods run the model call on the io scheduler, show and hide
 * loading on the main thread, and stop delivering results once the view's lifecycle ends. The data
 * of each reply is converted to a typed bean by a JSON round trip. loadTradeDetail also reads the
 * isDownTicket flag from the reply's expand data and copies it into the detail bean before the
 * view sees it.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.DataHomeTradeDetailModel2
import app.contract.DataHomeTradeDetailView
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import com.zalravik.merchant.app.util.GsonUtils
import com.zalravik.merchant.mvp.model.entity.DataHomeTradeDetailBean
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.json.JSONObject
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class DataHomeTradeDetailPresenter @Inject constructor(model: DataHomeTradeDetailModel2, rootView: DataHomeTradeDetailView) :
    BasePresenter<DataHomeTradeDetailModel2, DataHomeTradeDetailView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The ticket is shown only when the reply succeeds and its data parses to a non-null bean.
     * Otherwise only a message reaches the view.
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
                            // A null parse result is reported as a data error and the method
                            // returns early, so showDownTicket never gets an empty ticket.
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

    /**
     * The flag isDownTicket is not in data but in the reply's expand data, so the detail bean is
     * patched before it is shown.
     */
    fun loadTradeDetail(orderId: Int) {
        mModel.fetchTradeDetail(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            val detailBean = GsonUtils.fromJson(GsonUtils.toJson(baseJson.data), DataHomeTradeDetailBean::class.java)
                            // Any failure to read the expand data as a JSON object falls back to
                            // an empty object, so parsing problems there never block showing the
                            // detail.
                            val obj = try {
                                JSONObject(baseJson.getExpandData().toString())
                            } catch (e: Exception) {
                                JSONObject()
                            }
                            // The field is overwritten only when the key exists. For example,
                            // expand data {"isDownTicket":1} sets it to 1, while a missing key or
                            // the empty fallback leaves whatever Gson parsed from data.
                            if (obj.has("isDownTicket"))
                                detailBean.isDownTicket = obj.getInt("isDownTicket")
                            mRootView.showTradeDetail(detailBean)
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }

                })


    }


}
