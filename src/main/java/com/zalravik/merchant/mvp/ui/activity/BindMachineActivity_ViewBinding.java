/*
 * Attaches BindMachineActivity's onViewClicked to six views found by id and stores none of them in
 * the activity's fields. Each view is kept here only so unbind can remove its listener. unbind
 * nulls the target first, so a second call throws IllegalStateException.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public final class BindMachineActivity_ViewBinding implements Unbinder {
  private BindMachineActivity target;

  /**
   * These fields are the only references to the six clickable views; unbind needs them to detach
   * the listeners.
   */
  private View tvMachineBindView;

  private View ivEditSnScanView;

  private View tvMachineBindUnbindView;

  private View flGivBindMachineDqRootView;

  private View flGivBindMachinePosRootView;

  private View llMyMachineCopyRootView;

  @UiThread
  public BindMachineActivity_ViewBinding(BindMachineActivity target, View source) {
    this.target = target;

    View view;
    // Only the click is bound; if the id is missing, findRequiredView throws at bind time and
    // quotes the method description.
    view = Utils.findRequiredView(source, R.id.tv_machine_bind_btn, "method 'onViewClicked'");
    tvMachineBindView = view;
    // All six listeners call the same onViewClicked, which tells the source apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_sn_scan, "method 'onViewClicked'");
    ivEditSnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_machine_bind_unbind_btn, "method 'onViewClicked'");
    tvMachineBindUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_giv_bind_machine_dq_root, "method 'onViewClicked'");
    flGivBindMachineDqRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_giv_bind_machine_pos_root, "method 'onViewClicked'");
    flGivBindMachinePosRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_machine_copy_root, "method 'onViewClicked'");
    llMyMachineCopyRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The class is final, so no subclass can extend this unbind.
   */
  @Override
  public void unbind() {
    // target doubles as the bound flag: non-null until the first unbind, null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds target, so removing the listeners breaks the path from the
    // views back to the activity.
    tvMachineBindView.setOnClickListener(null);
    tvMachineBindView = null;
    ivEditSnScanView.setOnClickListener(null);
    ivEditSnScanView = null;
    tvMachineBindUnbindView.setOnClickListener(null);
    tvMachineBindUnbindView = null;
    flGivBindMachineDqRootView.setOnClickListener(null);
    flGivBindMachineDqRootView = null;
    flGivBindMachinePosRootView.setOnClickListener(null);
    flGivBindMachinePosRootView = null;
    llMyMachineCopyRootView.setOnClickListener(null);
    llMyMachineCopyRootView = null;
  }
}
