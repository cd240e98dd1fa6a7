/*
 * Searches banks by keyword and page, and passes the resulting DYAddMerchantBankBean list to
 * SearchBankView. The model call runs on the io scheduler with a main-thread loading indicator,
 * and results stop once the view's lifecycle ends. The data is turned back into JSON and parsed
 * with BankListTypeToken to keep the element type. A rejected reply or a JSONException while
 * parsing still hands the view an empty list, so its previous results are replaced.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.SearchBankContract
import app.contract.SearchBankView
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import com.zalravik.merchant.app.util.GsonUtils
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.json.JSONException
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class KDBSearchBankPresenter @Inject constructor(model: SearchBankContract, rootView: SearchBankView) :
    BasePresenter<SearchBankContract, SearchBankView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The keyword and page number are forwarded unchanged, so pagination is entirely up to the
     * caller and the model.
     */
    fun searchBank(keyword: String, page: Int) {
        mModel.searchBank(keyword, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            // Only JSONException is caught here. Any other exception from the
                            // parse goes to the subscriber's error handling instead of producing
                            // an empty list.
                            try {
                                val bankList: List<DYAddMerchantBankBean> = GsonUtils.getListFromBaseJson(GsonUtils.toJson(baseJson.data), BankListTypeToken())
                                mRootView.showBankList(bankList)
                            } catch (e: JSONException) {
                                mRootView.showBankList(ArrayList())
                                e.printStackTrace()
                            }
                        } else {
                            // The list is cleared before the server's rtnInfo is shown, so a
                            // failed search does not leave older results on screen.
                            mRootView.showBankList(ArrayList())
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })


    }





}
