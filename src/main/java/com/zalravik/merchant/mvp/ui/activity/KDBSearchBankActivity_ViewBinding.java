/*
 * Fills the activity's three @BindView fields from the inflated view tree and later clears them
 * again. The activity's fields can be used only after this constructor has run, and they become
 * null after unbind.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

/**
 * Binds the search box, the refresh layout and the bank list. unbind nulls them and throws
 * IllegalStateException if called a second time.
 */
public class KDBSearchBankActivity_ViewBinding implements Unbinder {
  private KDBSearchBankActivity target;

  @UiThread
  public KDBSearchBankActivity_ViewBinding(KDBSearchBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is of another
    // type. The quoted field name goes into that error message.
    target.etSearchBankKey = Utils.findRequiredViewAsType(source, R.id.et_search_bank_key, "field 'etSearchBankKey'", ClearEditText.class);
    target.srlSearchBank = Utils.findRequiredViewAsType(source, R.id.srl_search_bank, "field 'srlSearchBank'", SmartRefreshLayout.class);
    target.rvSearchBankList = Utils.findRequiredViewAsType(source, R.id.rv_search_bank_list, "field 'rvSearchBankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KDBSearchBankActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchBankKey = null;
    target.srlSearchBank = null;
    target.rvSearchBankList = null;
  }
}
