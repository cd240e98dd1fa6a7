/*
 * Connects NoticeListPageFragment to its inflated layout by filling its RecyclerView and
 * SmartRefreshLayout fields. unbind nulls both fields and this binding's target. A second call to
 * unbind throws IllegalStateException.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListPageFragment_ViewBinding implements Unbinder {
  private NoticeListPageFragment target;

  @UiThread
  public NoticeListPageFragment_ViewBinding(NoticeListPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.srlNoticeList = Utils.findRequiredViewAsType(source, R.id.srl_notice_list, "field 'srlNoticeList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeList = null;
    target.srlNoticeList = null;
  }
}
