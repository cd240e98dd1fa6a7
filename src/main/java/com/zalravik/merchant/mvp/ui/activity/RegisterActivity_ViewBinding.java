/*
 * Wires RegisterActivity's views and clicks. The constructor looks up each required view in the
 * source hierarchy, assigns ten activity fields, and attaches to nine views a debouncing listener
 * that forwards every click to onViewClicked. Each clicked view is kept in its own field so unbind
 * can detach its listener later. unbind clears the activity's view fields, which
 * RegisterActivity's countdown callbacks check for null, and it may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that bindings were
   * already cleared.
   */
  private RegisterActivity target;

  /**
   * The nine view fields here hold the click targets only so that unbind can remove their
   * listeners; the names are used as they stand.
   */
  private View view2131296396;

  private View view2131296773;

  private View view2131296393;

  private View view2131296771;

  private View view2131297371;

  private View view2131297368;

  private View view2131296763;

  private View view2131297372;

  private View view2131296822;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw, with the quoted description in the message, when
    // the id is absent or the view has the wrong type, so a layout without these views fails at
    // bind time.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    view2131296396 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs;
    // every listener here forwards to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
    target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPhoneCodeContainer = Utils.findRequiredViewAsType(source, R.id.fl_phone_code_container, "field 'flPhoneCodeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_protocol_select, "field 'ivProtocolSelect' and method 'onViewClicked'");
    target.ivProtocolSelect = Utils.castView(view, R.id.iv_protocol_select, "field 'ivProtocolSelect'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are found only to receive clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_scan, "method 'onViewClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_select, "method 'onViewClicked'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_btn, "method 'onViewClicked'");
    view2131296822 = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any activity code that runs later, such as the
    // countdown callbacks, must check for null.
    target.etInviteCode = null;
    target.etPhoneNumber = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;
    target.ivPwdLook = null;
    target.etPassword = null;
    target.btnRegister = null;
    target.flPhoneCodeContainer = null;
    target.ivProtocolSelect = null;
    target.tvProtocol = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
