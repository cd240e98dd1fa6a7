/*
 * Gives the vertical signature screen two DataService requests keyed by the same id. One uploads a
 * signature image and the other fetches down-ticket data, each returned as an Observable of
 * BaseJson.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.SignatureVerticalContract
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class SignatureVerticalModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), SignatureVerticalContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    // Uses the same uploadSignPic endpoint as SignatureLandscapeModel.uploadSignature, so both
    // screens send signatures the same way.
    override fun postSignature(id: Int, image: String): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).uploadSignPic(id, image)
    }

    override fun getDownTicket(id: Int): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).getDownTicket(id)
    }
}
