/*
 * Fills the model side of the purchase order image contract without making any network call. It
 * only receives injected Gson and Application fields and passes onDestroy on to BaseModel.
 */
package com.zalravik.merchant.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import app.contract.PurchaseOrderImageContract
import com.jess.arms.integration.RepositoryManager
import javax.inject.Inject

class PurchaseOrderImageModel @Inject
constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), PurchaseOrderImageContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }
}
