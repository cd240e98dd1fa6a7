/*
 * Connects PurchaseOrderActivity's toolbar_right view to its onViewClicked handler through a
 * debouncing click listener. No activity field receives a view. unbind removes the listener and
 * throws IllegalStateException if it is called a second time.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public final class PurchaseOrderActivity_ViewBinding implements Unbinder {
  private PurchaseOrderActivity target;

  private View view2131297205;

  @UiThread
  public PurchaseOrderActivity_ViewBinding(final PurchaseOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The stored view is what lets its listener be removed here.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
