/*
 * Uploads a signature image for a record id through DataService's uploadSignPic and returns the
 * response as an Observable of BaseJson.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.zalravik.merchant.app.base.BaseJson
import app.contract.SignatureLandscapeContract
import com.jess.arms.integration.RepositoryManager
import api.DataService
import io.reactivex.Observable
import javax.inject.Inject

class SignatureLandscapeModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), SignatureLandscapeContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    // image is a String sent unchanged, so the caller must already have encoded the picture in
    // whatever form uploadSignPic expects.
    override fun uploadSignature(id: Int, image: String): Observable<BaseJson> {
        return mRepositoryManager.obtainRetrofitService(DataService::class.java).uploadSignPic(id, image)
    }
}
