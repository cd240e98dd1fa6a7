/*
 * Saves a chosen region through DataService's saveRegion. The province, city and country names and
 * codes pass straight through, and the result is an Observable of BaseJson.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.WorkAreaContract
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class WorkAreaModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), WorkAreaContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    // The arguments must stay in saveRegion's order, three names followed by three codes in
    // province, city, country order, because the Int codes could be swapped without any compile
    // error.
    override fun saveWorkArea(proName: String, cityName: String, countryName: String, proCode: Int, cityCode: Int, countryCode: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).saveRegion(proName, cityName, countryName, proCode, cityCode, countryCode)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
