/*
 * Screen for merchant auditing; its base activity asks it for a layout and data setup, and Dagger
 * injects its presenter, which reports back through the loading callbacks.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.mvp.presenter.MerchantAuditingPresenter
import app.di.DaggerMerchantAuditingComponent
import app.contract.MerchantAuditingView
import com.jess.arms.di.component.AppComponent
import app.di2.MerchantAuditingModule

/**
 * 商户认证
 */
class MerchantAuditingActivity : MyBaseActivity<MerchantAuditingPresenter>(),MerchantAuditingView {
    /**
     * Maps the view contract's loading signal onto the base activity's loading dialog.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * The module receives this activity as the view, so the injected presenter can call back into
     * it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMerchantAuditingComponent.builder()
            .initialize(appComponent)
            .merchantAuditingModule(MerchantAuditingModule(this))
            .build()
            .inject(this)
    }

    /**
     * The base activity inflates the returned layout resource ID.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_merchant_auditing
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Switches the status bar to light mode before setting the title.
        StatusBarUtil.setLightMode(this)
        setTitle("商户认证")
    }
}
