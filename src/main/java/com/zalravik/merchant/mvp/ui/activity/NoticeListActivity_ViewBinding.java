/*
 * Attaches NoticeListActivity's views and click handlers to a root view and detaches them later.
 * The constructor looks up each required view by id and casts the typed ones. It then stores them
 * in the activity's fields. It also gives toolbar_right, fl_notice_system, fl_notice_wallet,
 * fl_notice_mine and imgv_back a debouncing listener that forwards every click to onViewClicked.
 * unbind clears those fields and listeners and may run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private NoticeListActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners. In order they
   * hold toolbar_right, fl_notice_system, fl_notice_wallet, fl_notice_mine and imgv_back.
   */
  private View view2131297205;

  private View view2131296650;

  private View view2131296651;

  private View view2131296649;

  private View view2131296722;

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception built from this description when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    // toolbar_right is both a bound field and a click target, so one lookup serves both.
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    view2131297205 = view;
    // The debouncing listener drops clicks that come right after one already handled.
    // onViewClicked adds its own fast-click check for this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeWallet = Utils.findRequiredViewAsType(source, R.id.tv_notice_wallet, "field 'tvNoticeWallet'", TextView.class);
    target.viewNoticeWallet = Utils.findRequiredView(source, R.id.view_notice_wallet, "field 'viewNoticeWallet'");
    target.viewNoticeMine = Utils.findRequiredView(source, R.id.view_notice_mine, "field 'viewNoticeMine'");
    target.tvNoticeSystem = Utils.findRequiredViewAsType(source, R.id.tv_notice_system, "field 'tvNoticeSystem'", TextView.class);
    target.viewNoticeSystem = Utils.findRequiredView(source, R.id.view_notice_system, "field 'viewNoticeSystem'");
    target.tvNoticeMine = Utils.findRequiredViewAsType(source, R.id.tv_notice_mine, "field 'tvNoticeMine'", TextView.class);
    target.etMessageSearch = Utils.findRequiredViewAsType(source, R.id.et_message_search, "field 'etMessageSearch'", ClearEditText.class);
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.srlNoticeList = Utils.findRequiredViewAsType(source, R.id.srl_notice_list, "field 'srlNoticeList'", SmartRefreshLayout.class);
    // The tab containers and the back button are bound only for clicks, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.fl_notice_system, "method 'onViewClicked'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_notice_wallet, "method 'onViewClicked'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_notice_mine, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    view2131296722 = view;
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
    NoticeListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRight = null;
    target.tvNoticeWallet = null;
    target.viewNoticeWallet = null;
    target.viewNoticeMine = null;
    target.tvNoticeSystem = null;
    target.viewNoticeSystem = null;
    target.tvNoticeMine = null;
    target.etMessageSearch = null;
    target.rvNoticeList = null;
    target.srlNoticeList = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
