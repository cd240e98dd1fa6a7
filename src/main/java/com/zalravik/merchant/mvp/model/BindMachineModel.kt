/*
 * Supplies the network calls for binding a machine, unbinding it and fetching user info. Each
 * method gets a Retrofit service from the repository manager and returns that service's Observable
 * of BaseJson, which only runs once the caller subscribes.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.BindMachineModel2
import com.jess.arms.integration.RepositoryManager
import api.DataService
import api.MineService
import io.reactivex.Observable
import javax.inject.Inject

class BindMachineModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), BindMachineModel2 {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // machineSn and type are passed to merchantBindMachine unchanged and unchecked, so an empty
    // serial number reaches the service as is.
    override fun bindMachine(machineSn: String, type: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).merchantBindMachine(machineSn, type)
    }

    override fun unbindMachine(machineSn: String): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).merchantUnBindMachine(machineSn)
    }

    override fun getUserInfo(): Observable<BaseJson> {
        // Reads the userInfo property of MineService rather than calling DataService, so this
        // request goes through a separate Retrofit interface.
        return mRepositoryManager.obtainRetrofitService(MineService::class.java).userInfo
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
