/*
 * Runs a paged bank search through DataService. The keyword and page number come from the caller,
 * while the page size is fixed in this model, and the result is an Observable of BaseJson.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.SearchBankContract
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class KDBSearchBankModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), SearchBankContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    // Always asks getBanks for 20 rows per page, so callers cannot choose a different page size.
    override fun searchBank(keyword: String, pageNum: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getBanks(keyword, pageNum, 20)
    }
}
