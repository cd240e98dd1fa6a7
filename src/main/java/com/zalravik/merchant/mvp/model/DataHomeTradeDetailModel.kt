/*
 * Fetches a trade's detail record and its down-ticket data from DataService, both keyed by the
 * same integer id. Each call returns an Observable of BaseJson for the caller to subscribe to and
 * parse. The two requests share no state, so they can be made in any order.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.DataHomeTradeDetailModel2
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class DataHomeTradeDetailModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), DataHomeTradeDetailModel2 {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application


    // The id goes to getDownTicket unchanged, and the service is obtained again from the
    // repository manager on every call.
    override fun fetchDownTicket(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }

    override fun fetchTradeDetail(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDataHomeTradeDetail(id)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
