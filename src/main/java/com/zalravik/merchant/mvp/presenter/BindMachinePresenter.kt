/*
 * Binds and unbinds a machine by serial number and loads the current user's profile, reporting
 * each result to BindMachineView. Every public method subscribes to a model call through the same
 * chain. The request runs on the io scheduler, and a loading indicator is shown and hidden on the
 * main thread around it. Results arrive on the main thread and are dropped once the view's
 * lifecycle ends. When a reply has isSuccess false, its rtnInfo is shown as a message, and stream
 * errors go to mErrorHandler. Only loadUserInfo writes shared state, by storing the parsed user
 * through UserEntity.setUser.
 */
package com.zalravik.merchant.mvp.presenter

import android.app.Application
import app.contract.BindMachineModel2
import app.contract.BindMachineView
import com.jess.arms.utils.RxLifecycleUtils
import com.jess.arms.mvp.BasePresenter
import com.zalravik.merchant.app.base.BaseJson
import com.zalravik.merchant.app.base.UserEntity
import com.zalravik.merchant.app.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import javax.inject.Inject

class BindMachinePresenter @Inject constructor(model: BindMachineModel2, rootView: BindMachineView) :
    BasePresenter<BindMachineModel2, BindMachineView>(model, rootView) {
    /**
     * Passed to each ErrorHandleSubscriber, so network and parsing errors in a stream are handled
     * here and not in onNext.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler//用于错误处理
    @Inject
    lateinit var application: Application//用于访问 Context 等
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The type value goes to the model unchanged. On success the view gets a fixed confirmation
     * message and then bindSuccess.
     */
    fun bindMachine(machineSn: String, type: Int) {
        // The first subscribeOn decides where the model's request runs. The later
        // subscribeOn(mainThread) applies only to doOnSubscribe, so showLoading touches the view
        // on the UI thread. doFinally hides the indicator on completion, error or disposal.
        mModel.bindMachine(machineSn, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            mRootView.showMessage("绑定成功")
                            mRootView.bindSuccess()
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })


    }

    fun loadUserInfo() {
        mModel.userInfo
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            // The untyped data field is serialized back to JSON and parsed as
                            // UserEntity, because BaseJson does not carry the typed entity.
                            val infoBean = GsonUtils.fromJson(GsonUtils.toJson(baseJson.data), UserEntity::class.java)
                            // The user is stored before the view is told, so anything that reads
                            // UserEntity during showUserInfo already sees the new profile.
                            UserEntity.setUser(infoBean)
                            mRootView.showUserInfo(infoBean)
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })


    }

    /**
     * Uses the same threading and loading chain as bindMachine. On success it shows a fixed
     * message and calls unbindSuccess.
     */
    fun unbindMachine(machineSn:String){
        mModel.unbindMachine(machineSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson) {
                        if (baseJson.isSuccess) {
                            mRootView.showMessage("解绑成功")
                            mRootView.unbindSuccess()
                        } else {
                            mRootView.showMessage(baseJson.rtnInfo)
                        }
                    }
                })


    }

}
