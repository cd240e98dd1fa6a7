/*
 * Shows the details of one trade, chosen by the "id" intent extra, and leads on to its purchase
 * order. The presenter loads the detail into showTradeDetail, which fills the fields and hides
 * rows whose values are empty or marked absent. The purchase-order button requests the ticket
 * record. showDownTicket then opens either the signature screen or the stored image, depending on
 * whether a signature image URL exists. After a signature upload, an EventBus message makes
 * receiveEvent open PurchaseOrderActivity for the same trade.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import butterknife.OnClick
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.mvp.model.entity.DataHomeTradeDetailBean
import com.zalravik.merchant.mvp.model.entity.DownTicketBean
import com.zalravik.merchant.mvp.presenter.DataHomeTradeDetailPresenter
import navigation.ActivityNavigator
import navigation.AmountFormatter
import app.di.DaggerDataHomeTradeDetailActivityComponent
import app.di2.DataHomeTradeDetailModule
import app.contract.DataHomeTradeDetailView
import kotlinx.android.synthetic.main.activity_data_home_trade_detail.*
import com.jess.arms.di.component.AppComponent
import event.EventMessage

class DataHomeTradeDetailActivity :
    MyBaseActivity<DataHomeTradeDetailPresenter>(), DataHomeTradeDetailView {
    /**
     * Set from the intent in initData; it is -1 if the extra is missing, and that value is still
     * sent to every presenter call here.
     */
    private var tradeId = -1

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_data_home_trade_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "交易详情"
        tradeId = intent.getIntExtra("id", -1)
        mPresenter!!.loadTradeDetail(tradeId)
    }

    @OnClick(R.id.btn_purchase_order)
    fun onViewClicked(view: View) {
        // The ticket is requested with the same tradeId that the detail was loaded with.
        mPresenter!!.loadDownTicket(tradeId)
    }

    override fun showDownTicket(downTicketBean: DownTicketBean) {
        // An empty or null URL sends the trade id to SignatureVerticalActivity for signing.
        // Otherwise the existing image URL goes to PurchaseOrderImageActivity.
        if (TextUtils.isEmpty(downTicketBean.isSignImageUrl)) {
            val bundle = Bundle()
            bundle.putInt("id", tradeId)
            ActivityNavigator.startActivityWithExtras(SignatureVerticalActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("imageUrl", downTicketBean.isSignImageUrl)
            ActivityNavigator.startActivityWithExtras(PurchaseOrderImageActivity::class.java, bundle)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun showTradeDetail(detailBean: DataHomeTradeDetailBean) {
        // Type and amount are filled for every trade; the amount gets the yuan suffix after
        // AmountFormatter.
        tv_trade_type.text = getTradeTypeName(detailBean.tradeType)
        tv_trade_amount.text = AmountFormatter.formatAmount(detailBean.amount) + "元"
        tv_trade_merchant_name.text = detailBean.merchantName
        tv_trade_merchant_sn.text = detailBean.merchantSn
        tv_trade_time.text = detailBean.payDateTime
        tv_trade_serialNo.text = detailBean.serialNo
        // Each optional row is hidden when its text is empty or null. For example, a null refNo
        // hides fl_trade_refNo_root.
        if (TextUtils.isEmpty(detailBean.batchNo)) {
            fl_trade_batchNO_root.visibility = View.GONE
        } else {
            tv_trade_batchNO.text = detailBean.batchNo
        }
        if (TextUtils.isEmpty(detailBean.refNo)) {
            fl_trade_refNo_root.visibility = View.GONE
        } else {
            tv_trade_refNo.text = detailBean.refNo
        }
        if (TextUtils.isEmpty(detailBean.cardNo)) {
            fl_trade_card_root.visibility = View.GONE
        } else {
            tv_trade_card.text = detailBean.cardNo
        }
        // A settleType of -1 means no settlement type; any other value is named by
        // getSettleTypeName.
        if (detailBean.settleType == -1) {
            fl_trade_settleType_root.visibility = View.GONE
        } else {
            tv_trade_settleType.text = getSettleTypeName(detailBean.settleType)
        }
        // The purchase-order button appears only when isDownTicket is exactly 1.
        btn_purchase_order.visibility =
            if (detailBean.isDownTicket == 1) View.VISIBLE else View.GONE
        //D0费
        if (detailBean.isActivity == 0) {
            // With isActivity 0, the fee row shows cashFee as a per-transaction fee only when it
            // is positive, so 0.0 hides the row. Any other isActivity value shows the
            // member-waiver text whatever cashFee is.
            val cashFee: Double = detailBean.cashFee
            if (cashFee > 0) {
                tv_trade_d0.text = AmountFormatter.formatFee(cashFee) + "元/笔"
            } else {
                fl_trade_d0_root.visibility = View.GONE
            }
        } else {
            tv_trade_d0.text = "会员减免"
        }
        //SIM费
        if (detailBean.simFee > 0) {
            // The SIM fee row is shown only for a positive simFee and is formatted like the
            // amount.
            tv_trade_sim.text = AmountFormatter.formatAmount(detailBean.simFee) + "元"
        } else {
            fl_trade_sim_root.visibility = View.GONE
        }
    }

    /**
     * The signature screens post "tag_upload_sign_success" once this trade's slip is signed; the
     * signed slip is then shown on PurchaseOrderActivity (same "id"), where it can be saved.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage) {
        // Other tags are ignored; the tradeId taken from the intent is forwarded.
        if ("tag_upload_sign_success" == event.tag) {
            val bundle = Bundle()
            bundle.putInt("id", tradeId)
            ActivityNavigator.startActivityWithExtras(PurchaseOrderActivity::class.java, bundle)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerDataHomeTradeDetailActivityComponent //如找不到该类,请编译一下项目
            .builder()
            .initialize(appComponent)
            .dataHomeTradeDetailModule(DataHomeTradeDetailModule(this))
            .build()
            .inject(this)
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

    override fun killMyself() {
        super.killMyself()
    }

    private fun getTradeTypeName(type: Int): String {
        // Maps trade type codes 0–4 to card kinds and scan-payment channels; for example, 3 gives
        // Alipay scan. Any other code shows "其他".
        return when (type) {
            0 -> "借记卡"
            1 -> "信用卡"
            2 -> "微信扫码"
            3 -> "支付宝扫码"
            4 -> "银联扫码"
            else -> "其他"
        }
    }

    private fun getSettleTypeName(type: Int): String {
        // Maps settlement codes 0, 1 and 2 to D0, T1 and D1, and anything else to "其他". -1 never
        // arrives here, because showTradeDetail hides that row first.
        return when (type) {
            0 -> "D0"
            1 -> "T1"
            2 -> "D1"
            else -> "其他"
        }
    }

}
