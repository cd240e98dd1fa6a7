/*
 * Supplies the purchase order screen with one request, fetching down-ticket data by id from
 * DataService as an Observable of BaseJson.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.PurchaseOrderContract
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class PurchaseOrderModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), PurchaseOrderContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    // Makes the same getDownTicket call as the trade detail and vertical signature models, so any
    // change to that endpoint affects all three.
    override fun fetchDownTicket(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }
}
