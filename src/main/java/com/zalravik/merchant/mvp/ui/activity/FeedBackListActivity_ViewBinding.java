/*
 * Binds FeedBackListActivity's RecyclerView and refresh layout by id and clears both fields in
 * unbind, which throws if called a second time. Each lookup fails at bind time if the id is absent
 * or the view has another type.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private FeedBackListActivity target;

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    target.rvFeedBackList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_list, "field 'rvFeedBackList'", RecyclerView.class);
    target.srlFeedbackList = Utils.findRequiredViewAsType(source, R.id.srl_feedback_list, "field 'srlFeedbackList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedBackList = null;
    target.srlFeedbackList = null;
  }
}
