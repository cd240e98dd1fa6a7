/*
 * Displays a transaction slip for the "id" intent extra. initData asks the presenter to load the
 * slip, and the showDownTicket callback fills each labelled row, hiding empty rows and counting
 * them in hiddenFieldCount. The decoded signature is trimmed of white borders and scaled to a
 * fixed height, then the slip container is shrunk to fit its content and given a redrawn
 * background. The toolbar button requests storage permission, captures the scroll view cut to the
 * slip's height and hands the image to SaveSignatureTask on a new thread. That task's message 2 to
 * handler closes the loading dialog.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.app.view.BitmapUtils
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import com.zalravik.merchant.mvp.presenter.PurchaseOrderPresenter

import app.di.PurchaseOrderActivityComponent

import app.di2.ActivityModule

import java.text.SimpleDateFormat

import app.contract.PurchaseOrderView

import com.jess.arms.di.component.AppComponent

class PurchaseOrderActivity : MyBaseActivity<PurchaseOrderPresenter>(), PurchaseOrderView {

    /**
     * Number of rows hidden by bindField; showDownTicket subtracts their height from the slip
     * container, so it is only meaningful after every bindField call has run.
     */
    private var hiddenFieldCount = 0

    /**
     * Builds the Dagger component from the app-wide AppComponent plus an ActivityModule for this
     * activity, and injects into this instance.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        PurchaseOrderActivityComponent
            .builder()
            .appComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * Supplies the content layout id to the base activity.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_purchase_order
    }

    /**
     * Turns toolbar_right into the save button handled by onViewClicked, then starts loading the
     * slip; an absent "id" extra reaches the presenter as -1.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "签购单"
        findViewById<TextView>(R.id.toolbar_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right).text = "保存至相册"
        mPresenter!!.loadDownTicket(intent.getIntExtra("id", -1))
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Shows value in textView, or sets the whole row container to GONE and counts it when value is
     * empty, so the row gives up its space at the next layout pass.
     */
    private fun bindField(container: View, textView: TextView, value: String) {
        if (value.isNullOrEmpty()) {
            hiddenFieldCount += 1
            container.visibility = View.GONE
        } else {
            textView.text = value
        }
    }

    /**
     * Codes 0 to 4 have their own labels and any other code gets the fallback label, so the result
     * is never empty and the trade type row is never hidden.
     */
    private fun tradeTypeName(type: Int): String {
        return when (type) {
            0 -> "借记卡"
            1 -> "信用卡"
            2 -> "微信扫码"
            3 -> "支付宝扫码"
            4 -> "银联扫码"
            else -> "其他"
        }
    }

    /**
     * Parses the date with TimeUtils.string2Date and reformats it as year/month only; an empty
     * input returns "" so bindField hides the validity row.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatMonth(date: String): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        val parameters = TimeUtils.string2Date(date)
        return TimeUtils.date2String(parameters, SimpleDateFormat("yyyy/MM"))
    }

    /**
     * Same parsing as formatMonth but keeps the day and the time to the second; an empty input
     * returns "" so the date row is hidden.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDateTime(date: String): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        val parameters = TimeUtils.string2Date(date)
        // "HH" is the 24-hour field, so afternoon times print as traded.
        return TimeUtils.date2String(parameters, SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))
    }

    override fun showDownTicket(bean: DownTicketBean) {
        bindField(
            findViewById(R.id.rl_merchant_name_root),
            findViewById(R.id.tv_merchant_name),
            bean.merchantName
        )
        bindField(
            findViewById(R.id.rl_merchant_num_root),
            findViewById(R.id.tv_merchant_num),
            bean.merchantSn
        )
        bindField(
            findViewById(R.id.rl_terminal_num_root),
            findViewById(R.id.tv_terminal_num),
            bean.machineSn
        )
        bindField(
            findViewById(R.id.rl_acquirer_root),
            findViewById(R.id.tv_acquirer),
            bean.acquirerBank
        )
        bindField(
            findViewById(R.id.rl_issuer_root),
            findViewById(R.id.tv_merchant_issuer),
            bean.payBankName
        )
        bindField(
            findViewById(R.id.rl_card_num_root),
            findViewById(R.id.tv_card_num),
            bean.cardNo
        )
        bindField(
            findViewById(R.id.rl_valid_time_root),
            findViewById(R.id.tv_valid_time),
            formatMonth(bean.termOfValidity)
        )
        bindField(
            findViewById(R.id.rl_trade_type_root),
            findViewById(R.id.tv_trade_type),
            tradeTypeName(bean.tradeType)
        )
        bindField(
            findViewById(R.id.rl_authorize_code_root),
            findViewById(R.id.tv_authorize_code),
            bean.authCode
        )
        bindField(
            findViewById(R.id.rl_batch_num_root),
            findViewById(R.id.tv_batch_num),
            bean.batchNo
        )
        bindField(
            findViewById(R.id.rl_voucher_num_root),
            findViewById(R.id.tv_voucher_num),
            bean.serialNo
        )
        bindField(
            findViewById(R.id.rl_refer_num_root),
            findViewById(R.id.tv_refer_num),
            bean.refNo
        )
        bindField(
            findViewById(R.id.rl_operator_num_root),
            findViewById(R.id.tv_operator_num),
            bean.operator
        )
        bindField(
            findViewById(R.id.rl_date_root),
            findViewById(R.id.tv_date),
            formatDateTime(bean.payDateTime)
        )
        // The "RMB " prefix makes this value non-empty, so the amount row is never hidden or
        // counted.
        bindField(
            findViewById(R.id.rl_money_root),
            findViewById(R.id.tv_money),
            "RMB " + bean.amount
        )

        // Only when a signature is present is the placeholder text swapped for the image;
        // otherwise tv_sign stays as laid out.
        if (!bean.sign.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_sign).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_sign).visibility = View.VISIBLE

            val originBitmap = BitmapUtils.decodeBase64ToBitmap(bean.sign)
            // A padding of 0 crops tight to the inked pixels; cropSignature also resizes iv_sign
            // to fit the result.
            val croppedBitmap = cropSignature(originBitmap, 0)
            findViewById<ImageView>(R.id.iv_sign).setImageBitmap(croppedBitmap)
        }
        // tv_auth_person is always filled, and its bottom edge is used below as the end of the
        // slip content.
        findViewById<TextView>(R.id.tv_auth_person).text = "本机权限" + bean.merchantRealname


        // Bottom positions come from the last layout pass, so they still include rows just set to
        // GONE. Each of those rows is taken off at sp2px(32F). For example, lastViewBottom 1000, a
        // 16F margin of 48 and two hidden rows of 96 give 1048 - 192 = 856.
        val dataRoot = findViewById<LinearLayout>(R.id.ll_purchase_order_data_root)
        val dataBottom = dataRoot.bottom
        val lastViewBottom = findViewById<TextView>(R.id.tv_auth_person).bottom
        // Resizing happens only when more than sp2px(16F) of empty space lies below
        // tv_auth_person; otherwise the container keeps its height and background.
        if (dataBottom - lastViewBottom > ConvertUtils.sp2px(16F)) {
            val newHeight =
                lastViewBottom + ConvertUtils.sp2px(16F) - hiddenFieldCount * ConvertUtils.sp2px(32F)  /* subtract the rows hidden by bindField */

            val params = dataRoot.layoutParams
            params.height = newHeight
            dataRoot.layoutParams = params

            // The resource is drawn at its natural size at the top of a bitmap of the new height,
            // so a taller image is cut off at newHeight and a shorter one leaves the rest
            // transparent.
            val originDrawable =
                BitmapFactory.decodeResource(resources, R.mipmap.img_slip_bg)
            val newBitmap =
                Bitmap.createBitmap(originDrawable.width, newHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(originDrawable, 0F, 0F, null)
            val newBgDrawable = BitmapDrawable(resources, newBitmap)
            dataRoot.background = newBgDrawable
        }
    }

    /**
     * Trims white borders from the signature and sizes iv_sign to show it at dp2px(90F) high with
     * the crop's aspect ratio. Each edge is found by scanning whole rows or columns inward until
     * one holds a pixel that is not opaque Color.WHITE, so transparent pixels count as ink. If no
     * such pixel exists, every bound stays 0 and the result is the single pixel at the origin.
     */
    private fun cropSignature(originBitmap: Bitmap, padding: Int): Bitmap {
        val h = originBitmap.height
        val w = originBitmap.width
        var i: Int
        var j: Int
        var minY = 0
        var maxY = 0
        var minX = 0
        var maxX = 0

        // Holds one row of pixels and is reused for each row read.
        val buffer = IntArray(w)
        // Looking for minY
        i = 0
        while (i < h) {
            // Reads row i alone into buffer, using a stride and width of w and a height of 1.
            originBitmap.getPixels(buffer, 0, w, 0, i, w, 1)
            j = 0
            while (j < w) {
                if (buffer[j] != Color.WHITE) {
                    minY = i
                    break
                }
                j += 1
            }
            // j ends short of w only when the inner loop broke on an inked pixel, which ends the
            // scan.
            if (j != w) break
            i += 1
        }

        // Looking for maxY
        i = h - 1
        while (i >= 0) {
            originBitmap.getPixels(buffer, 0, w, 0, i, w, 1)
            j = 0
            while (j < w) {
                if (buffer[j] != Color.WHITE) {
                    maxY = i
                    break
                }
                j += 1
            }
            if (j != w) break
            i -= 1
        }

        // Looking for minX
        val buffer1 = IntArray(h)
        i = 0
        while (i < w) {
            // With a stride and width of 1 and a height of h, this reads column i top to bottom
            // into buffer1.
            originBitmap.getPixels(buffer1, 0, 1, i, 0, 1, h)
            j = 0
            while (j < h) {
                if (buffer1[j] != Color.WHITE) {
                    minX = i
                    break
                }
                j += 1
            }
            if (j != h) break
            i += 1
        }

        // Looking for maxX
        i = w - 1
        while (i > 0) {
            originBitmap.getPixels(buffer1, 0, 1, i, 0, 1, h)
            j = 0
            while (j < h) {
                if (buffer1[j] != Color.WHITE) {
                    maxX = i
                    break
                }
                j += 1
            }
            if (j != h) break
            i -= 1
        }
        // Create bitmap without any empty borders
        var eachPxPadding = padding
        // A negative padding is treated as 0.
        if (eachPxPadding < 0) {
            eachPxPadding = 0
        }
        // Padding widens the box but is clamped to the bitmap: minX 3 with padding 5 becomes 0,
        // and maxX w-2 with padding 5 becomes w-1.
        minX = if (minX - eachPxPadding > 0) minX - eachPxPadding else 0
        minY = if (minY - eachPxPadding > 0) minY - eachPxPadding else 0
        maxX = if (maxX + eachPxPadding <= w - 1) maxX + eachPxPadding else w - 1
        maxY = if (maxY + eachPxPadding <= h - 1) maxY + eachPxPadding else h - 1

        val pxHeight = ConvertUtils.dp2px(90F)
        val params = findViewById<ImageView>(R.id.iv_sign).layoutParams
        // Multiplying before dividing keeps the integer ratio from truncating: a 300x100 crop with
        // a pxHeight of 270 gives 270*300/100 = 810 wide.
        params.width = pxHeight * (maxX - minX + 1) / (maxY - minY + 1)
        params.height = pxHeight
        findViewById<ImageView>(R.id.iv_sign).layoutParams = params
        // Both bounds are inclusive, hence the +1 in each size.
        return Bitmap.createBitmap(
            originBitmap,
            minX,
            minY,
            maxX - minX + 1,
            maxY - minY + 1
        )
    }

    /**
     * Saves the slip to the gallery once storage permission is granted; a denial only shows a
     * toast.
     */
    @OnClick(R.id.toolbar_right)
    fun onViewClicked(view: View) {
        PermissionUtils.permission(
            Manifest.permission_group.STORAGE
        )
            .callback(object :
                PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    showLoadingDialog()
                    val bitmap: Bitmap
                    bitmap = BitmapUtils.captureScrollView(
                        findViewById<ScrollView>(R.id.sv_purchase_order_view_root)
                    )
                    val matrix = Matrix()

                    // measuredHeight comes from the last measure pass, so it reflects the
                    // container height set in showDownTicket once layout has run.
                    var rightHeight: Int =
                        findViewById<LinearLayout>(R.id.ll_purchase_order_data_root).measuredHeight

                    // The slip height plus a dp2px(32F) margin is capped at the capture height,
                    // because createBitmap throws when the region runs past the source.
                    rightHeight = if (rightHeight + ConvertUtils.dp2px(32F) > bitmap.height) {
                        bitmap.height
                    } else {
                        rightHeight + ConvertUtils.dp2px(32F)
                    }

                    // With an identity matrix this copies the top rightHeight rows of the capture
                    // unchanged.
                    val newBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        rightHeight,
                        matrix,
                        true
                    )

                    // Saving runs off the main thread; the task sends message 2 to handler when
                    // done, which hides the loading dialog shown above.
                    Thread(SaveSignatureTask(this@PurchaseOrderActivity, newBitmap)).start()
                }

                override fun onDenied() {
                    showMessage("请打开存储权限")
                }
            }).request()
    }

    /**
     * Handler() with no looper binds to the main looper, because the activity is constructed on
     * the main thread, so handleMessage runs there; only what 2, sent by SaveSignatureTask, is
     * acted on.
     */
    val handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 2) {
                hideLoading()
                showToastMessage("保存成功")
            }
        }
    }
}
