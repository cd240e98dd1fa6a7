/*
 * Connects two views of WorkAreaActivity's layout to its onViewClicked handler. The constructor
 * looks up each required view, keeps a reference and installs a debounced click listener, and
 * unbind later clears both.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public final class WorkAreaActivity_ViewBinding implements Unbinder {
  private WorkAreaActivity target;

  private View flWorkArea;

  private View tvWorkAreaConfirm;

  @UiThread
  public WorkAreaActivity_ViewBinding(WorkAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the message names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.fl_work_area, "method 'onViewClicked'");
    flWorkArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_area_confirm, "method 'onViewClicked'");
    tvWorkAreaConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    flWorkArea.setOnClickListener(null);
    flWorkArea = null;
    tvWorkAreaConfirm.setOnClickListener(null);
    tvWorkAreaConfirm = null;
  }
}
