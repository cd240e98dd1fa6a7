/*
 * Binds the splash screen's views into a SplashActivity. The constructor looks up three required
 * views by id, stores them in the activity's fields, and sends clicks on the image and on the jump
 * text to the activity's onCLick. unbind may be called only once, and it clears those fields and
 * removes both click listeners.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the image view.
   */
  private View viewIvAdv;

  private View viewTvAdvJump;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rlAdv = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'rlAdv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onCLick'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    viewIvAdv = view;
    // The debouncing listener collapses rapid repeated taps before they reach onCLick. The jump
    // text shares the same handler, so onCLick must tell the two apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adv_jump, "field 'tvAdvJump' and method 'onCLick'");
    target.tvAdvJump = Utils.castView(view, R.id.tv_adv_jump, "field 'tvAdvJump'", TextView.class);
    viewTvAdvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdv = null;
    target.ivAdv = null;
    target.tvAdvJump = null;

    viewIvAdv.setOnClickListener(null);
    viewIvAdv = null;
    viewTvAdvJump.setOnClickListener(null);
    viewTvAdvJump = null;
  }
}
