/*
 * Binds the login screen's views from an inflated root into LoginActivity's fields and sends
 * clicks on eight views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id, casts it where a field needs it, and attaches a debouncing listener to the
 * clickable ones. It keeps those clickable views in its own fields so unbind can later detach
 * their listeners. unbind must run at most once and clears both the activity's view fields and the
 * listeners.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and so uses it as the "already
   * unbound" marker.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so unbind can remove their listeners;
   * the register button and logo have no activity field at all.
   */
  private View ivPwdLookView;

  private View tvForgetPwdView;

  private View btnLoginView;

  private View tvLoginTypeView;

  private View btnSendCodeView;

  private View flSavePwdContainerView;

  private View registerBtnView;

  private View logoView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted description names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    View view;
    // Lookup and cast are separate steps because the same view fills a field and also receives a
    // listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
    target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
    ivPwdLookView = view;
    // ButterKnife's debouncing listener drops a click that follows another debounced click before
    // the main thread has run again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which has to tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPwdContainer = Utils.findRequiredViewAsType(source, R.id.fl_pwd_container, "field 'flPwdContainer'", FrameLayout.class);
    target.flPhoneCode = Utils.findRequiredViewAsType(source, R.id.fl_phone_code, "field 'flPhoneCode'", FrameLayout.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSavePwdStatus = Utils.findRequiredViewAsType(source, R.id.iv_save_pwd_status, "field 'ivSavePwdStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_save_pwd_container, "field 'flSavePwdContainer' and method 'onViewClicked'");
    target.flSavePwdContainer = Utils.castView(view, R.id.fl_save_pwd_container, "field 'flSavePwdContainer'", FrameLayout.class);
    flSavePwdContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: the activity has no field for it, so registerBtnView is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_logo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws; target is cleared just below, so this check sees null on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree.
    target.etPhoneNumber = null;
    target.ivPwdLook = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.tvLoginType = null;
    target.flPwdContainer = null;
    target.flPhoneCode = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;
    target.ivSavePwdStatus = null;
    target.flSavePwdContainer = null;

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // is dropped.
    ivPwdLookView.setOnClickListener(null);
    ivPwdLookView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    flSavePwdContainerView.setOnClickListener(null);
    flSavePwdContainerView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
