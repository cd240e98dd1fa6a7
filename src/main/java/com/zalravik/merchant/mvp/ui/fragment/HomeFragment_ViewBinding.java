/*
 * Binds HomeFragment's annotated fields and click handlers to a view tree. The constructor finds
 * each required view in source, assigns nine fields on the fragment, and attaches a debouncing
 * listener to the nine clickable views that forwards to onHeaderFooterViewClick. It keeps those
 * nine views in fields so that unbind can remove the listeners, after which it nulls the
 * fragment's fields.
 */
package com.zalravik.merchant.mvp.ui.fragment;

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
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * These nine fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View viewSearchContainer;

  private View viewMessageContainer;

  private View viewVxOpen;

  private View viewBindMachine;

  private View viewBankManage;

  private View viewCreditIdentify;

  private View viewTradeLimit;

  private View viewHelp;

  private View viewTradeContainer;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired* helpers throw when the id is missing or the view has the wrong type, and
    // they use the quoted description in the error message.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvHomeMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_home_message_content, "field 'tvHomeMessageContent'", TextView.class);
    // This id is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_home_search_container, "field 'tvHomeSearchContainer' and method 'onHeaderFooterViewClick'");
    target.tvHomeSearchContainer = Utils.castView(view, R.id.tv_home_search_container, "field 'tvHomeSearchContainer'", TextView.class);
    viewSearchContainer = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    target.ivHomeMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_message_icon, "field 'ivHomeMessageIcon'", ImageView.class);
    target.tvHomeCurrentMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_current_month_money, "field 'tvHomeCurrentMonthMoney'", TextView.class);
    target.tvHomeCurrentMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_home_current_month_num, "field 'tvHomeCurrentMonthNum'", TextView.class);
    target.tvHomeMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_message_title, "field 'tvHomeMessageTitle'", TextView.class);
    target.llHomeViewRoot = Utils.findRequiredViewAsType(source, R.id.ll_home_view_root, "field 'llHomeViewRoot'", LinearLayout.class);
    target.bannerHome2 = Utils.findRequiredViewAsType(source, R.id.banner_home_2, "field 'bannerHome2'", Banner.class);
    // The remaining ids are click-only: their view is stored just in the listener-tracking field,
    // not on the fragment.
    view = Utils.findRequiredView(source, R.id.fl_home_message_container, "method 'onHeaderFooterViewClick'");
    viewMessageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_vx_open, "method 'onHeaderFooterViewClick'");
    viewVxOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bind_machine, "method 'onHeaderFooterViewClick'");
    viewBindMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bank_manage, "method 'onHeaderFooterViewClick'");
    viewBankManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_help, "method 'onHeaderFooterViewClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade_limit, "method 'onHeaderFooterViewClick'");
    viewTradeLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_identify, "method 'onHeaderFooterViewClick'");
    viewCreditIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_trade_container, "method 'onHeaderFooterViewClick'");
    viewTradeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderFooterViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer points at the fragment even though the
    // fields below are still being reset.
    this.target = null;

    // Nulling the fragment's fields drops its references to views from the destroyed layout; using
    // them after this throws a NullPointerException.
    target.bannerHome = null;
    target.tvHomeMessageContent = null;
    target.tvHomeSearchContainer = null;
    target.ivHomeMessageIcon = null;
    target.tvHomeCurrentMonthMoney = null;
    target.tvHomeCurrentMonthNum = null;
    target.tvHomeMessageTitle = null;
    target.llHomeViewRoot = null;
    target.bannerHome2 = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the fragment.
    viewSearchContainer.setOnClickListener(null);
    viewSearchContainer = null;
    viewMessageContainer.setOnClickListener(null);
    viewMessageContainer = null;
    viewVxOpen.setOnClickListener(null);
    viewVxOpen = null;
    viewBindMachine.setOnClickListener(null);
    viewBindMachine = null;
    viewBankManage.setOnClickListener(null);
    viewBankManage = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewTradeLimit.setOnClickListener(null);
    viewTradeLimit = null;
    viewCreditIdentify.setOnClickListener(null);
    viewCreditIdentify = null;
    viewTradeContainer.setOnClickListener(null);
    viewTradeContainer = null;
  }
}
