/*
 * Landscape signature screen that shows merchant name, pay time, amount and card number from
 * intent extras, then collects a signature for the ticket id. On confirm, the drawn signature is
 * exported as Base64 and handed to handler as a Message with what = 1; the handler logs it and
 * asks the presenter to upload it. When the presenter reports success through onSignatureUploaded,
 * the screen posts a "tag_upload_sign_success" event and finishes both SignatureVerticalActivity,
 * which launches this screen, and itself. The ticket id comes only from the "id" extra read in
 * bindIntentData.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.app.view.SignatureView
import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter
import app.contract.SignatureLandscapeView
import com.jess.arms.di.component.AppComponent
import app.di.SignatureLandscapeComponentImpl
import event.EventMessage
import utils.Logger
import app.di2.SignatureLandscapeModule
import navigation.AmountFormatter
import utils.EventBusUtils
import java.io.IOException

/**
 * 横屏电子签名
 */
class SignatureLandscapeActivity : MyBaseActivity<SignatureLandscapePresenter>(), SignatureLandscapeView {
    /**
     * Stays -1 when the "id" extra is missing, and that value is passed to the upload unchanged.
     */
    private var ticketId = -1
    private var merchantName = ""
    private var payTime = ""
    private var payAmount = ""
    private var cardNo = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        SignatureLandscapeComponentImpl
            .builder()
            .initialize(appComponent)
            .signatureLandscapeModule(SignatureLandscapeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_signature_landscape
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        setTitle("电子签购单")
        bindIntentData()
        bindClickListeners()
    }

    private fun bindIntentData() {
        // getStringExtra may return null, and calling toString on null yields the text "null". A
        // missing extra therefore shows "null" rather than an empty field.
        merchantName = intent.getStringExtra("merchantName").toString()
        payTime = intent.getStringExtra("payTime").toString()
        payAmount = intent.getStringExtra("payAmount").toString()
        cardNo = intent.getStringExtra("cardNo").toString()
        ticketId = intent.getIntExtra("id", -1)

        findViewById<TextView>(R.id.tv_merchant_name).text = merchantName
        findViewById<TextView>(R.id.tv_pay_time).text = payTime
        // The formatted amount is shown behind an "RMB " prefix, for example "RMB " followed by
        // whatever AmountFormatter returns for "12.5".
        findViewById<TextView>(R.id.tv_pay_amount).text = "RMB ${AmountFormatter.format(payAmount)}"
        findViewById<TextView>(R.id.tv_card_no).text = cardNo
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_sign_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Refuses to export until the signature view reports it has been drawn on.
                if (findViewById<SignatureView>(R.id.sign_vertical_view).touched.not()) {
                    showMessage("请先签名")
                    return
                }
                // run() is called directly, so the export executes on the click's thread; the
                // result still reaches handler through the message queue.
                Thread(object : Runnable {
                    override fun run() {
                        try {
                            // If the export throws IOException, the stack trace is printed, no
                            // message is sent and nothing is uploaded.
                            val base64Info = findViewById<SignatureView>(R.id.sign_vertical_view).exportBase64(true, 0)
                            val msg = Message()
                            msg.what = 1
                            msg.obj = base64Info
                            handler.sendMessage(msg)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }).run()
            }
        })
        findViewById<TextView>(R.id.tv_sign_re_write).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<SignatureView>(R.id.sign_vertical_view).clear()
            }
        })
    }

    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity. Only
     * what == 1 is handled; any other code is ignored.
     */
    internal val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                1 ->{
                    //获取的签名数据转换为base64字符串
                    val base64Data = msg.obj
                    //在这里就可以上传签名base64数据到服务端了！
                    Logger.log("获取的base64--->$base64Data")
                    // Relies on the presenter having been injected by setupActivityComponent. The
                    // message object is turned into a String before upload.
                    mPresenter!!.uploadSignature(getTicketId(), base64Data.toString())
                }
            }
        }
    }

    /**
     * The event is posted before the activities finish. Finishing SignatureVerticalActivity as
     * well means the user does not return to the portrait signing screen.
     */
    override fun onSignatureUploaded() {
        showMessage("签名成功")
        EventBusUtils.post(EventMessage("tag_upload_sign_success", true))
        ActivityUtils.finishActivity(SignatureVerticalActivity::class.java)
        finish()
    }

    /**
     * Used by handler to pick the ticket to upload against.
     */
    fun getTicketId(): Int {
        return ticketId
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
