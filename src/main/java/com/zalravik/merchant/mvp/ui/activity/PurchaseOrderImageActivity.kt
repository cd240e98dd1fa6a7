/*
 * Shows a purchase-order image downloaded from the "imageUrl" extra and lets the user save it to
 * the photo album. Glide decodes the URL into a Bitmap, and its target callback stores it in
 * saveBitmap and sizes the ImageView to the screen width minus 40dp while keeping the aspect
 * ratio. The toolbar's right-hand text acts as the save button. It does nothing until saveBitmap
 * is set, then requests the storage permission group and, once granted, writes the bitmap through
 * ImageSaver on a new thread while the loading dialog is shown.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.mvp.presenter.PurchaseOrderImagePresenter
import app.contract.PurchaseOrderImageView
import com.jess.arms.di.component.AppComponent
import app.di.PurchaseOrderImageComponent
import app.di2.PurchaseOrderImageModule
import navigation.ImageSaver

/**
 * @Description: 签购单
 */
class PurchaseOrderImageActivity : MyBaseActivity<PurchaseOrderImagePresenter>(),
    PurchaseOrderImageView {
    /**
     * Set only by the Glide callback. Each click path checks isInitialized before reading it,
     * because a tap can arrive before the image has loaded or when loading never completes.
     */
    private lateinit var saveBitmap: Bitmap

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the screen's component from the app-level graph and a module holding this
        // activity as the view, then injects this activity's fields, including the presenter.
        PurchaseOrderImageComponent
            .builder()
            .initialize(appComponent)
            .purchaseOrderImageModule(PurchaseOrderImageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The base activity inflates the layout id returned here.
        return R.layout.activity_purchase_order_image
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil
            .setLightMode(this)
        setTitle("签购单")
        // The toolbar's right text is reused as the "save to album" action and is hidden unless
        // made visible here.
        findViewById<TextView>(R.id.toolbar_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right).text = "保存至相册"
        // May be null when the extra is absent; it is passed to Glide unchanged.
        val url = intent.getStringExtra("imageUrl")
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is released here; the bitmap stays referenced by saveBitmap and by the
                // ImageView.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveBitmap = resource
                    // Example: a 1080 px wide screen at density 3 gives 40dp = 120 px, so the
                    // image is 960 px wide.
                    val imageWidth: Int = (ScreenUtils.getScreenWidth()) - (ConvertUtils.dp2px(40f))
                    val layoutParams: ViewGroup.LayoutParams =
                        findViewById<ImageView>(R.id.iv_purchase_order_image).layoutParams
                    layoutParams.width = imageWidth
                    // Height keeps the bitmap's aspect ratio. The float division matters: for an
                    // 800x1200 bitmap, 960f / 800 = 1.2, and 1.2 * 1200 = 1440 px. Integer
                    // division would give 1 and a height of 1200.
                    layoutParams.height = ((imageWidth.toFloat() / resource.width) * resource.height).toInt()
                    // The params are assigned back so that the view requests a new layout with the
                    // new size.
                    findViewById<ImageView>(R.id.iv_purchase_order_image).layoutParams = layoutParams
                    findViewById<ImageView>(R.id.iv_purchase_order_image).setImageBitmap(saveBitmap)
                }

            })
        findViewById<TextView>(R.id.toolbar_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (::saveBitmap.isInitialized.not()) {
                    return
                }
                // Asks for the storage permission group. Exactly one of onGranted or onDenied
                // handles the outcome.
                PermissionUtils.permission(
                    "android.permission-group.STORAGE"
                )
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            if (::saveBitmap.isInitialized.not()) {
                                return
                            }
                            showLoading()
                            // The album write runs on a separate thread so that the file work does
                            // not block the main thread.
                            Thread(Runnable {
                                saveBitmap.let { saveBit ->
                                    ImageSaver.saveToAlbum(
                                        this@PurchaseOrderImageActivity,
                                        saveBit
                                    )
                                }
                                // The message and the dialog dismissal follow once saveToAlbum
                                // returns.
                                showMessage("保存成功")
                                hideLoading()
                            }).start()
                        }

                        override fun onDenied() {
                            showMessage("请打开存储权限")
                        }

                    })
                    .request()
            }
        })
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }
}
