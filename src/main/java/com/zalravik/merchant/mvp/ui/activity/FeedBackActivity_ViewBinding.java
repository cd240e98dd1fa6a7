/*
 * Connects the feedback screen's layout views to FeedBackActivity's fields and routes taps on the
 * commit and list views to its onViewClicked. The constructor looks up each view in source by id.
 * It stores seven typed views straight into target fields and keeps the two clickable views here
 * so their listeners can be removed later. unbind reverses this: it clears the stored target
 * first, nulls every field it filled, then detaches both click listeners.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared, which
   * makes a second unbind throw.
   */
  private FeedBackActivity target;

  /**
   * Kept apart from target.tvFeedBackCommit so unbind can still remove the listener after nulling
   * that field.
   */
  private View viewFeedBackCommit;

  /**
   * tv_feed_back_list has no field in the activity, so this is the only reference through which
   * its listener is later removed.
   */
  private View viewFeedBackList;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time rather than on first use.
    target.tvTextQuantity = Utils.findRequiredViewAsType(source, R.id.tv_text_quantity, "field 'tvTextQuantity'", TextView.class);
    target.etFeedContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'etFeedContent'", EditText.class);
    target.tvPictureQuantity = Utils.findRequiredViewAsType(source, R.id.tv_picture_quantity, "field 'tvPictureQuantity'", TextView.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    target.svFeedback = Utils.findRequiredViewAsType(source, R.id.sv_feedback, "field 'svFeedback'", ScrollView.class);
    target.llFeedbackRoot = Utils.findRequiredViewAsType(source, R.id.ll_feedback_root, "field 'llFeedbackRoot'", LinearLayout.class);
    target.rvFeedBackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'rvFeedBackType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit' and method 'onViewClicked'");
    target.tvFeedBackCommit = Utils.castView(view, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit'", TextView.class);
    viewFeedBackCommit = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back_list, "method 'onViewClicked'");
    viewFeedBackList = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextQuantity = null;
    target.etFeedContent = null;
    target.tvPictureQuantity = null;
    target.rvImageList = null;
    target.svFeedback = null;
    target.llFeedbackRoot = null;
    target.rvFeedBackType = null;
    target.tvFeedBackCommit = null;

    viewFeedBackCommit.setOnClickListener(null);
    viewFeedBackCommit = null;
    viewFeedBackList.setOnClickListener(null);
    viewFeedBackList = null;
  }
}
