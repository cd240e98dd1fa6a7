/*
 * Binds the six views that FeedBackDetailActivity declares with @BindView to their ids in the
 * source view, and clears them again in unbind. Construction keeps the activity as target. unbind
 * takes it, marks the binding cleared by nulling target, then nulls each field in the same order
 * they were filled.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  private FeedBackDetailActivity target;

  @UiThread
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target, View source) {
    this.target = target;

    target.tvFeedbackDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_detail_time, "field 'tvFeedbackDetailTime'", TextView.class);
    target.tvFeedbackDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_detail_content, "field 'tvFeedbackDetailContent'", TextView.class);
    target.getTvFeedbackDetailReplay = Utils.findRequiredViewAsType(source, R.id.tv_feedback_detail_replay, "field 'getTvFeedbackDetailReplay'", TextView.class);
    target.rvFeedbackDetail = Utils.findRequiredViewAsType(source, R.id.rv_feedback_detail, "field 'rvFeedbackDetail'", RecyclerView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.vFeedbackDetailIndicator = Utils.findRequiredView(source, R.id.v_feedback_detail_indicator, "field 'vFeedbackDetailIndicator'");
    target.rlFeedbackDetailImg = Utils.findRequiredViewAsType(source, R.id.rl_feedback_detail_img, "field 'rlFeedbackDetailImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackDetailTime = null;
    target.tvFeedbackDetailContent = null;
    target.getTvFeedbackDetailReplay = null;
    target.rvFeedbackDetail = null;
    target.vFeedbackDetailIndicator = null;
    target.rlFeedbackDetailImg = null;
  }
}
