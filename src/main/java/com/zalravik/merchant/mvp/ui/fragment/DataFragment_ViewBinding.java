/*
 * Connects a DataFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id under the given root, stores typed references in the fragment's
 * fields, and gives 22 of the views a debouncing click listener that forwards the click to the
 * fragment's single onViewClicked handler. The binding keeps its own reference to each of those 22
 * clickable views, so unbind can later detach their listeners and clear the fragment's fields. The
 * constructor must run first and unbind exactly once after it; a second unbind throws.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private DataFragment target;

  /**
   * Each view* field keeps one clickable view so unbind can remove its listener; seven of them
   * (the two filter buttons, the two shadows, the two confirms and reset) have no matching
   * fragment field, so this is the only reference to them.
   */
  private View viewTimeCurrentMonth;

  private View viewTimePreMonth;

  private View viewTime3Month;

  private View viewTimeHalfYear;

  private View viewTime1Year;

  private View viewTimeCustom;

  private View viewTimeBegan;

  private View viewTimeEnd;

  private View viewTradeAll;

  private View viewTradeT0;

  private View viewTradeT1;

  private View viewTradeWX;

  private View viewTradeAli;

  private View viewTradeUnion;

  private View viewTradePhone;

  private View viewTimeFilterBtn;

  private View viewTimeConfirm;

  private View viewTimeFilterShadow;

  private View viewTypeFilterBtn;

  private View viewTradeReset;

  private View viewTradeConfirm;

  private View viewFilterTypeShadow;

  /**
   * Must run on the main thread with source being the layout root; a view that is absent or of the
   * wrong type makes the lookup throw, and the quoted description names the field or method in
   * that error.
   */
  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call; it is used for views that only need a
    // fragment field and no click listener.
    target.srlDataHomeList = Utils.findRequiredViewAsType(source, R.id.srl_data_home_list, "field 'srlDataHomeList'", SmartRefreshLayout.class);
    target.rvDataHomeList = Utils.findRequiredViewAsType(source, R.id.rv_data_home_list, "field 'rvDataHomeList'", RecyclerView.class);
    target.tvTimeFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_filter_title, "field 'tvTimeFilterTitle'", TextView.class);
    target.llTimeConditionContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_condition_container, "field 'llTimeConditionContainer'", LinearLayout.class);
    // Scratch variable reused for every clickable view below; each value is copied into its own
    // view* field before the next lookup overwrites it.
    View view;
    // Lookup and cast are split here because the same untyped view is also stored in
    // viewTimeCurrentMonth and given a listener, unlike the single-step lookups above.
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_current_month, "field 'tvTimeCurrentMonth' and method 'onViewClicked'");
    target.tvTimeCurrentMonth = Utils.castView(view, R.id.tv_data_home_time_current_month, "field 'tvTimeCurrentMonth'", TextView.class);
    viewTimeCurrentMonth = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a rapid double tap reaches onViewClicked once; the enabled flag is shared by
    // these listeners, so a tap on one bound view briefly blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell the 22
        // sources apart by the view or its id; all of them share this one handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_pre_month, "field 'tvTimePreMonth' and method 'onViewClicked'");
    target.tvTimePreMonth = Utils.castView(view, R.id.tv_data_home_time_pre_month, "field 'tvTimePreMonth'", TextView.class);
    viewTimePreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_3_month, "field 'tvTime3Month' and method 'onViewClicked'");
    target.tvTime3Month = Utils.castView(view, R.id.tv_data_home_time_3_month, "field 'tvTime3Month'", TextView.class);
    viewTime3Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_half_year, "field 'tvTimeHalfYear' and method 'onViewClicked'");
    target.tvTimeHalfYear = Utils.castView(view, R.id.tv_data_home_time_half_year, "field 'tvTimeHalfYear'", TextView.class);
    viewTimeHalfYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_1_year, "field 'tvTime1Year' and method 'onViewClicked'");
    target.tvTime1Year = Utils.castView(view, R.id.tv_data_home_time_1_year, "field 'tvTime1Year'", TextView.class);
    viewTime1Year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_custom, "field 'tvTimeCustom' and method 'onViewClicked'");
    target.tvTimeCustom = Utils.castView(view, R.id.tv_data_home_time_custom, "field 'tvTimeCustom'", TextView.class);
    viewTimeCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end date views are clickable as well as stored, so tapping a date goes through
    // the same handler as the preset ranges.
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_began, "field 'tvTimeBegan' and method 'onViewClicked'");
    target.tvTimeBegan = Utils.castView(view, R.id.tv_data_home_time_began, "field 'tvTimeBegan'", TextView.class);
    viewTimeBegan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_data_home_time_end, "field 'tvTimeEnd'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both containers are stored for the fragment to use but get no listener, so unbind only
    // clears their fields.
    target.llTimeCustomContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_home_time_custom_container, "field 'llTimeCustomContainer'", LinearLayout.class);
    target.llSelectConditionContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_condition_container, "field 'llSelectConditionContainer'", LinearLayout.class);
    // The seven trade views from here to tvTradePhone follow the same pattern as the time options:
    // a typed fragment field, a view* field and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_all, "field 'tvTradeAll' and method 'onViewClicked'");
    target.tvTradeAll = Utils.castView(view, R.id.tv_data_home_trade_all, "field 'tvTradeAll'", TextView.class);
    viewTradeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_t0, "field 'tvTradeT0' and method 'onViewClicked'");
    target.tvTradeT0 = Utils.castView(view, R.id.tv_data_home_trade_t0, "field 'tvTradeT0'", TextView.class);
    viewTradeT0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_t1, "field 'tvTradeT1' and method 'onViewClicked'");
    target.tvTradeT1 = Utils.castView(view, R.id.tv_data_home_trade_t1, "field 'tvTradeT1'", TextView.class);
    viewTradeT1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_wx, "field 'tvTradeWX' and method 'onViewClicked'");
    target.tvTradeWX = Utils.castView(view, R.id.tv_data_home_trade_wx, "field 'tvTradeWX'", TextView.class);
    viewTradeWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_ali, "field 'tvTradeAli' and method 'onViewClicked'");
    target.tvTradeAli = Utils.castView(view, R.id.tv_data_home_trade_ali, "field 'tvTradeAli'", TextView.class);
    viewTradeAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_union, "field 'tvTradeUnion' and method 'onViewClicked'");
    target.tvTradeUnion = Utils.castView(view, R.id.tv_data_home_trade_union, "field 'tvTradeUnion'", TextView.class);
    viewTradeUnion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_phone, "field 'tvTradePhone' and method 'onViewClicked'");
    target.tvTradePhone = Utils.castView(view, R.id.tv_data_home_trade_phone, "field 'tvTradePhone'", TextView.class);
    viewTradePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two amount inputs are bound without listeners; any reading of their text happens outside
    // this class.
    target.etTradeMoneyLow = Utils.findRequiredViewAsType(source, R.id.et_data_home_trade_money_low, "field 'etTradeMoneyLow'", EditText.class);
    target.etTradeMoneyHigh = Utils.findRequiredViewAsType(source, R.id.et_data_home_trade_money_high, "field 'etTradeMoneyHigh'", EditText.class);
    // Bound only for its click, so the description mentions just the method and no castView call
    // follows; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_time_filter_btn, "method 'onViewClicked'");
    viewTimeFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time confirm view is stored only in viewTimeConfirm; the fragment has no field for it
    // and sees it only as the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_confirm, "method 'onViewClicked'");
    viewTimeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shadow view is clickable too, so a tap on it goes to the same onViewClicked as the
    // filter buttons.
    view = Utils.findRequiredView(source, R.id.view_time_filter_shadow, "method 'onViewClicked'");
    viewTimeFilterShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The type filter button mirrors the time filter button above: click only, with no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_type_filter_btn, "method 'onViewClicked'");
    viewTypeFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reset and confirm for the trade filter are also click-only bindings.
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_reset, "method 'onViewClicked'");
    viewTradeReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_confirm, "method 'onViewClicked'");
    viewTradeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click-only binding; after this all 22 view* fields are non-null, which unbind
    // relies on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.view_filter_type_shadow, "method 'onViewClicked'");
    viewFilterTypeShadow = view;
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
    // The fragment is copied to a local first so this.target can be cleared before its fields are
    // nulled.
    DataFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 23 view fields this class set on the fragment, so the fragment no longer holds
    // views once they are released; the seven click-only views never had fragment fields and need
    // no clearing.
    target.srlDataHomeList = null;
    target.rvDataHomeList = null;
    target.tvTimeFilterTitle = null;
    target.llTimeConditionContainer = null;
    target.tvTimeCurrentMonth = null;
    target.tvTimePreMonth = null;
    target.tvTime3Month = null;
    target.tvTimeHalfYear = null;
    target.tvTime1Year = null;
    target.tvTimeCustom = null;
    target.tvTimeBegan = null;
    target.tvTimeEnd = null;
    target.llTimeCustomContainer = null;
    target.llSelectConditionContainer = null;
    target.tvTradeAll = null;
    target.tvTradeT0 = null;
    target.tvTradeT1 = null;
    target.tvTradeWX = null;
    target.tvTradeAli = null;
    target.tvTradeUnion = null;
    target.tvTradePhone = null;
    target.etTradeMoneyLow = null;
    target.etTradeMoneyHigh = null;

    // Each anonymous listener captured the final target parameter, so removing it from the view
    // drops the view's path back to the fragment; the view* field is then nulled so this binding
    // releases the view as well.
    viewTimeCurrentMonth.setOnClickListener(null);
    viewTimeCurrentMonth = null;
    viewTimePreMonth.setOnClickListener(null);
    viewTimePreMonth = null;
    viewTime3Month.setOnClickListener(null);
    viewTime3Month = null;
    viewTimeHalfYear.setOnClickListener(null);
    viewTimeHalfYear = null;
    viewTime1Year.setOnClickListener(null);
    viewTime1Year = null;
    viewTimeCustom.setOnClickListener(null);
    viewTimeCustom = null;
    viewTimeBegan.setOnClickListener(null);
    viewTimeBegan = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewTradeAll.setOnClickListener(null);
    viewTradeAll = null;
    viewTradeT0.setOnClickListener(null);
    viewTradeT0 = null;
    viewTradeT1.setOnClickListener(null);
    viewTradeT1 = null;
    viewTradeWX.setOnClickListener(null);
    viewTradeWX = null;
    viewTradeAli.setOnClickListener(null);
    viewTradeAli = null;
    viewTradeUnion.setOnClickListener(null);
    viewTradeUnion = null;
    viewTradePhone.setOnClickListener(null);
    viewTradePhone = null;
    // The click-only views are detached here the same way, through the view* fields that are their
    // only stored reference.
    viewTimeFilterBtn.setOnClickListener(null);
    viewTimeFilterBtn = null;
    viewTimeConfirm.setOnClickListener(null);
    viewTimeConfirm = null;
    viewTimeFilterShadow.setOnClickListener(null);
    viewTimeFilterShadow = null;
    viewTypeFilterBtn.setOnClickListener(null);
    viewTypeFilterBtn = null;
    viewTradeReset.setOnClickListener(null);
    viewTradeReset = null;
    viewTradeConfirm.setOnClickListener(null);
    viewTradeConfirm = null;
    // After this last pair every reference this binding held is null, leaving nothing to release
    // on a later call, which would throw anyway.
    viewFilterTypeShadow.setOnClickListener(null);
    viewFilterTypeShadow = null;
  }
}
