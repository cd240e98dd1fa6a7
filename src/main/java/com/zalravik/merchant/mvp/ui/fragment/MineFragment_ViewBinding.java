/*
 * Connects MineFragment to its inflated layout. The constructor looks up four views into the
 * fragment's fields and attaches click listeners to eight frames, and every listener forwards to
 * onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind then nulls the fragment fields and this binding's own references, and it works only once.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared in unbind. A null value means the bindings have
   * already been cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners later.
   */
  private View viewSetting;

  private View viewChangeArea;

  private View viewMachine;

  private View viewMerchant;

  private View viewRate;

  private View viewAbout;

  private View viewCall;

  private View viewPrivacy;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMineMobile = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobile, "field 'tvMineMobile'", TextView.class);
    // fl_setting is both a field and a click target, so it is looked up once, cast to FrameLayout
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_setting, "field 'flSetting' and method 'onViewClicked'");
    target.flSetting = Utils.castView(view, R.id.fl_setting, "field 'flSetting'", FrameLayout.class);
    viewSetting = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after the previous
    // one, before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineArea = Utils.findRequiredViewAsType(source, R.id.tv_mine_area, "field 'tvMineArea'", TextView.class);
    // The change-area frame and the ones after it are click targets only, so they are looked up
    // without being cast into a fragment field.
    view = Utils.findRequiredView(source, R.id.fl_mine_change_area, "method 'onViewClicked'");
    viewChangeArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_machine, "method 'onViewClicked'");
    viewMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_merchant, "method 'onViewClicked'");
    viewMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_rate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvMineMobile = null;
    target.flSetting = null;
    target.tvMineArea = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // forwarding closures.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewChangeArea.setOnClickListener(null);
    viewChangeArea = null;
    viewMachine.setOnClickListener(null);
    viewMachine = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
