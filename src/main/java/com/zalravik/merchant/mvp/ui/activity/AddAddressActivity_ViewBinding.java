/*
 * Connects AddAddressActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and routes clicks on the four clickable views to
 * onViewClicked. unbind later clears the target's fields and detaches those listeners, using the
 * four view references kept here because the target's fields are already null by then.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View regionView;
  private View defaultView;
  private View saveView;
  private View toolbarRightView;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time rather than on first use.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.fl_region, "field 'flRegion' and method 'onViewClicked'");
    target.flRegion = Utils.castView(view, R.id.fl_region, "field 'flRegion'", FrameLayout.class);
    regionView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the main thread
    // has run its posted reset, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_default, "field 'flDefault' and method 'onViewClicked'");
    target.flDefault = Utils.castView(view, R.id.fl_default, "field 'flDefault'", FrameLayout.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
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
    AddAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.tvArea = null;
    target.flRegion = null;
    target.etAddress = null;
    target.ivSelectStatus = null;
    target.flDefault = null;
    target.btnSave = null;
    target.toolbarRight = null;

    // The listeners are removed through the kept view references, since the target's fields were
    // set to null just above.
    regionView.setOnClickListener(null);
    regionView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
