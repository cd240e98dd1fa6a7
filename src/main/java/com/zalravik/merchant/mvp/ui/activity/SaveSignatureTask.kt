/*
 * Saves the bitmap through ImageSaver on the thread that runs it, then sends message 2 to the
 * activity's handler.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.graphics.Bitmap

import navigation.ImageSaver

class SaveSignatureTask(private var activity: PurchaseOrderActivity, private var bitmap: Bitmap) :
    Runnable {
    override fun run() {
        ImageSaver.saveBitmap(
            activity, bitmap
        )
        activity.handler.sendEmptyMessage(2)
    }
}
