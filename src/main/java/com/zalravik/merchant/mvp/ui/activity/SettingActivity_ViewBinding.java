/*
 * Wires SettingActivity's layout into its fields and click handling. The constructor binds fifteen
 * fields. Six of those views, user head, change password, clear cache, logout, mobile and user
 * name, also get a click listener. Five more views, address, work area, protocol, privacy and pay
 * password, get only a listener and no field. All eleven listeners call onViewClicked(View) with
 * the tapped view, so the activity tells them apart by id. unbind() reverses the binding once: it
 * nulls the fields, removes each listener and releases the kept views, and it throws if called
 * again.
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
import com.zalravik.merchant.app.view.RoundImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which treats null as already unbound.
   */
  private SettingActivity target;

  /**
   * Each kept view below exists only so unbind() can remove its listener later.
   */
  private View flUserHeadView;

  private View flChangePwdView;

  private View flClearCacheView;

  private View btnLogoutView;

  private View flMobileView;

  private View flUserNameView;

  /**
   * The listener-only views have no field in the activity, so this reference is the only one the
   * binding holds.
   */
  private View flAddressView;

  private View flWorkAreaView;

  private View tvProtocolView;

  private View tvPrivacyView;

  private View flPayPwdView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step, and throws with this description if the view is missing or
    // has another type.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundImageView.class);
    // Looked up as a plain view first, because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_user_head, "field 'flUserHead' and method 'onViewClicked'");
    target.flUserHead = Utils.castView(view, R.id.fl_user_head, "field 'flUserHead'", FrameLayout.class);
    flUserHeadView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_change_pwd, "field 'flChangePwd' and method 'onViewClicked'");
    target.flChangePwd = Utils.castView(view, R.id.fl_change_pwd, "field 'flChangePwd'", FrameLayout.class);
    flChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clear_cache, "field 'flClearCache' and method 'onViewClicked'");
    target.flClearCache = Utils.castView(view, R.id.fl_clear_cache, "field 'flClearCache'", FrameLayout.class);
    flClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mobile, "field 'flMobile' and method 'onViewClicked'");
    target.flMobile = Utils.castView(view, R.id.fl_mobile, "field 'flMobile'", FrameLayout.class);
    flMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_user_name, "field 'flUserName' and method 'onViewClicked'");
    target.flUserName = Utils.castView(view, R.id.fl_user_name, "field 'flUserName'", FrameLayout.class);
    flUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; clicks on them are not routed to the activity.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.flIdCard = Utils.findRequiredViewAsType(source, R.id.fl_id_card, "field 'flIdCard'", FrameLayout.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.ivWorkAreaArrow = Utils.findRequiredViewAsType(source, R.id.iv_work_area_arrow, "field 'ivWorkAreaArrow'", ImageView.class);
    target.flWxNotify = Utils.findRequiredViewAsType(source, R.id.fl_wx_notify, "field 'flWxNotify'", FrameLayout.class);
    target.tvSettingRemove = Utils.findRequiredViewAsType(source, R.id.tv_setting_remove, "field 'tvSettingRemove'", TextView.class);
    // The description names only the method, because this view has no field.
    view = Utils.findRequiredView(source, R.id.fl_address, "method 'onViewClicked'");
    flAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_work_area, "method 'onViewClicked'");
    flWorkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pay_pwd, "method 'onViewClicked'");
    flPayPwdView = view;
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
    SettingActivity target = this.target;
    // A second unbind() fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer references its
    // views.
    target.ivUserHead = null;
    target.flUserHead = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.flChangePwd = null;
    target.flClearCache = null;
    target.btnLogout = null;
    target.flMobile = null;
    target.flUserName = null;
    target.tvIdCard = null;
    target.flIdCard = null;
    target.tvWorkArea = null;
    target.ivWorkAreaArrow = null;
    target.flWxNotify = null;
    target.tvSettingRemove = null;

    // Each of the eleven kept views has its listener removed before the reference is dropped.
    flUserHeadView.setOnClickListener(null);
    flUserHeadView = null;
    flChangePwdView.setOnClickListener(null);
    flChangePwdView = null;
    flClearCacheView.setOnClickListener(null);
    flClearCacheView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    flMobileView.setOnClickListener(null);
    flMobileView = null;
    flUserNameView.setOnClickListener(null);
    flUserNameView = null;
    flAddressView.setOnClickListener(null);
    flAddressView = null;
    flWorkAreaView.setOnClickListener(null);
    flWorkAreaView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    flPayPwdView.setOnClickListener(null);
    flPayPwdView = null;
  }
}
