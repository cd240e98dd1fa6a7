/*
 * Connects views in an inflated layout to AddAndChangeBankActivity and sends their clicks to its
 * onViewClicked, following the ButterKnife pattern. The constructor looks up each view by resource
 * id and stores a typed reference in the activity's fields. For each clickable view it also keeps
 * the raw view in a field here, so unbind can remove its listener later. unbind works once: it
 * nulls the activity's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class AddAndChangeBankActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private AddAndChangeBankActivity target;

  /**
   * These *View fields exist only so unbind can reach each view whose click listener was set,
   * including fl_bank_branch, which has no field on the activity.
   */
  private View tvBankNameView;

  private View flBankNameView;

  private View btnDoneView;

  private View flBankAreaView;

  private View flBankBranchView;

  @UiThread
  public AddAndChangeBankActivity_ViewBinding(AddAndChangeBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type. A layout without one of these ids therefore
    // fails at bind time, not later with a null field.
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    // DebouncingOnClickListener ignores clicks that follow a handled click before the main thread
    // posts its re-enable, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which has to tell them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bank_name, "field 'flBankName' and method 'onViewClicked'");
    target.flBankName = Utils.castView(view, R.id.fl_bank_name, "field 'flBankName'", FrameLayout.class);
    flBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bank_area, "field 'flBankArea' and method 'onViewClicked'");
    target.flBankArea = Utils.castView(view, R.id.fl_bank_area, "field 'flBankArea'", FrameLayout.class);
    flBankAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankArea = Utils.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    target.tvBankBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_bottom_tip, "field 'tvBankBottomTip'", TextView.class);
    target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.et_bank_mobile, "field 'etBankMobile'", EditText.class);
    // fl_bank_branch is bound only for its click; the activity has no field for it, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.fl_bank_branch, "method 'onViewClicked'");
    flBankBranchView = view;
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
    AddAndChangeBankActivity target = this.target;
    // A second unbind, or unbind after a failed construction left target null, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the view hierarchy.
    target.etBankNumber = null;
    target.tvBankName = null;
    target.flBankName = null;
    target.btnDone = null;
    target.flBankArea = null;
    target.tvBankArea = null;
    target.tvBankBranch = null;
    target.tvBankBottomTip = null;
    target.etBankMobile = null;

    // Each anonymous listener holds target, so clearing them breaks the path from the views back
    // to the activity.
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    flBankNameView.setOnClickListener(null);
    flBankNameView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    flBankAreaView.setOnClickListener(null);
    flBankAreaView = null;
    flBankBranchView.setOnClickListener(null);
    flBankBranchView = null;
  }
}
