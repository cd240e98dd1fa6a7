/*
 * Screen where the user binds a terminal number of one of two kinds, sees the bound one, copies
 * it, or unbinds it after confirming. On start it builds the confirm dialog once and asks the
 * presenter for user info, which showUserInfo writes into the field and machineSn. A number can be
 * typed or can arrive from MachineScanCodeActivity through the EventBus tag handled by
 * getScanResult. After a successful bind it opens a mini-program page and finishes a second later.
 * After a successful unbind it reloads user info, so the field shows what the server now holds.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.KeyboardUtils
import com.jaeger.library.StatusBarUtil
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.app.base.UserEntity
import com.zalravik.merchant.app.util.SmallAppManager
import com.zalravik.merchant.mvp.model.entity.ScanBean
import com.zalravik.merchant.mvp.presenter.BindMachinePresenter
import com.orhanobut.dialogplus.DialogPlus
import navigation.ActivityNavigator
import app.di.BindMachineComponent
import app.di2.BindMachineModule
import app.ui.callback.DialogViewClickListener
import app.contract.BindMachineView
import kotlinx.android.synthetic.main.activity_bind_machine.*
import me.jessyan.autosize.internal.CustomAdapt
import org.simple.eventbus.Subscriber
import com.jess.arms.di.component.AppComponent

/**
 * 个人终端绑定页面
 */
class BindMachineActivity : MyBaseActivity   <BindMachinePresenter>(), BindMachineView,TextWatcher,CustomAdapt
{
    // 0 or 1, set by the two type tiles in onViewClicked and sent with the number to bindMachine;
    // starts at 0.
    private var selectedIndex=0
    // Holds the user's bound terminal once loaded, or the last typed or scanned number; unbind and
    // copy both read it.
    private var machineSn=""
    // Built once in initData by showUnbindDialog. The unbind button calls dialog!!.show(), so the
    // dialog must exist before any click.
    private var dialog: DialogPlus? = null
    /**
     * 复制到系统剪切板
     */
    private fun copyToClipboard(context: Context, text: String) {
        // Replaces the system primary clip with a plain-text clip labelled "simple text copy".
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text copy", text))
    }
    override fun unbindSuccess() {
        // Re-fetching user info lets showUserInfo overwrite machineSn and the field with the
        // server's current value.
        mPresenter!!.loadUserInfo()
    }
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    private fun showUnbindDialog() {
        // Not cancelable, so back or outside taps do nothing and the dialog closes only through a
        // button click.
        dialog = DialogPlus.newDialog(this).setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_confirm_unbind_machine_tip)).setGravity(Gravity.CENTER).setCancelable(false).setContentBackgroundResource(R.color.public_color_transparent).setOnClickListener(
            object : DialogViewClickListener {
                override fun onDialogViewClick(dialog: DialogPlus, view: View) {
                    val viewId = view.id
                    dialog.dismiss()
                    // Any button click reaches the dialog.dismiss() call above; only the yes button goes
                    // on to unbind. The number is read when clicked, so it is whatever machineSn
                    // holds then.
                    if (viewId == R.id.yes) {
                        mPresenter!!.unbindMachine(machineSn)
                    }
                }
            }
        ).create()
    }
    @OnClick(R.id.fl_giv_bind_machine_dq_root, R.id.fl_giv_bind_machine_pos_root, R.id.tv_machine_bind_btn,R.id.tv_machine_bind_unbind_btn,R.id.ll_my_machine_copy_root,R.id.iv_edit_sn_scan)
    fun onViewClicked(view: View) {
        // The soft keyboard is hidden first for every handled click.
        KeyboardUtils.hideSoftInput(view)
        when (view.id) {
            R.id.fl_giv_bind_machine_dq_root->{
                // Re-tapping the tile that is already selected returns early and skips the redraw.
                if(selectedIndex==0){
                    return
                }
                selectedIndex=0
                iv_bind_machine_dq_outside_bg.setImageResource(R.mipmap.img_pos01_sel)
                iv_bind_machine_dq_outside_bg.setBackgroundResource(R.drawable.shape_bind_machine_select_bg)
                iv_bind_machine_pos_outside_bg.setImageResource(R.mipmap.img_pos02)
                iv_bind_machine_pos_outside_bg.setBackgroundResource(R.drawable.shape_bind_machine_normal_bg)
            }
            R.id.fl_giv_bind_machine_pos_root->{
                if(selectedIndex==1){
                    return
                }
                // Example: with selectedIndex 0, a tap here sets it to 1. The second tile gets its
                // _sel image and the selected background, and the first tile gets its plain image
                // and background back.
                selectedIndex=1
                iv_bind_machine_dq_outside_bg.setImageResource(R.mipmap.img_pos01)
                iv_bind_machine_dq_outside_bg.setBackgroundResource(R.drawable.shape_bind_machine_normal_bg)
                iv_bind_machine_pos_outside_bg.setImageResource(R.mipmap.img_pos02_sel)
                iv_bind_machine_pos_outside_bg.setBackgroundResource(R.drawable.shape_bind_machine_select_bg)
            }
            // The scan result comes back later through getScanResult, not as an activity result.
            R.id.iv_edit_sn_scan->ActivityNavigator.startActivity(MachineScanCodeActivity::class.java)
            R.id.tv_machine_bind_btn->{
                // The typed text replaces machineSn before the request is sent, so it stays there
                // even if binding fails.
                machineSn=et_machine_sn.text.toString()
                if(TextUtils.isEmpty(machineSn)){
                    showMessage("请输入机具号")
                    return
                }
                // An empty field stops here with a toast; otherwise the number and the chosen type
                // index go to the presenter.
                mPresenter!!.bindMachine(machineSn,selectedIndex)
            }
            R.id.tv_machine_bind_unbind_btn->{
                dialog!!.show()
            }
            R.id.ll_my_machine_copy_root->{
                copyToClipboard(this,machineSn)
                // The toast follows the clip write with no check of the result.
                showMessage("复制成功")
            }
        }
    }
    override fun showUserInfo(infoBean: UserEntity) {
        // The loaded user's bound terminal is the one unbind and copy act on.
        machineSn = infoBean.machineSn
        et_machine_sn.setText(machineSn)
    }
    override fun bindSuccess() {
        // The mini-program page opens first. finish() then runs 1000 ms later via a Handler on
        // this thread's looper.
        SmallAppManager.openSmallApp(this, "pages/personalTerminal/personalTerminal")
        Handler().postDelayed({finish()}, 1000)
    }

    // EventBus subscriber for the scan screen's result; it overwrites both machineSn and the
    // field, replacing any typed text.
    @Subscriber(tag = "machine_scan_result")
    fun getScanResult(scanBean: ScanBean){
        machineSn=scanBean.scanResult
        et_machine_sn.setText(machineSn)
    }

    // With isBaseOnWidth false, AutoSize scales this screen so that its height matches a 730 dp
    // design.
    override fun getSizeInDp(): Float {
        return 730.0f
    }
    override fun isBaseOnWidth(): Boolean {
        return false
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_machine
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        et_machine_sn.addTextChangedListener(this)
        title="个人终端"
        showUnbindDialog()
        // Loads the user's bound terminal SN (see showUserInfo).
        mPresenter!!.loadUserInfo()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // every mPresenter!! call here relies on.
        BindMachineComponent//如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .bindMachineModule(BindMachineModule(this))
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


}
