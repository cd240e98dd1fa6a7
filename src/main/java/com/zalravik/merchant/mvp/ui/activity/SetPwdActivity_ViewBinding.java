/*
 * Wires the password-setup screen's views into SetPwdActivity's fields and sends their clicks back
 * to the activity. The constructor looks up each view in the inflated layout, assigns it to its
 * field, and keeps the three clickable views so that their listeners can be removed later. The
 * done button calls the no-argument onViewClicked(). The send-code button and the
 * password-visibility icon call onViewClicked(View) with the clicked view. unbind() may run only
 * once after the constructor: it clears the target's fields and listeners, and a second call
 * throws.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that null to detect a second call.
   */
  private SetPwdActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener.
   */
  private View btnDoneView;

  private View btnSendCodeView;

  private View ivPwdLookView;

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_done view; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two buttons, done calls the no-argument overload and does not receive
        // the view.
        target.onViewClicked();
      }
    });
    // Both phone inputs are looked up and cast in one step; a missing view or wrong type throws.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
    target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
    ivPwdLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Rejects a second unbind(), because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.etPhoneNumber = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;
    target.ivPwdLook = null;
    target.etPassword = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    ivPwdLookView.setOnClickListener(null);
    ivPwdLookView = null;
  }
}
