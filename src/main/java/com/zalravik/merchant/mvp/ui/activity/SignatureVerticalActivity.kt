/*
 * Portrait signature screen that loads a ticket by id, shows its details with empty rows hidden,
 * and lets the user sign either here or on the landscape screen. initData reads "id" and calls
 * loadDownTicket; the presenter answers through showDownTicket, which stores ticketBean and fills
 * the rows. The full-screen button forwards the ticket's fields and id to
 * SignatureLandscapeActivity, which finishes this activity after its own upload succeeds.
 * Confirming here follows the same export-then-handler path, uploading with ticketId, and
 * onSignatureUploaded posts the success event and finishes.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.app.view.SignatureView
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter
import app.contract.SignatureVerticalView
import com.jess.arms.di.component.AppComponent
import app.di.DaggerSignatureVerticalComponent
import event.EventMessage
import utils.Logger
import app.di2.AppModule
import navigation.ActivityNavigator
import utils.EventBusUtils
import java.io.IOException

/**
 * 竖屏电子签名
 */
class SignatureVerticalActivity : MyBaseActivity<SignatureVerticalPresenter>(), SignatureVerticalView {
    /**
     * Bundle.getInt returns 0 when "id" is absent, so 0 is what gets loaded and uploaded in that
     * case.
     */
    private var ticketId = 0
    /**
     * Assigned only in showDownTicket. The full-screen button checks isInitialized, so taps before
     * the ticket arrives are ignored.
     */
    lateinit var ticketBean: DownTicketBean

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The builder's signatureVerticalModule slot is given an AppModule built with this
        // activity as the view.
        DaggerSignatureVerticalComponent
            .builder()
            .initialize(appComponent)
            .signatureVerticalModule(AppModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_signature_vertical
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        setTitle("电子签购单")
        // Throws NullPointerException when the activity is started with no extras at all.
        val bundle = intent.extras!!
        ticketId = bundle.getInt("id")
        // The ticket details arrive through showDownTicket, which must run before the full-screen
        // button does anything.
        mPresenter!!.loadDownTicket(ticketId)
        bindClickListeners()
    }

    override fun showDownTicket(downTicketBean: DownTicketBean) {
        ticketBean = downTicketBean
        // Each detail row has a root container and a text view; setOptionalText chooses between
        // filling the text and hiding the row.
        setOptionalText(findViewById<View>(R.id.fl_merchant_name_root),
            (findViewById<View>(R.id.tv_merchant_name) as TextView),
            downTicketBean.merchantName)
        setOptionalText(findViewById<View>(R.id.fl_merchant_num_root),
            (findViewById<View>(R.id.tv_merchant_num) as TextView),
            downTicketBean.merchantSn)
        setOptionalText(findViewById<View>(R.id.fl_card_num_root),
            (findViewById<View>(R.id.tv_card_num) as TextView),
            downTicketBean.cardNo)
        setOptionalText(findViewById<View>(R.id.fl_batch_num_root),
            (findViewById<View>(R.id.tv_batch_num) as TextView),
            downTicketBean.batchNo)
        setOptionalText(findViewById<View>(R.id.fl_voucher_num_root),
            (findViewById<View>(R.id.tv_voucher_num) as TextView),
            downTicketBean.serialNo)
        setOptionalText(findViewById<View>(R.id.fl_date_root),
            (findViewById<View>(R.id.tv_date) as TextView),
            downTicketBean.payDateTime)
        // This row is never hidden. The "RMB " prefix makes the string non-empty even when amount
        // is null or empty; a null amount shows as "RMB null".
        setOptionalText(findViewById<View>(R.id.fl_money_root),
            (findViewById<View>(R.id.tv_money) as TextView),
            "RMB ${downTicketBean.amount}")
        setOptionalText(findViewById<View>(R.id.fl_ref_no_root),
            (findViewById<View>(R.id.tv_ref_no) as TextView),
            downTicketBean.refNo)
    }

    /**
     * An empty or null text sets the root to GONE, so the row takes no space. Otherwise the text
     * is filled in. Nothing here makes a root visible again, so a row hidden by one call stays
     * hidden on later calls.
     */
    private fun setOptionalText(root: View, tv: TextView, text: String?) {

        if (TextUtils.isEmpty(text)) {
            root.visibility = View.GONE
        } else {
            tv.text = text
        }

    }


    private fun bindClickListeners() {
        findViewById<View>(R.id.ll_signature_full_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!this@SignatureVerticalActivity::ticketBean.isInitialized) {
                    return
                }
                // 跳转到横屏签名页
                val bundle = Bundle()
                // These keys match the ones SignatureLandscapeActivity reads in bindIntentData.
                bundle.putString("merchantName", ticketBean.merchantName)
                bundle.putString("payTime", ticketBean.payDateTime)
                bundle.putString("payAmount", ticketBean.amount)
                bundle.putString("cardNo", ticketBean.cardNo)
                // ticketId is passed rather than a field of the bean, so both screens upload
                // against the id this screen was opened with.
                bundle.putInt("id", ticketId)
                ActivityNavigator.start(SignatureLandscapeActivity::class.java, bundle)
            }
        })
        findViewById<View>(R.id.tv_sign_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No export happens until the user has drawn on the signature view.
                if (findViewById<SignatureView>(R.id.sign_vertical_view).touched.not()) {
                    showMessage("请先签名")
                    return
                }
                // The Runnable's run() is called directly, so the export runs on the click's
                // thread and the result is still delivered through handler.
                Thread(object : Runnable {
                    override fun run() {
                        try {
                            //获取签名的base64字符串
                            val base64Info = findViewById<SignatureView>(R.id.sign_vertical_view).exportBase64(true, 0)
                            val msg = Message()
                            msg.what = 1
                            msg.obj = base64Info
                            handler.sendMessage(msg)
                        } catch (e: IOException) {
                            // On IOException no message is sent, so no upload starts.
                            e.printStackTrace()
                        }
                    }
                }).run()
            }
        })
        findViewById<View>(R.id.tv_sign_re_write).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<SignatureView>(R.id.sign_vertical_view).clear()
            }
        })
    }

    /**
     * Bound to the thread that constructs the activity. Only messages with what == 1 trigger an
     * upload.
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
                    // Uploads against ticketId from the intent, which is 0 if the extra was
                    // absent.
                    mPresenter!!.uploadSignature(ticketId, base64Data.toString())
                }
            }
        }
    }

    /**
     * Posts the same success event as the landscape screen, then closes this screen.
     */
    override fun onSignatureUploaded() {
        showMessage("签名成功")
        EventBusUtils.post(EventMessage("tag_upload_sign_success", true))
        finish()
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
