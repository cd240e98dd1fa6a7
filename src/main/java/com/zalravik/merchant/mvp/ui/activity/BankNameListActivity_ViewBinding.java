/*
 * Binds BankNameListActivity's search box and list to views found by id in the inflated layout,
 * and clears both in unbind. unbind throws IllegalStateException if it is called again. No click
 * listeners are set here; the activity attaches its own.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

public class BankNameListActivity_ViewBinding implements Unbinder {
  private BankNameListActivity target;

  @UiThread
  public BankNameListActivity_ViewBinding(BankNameListActivity target, View source) {
    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", ClearEditText.class);
    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'rvBankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankNameListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rvBankList = null;
  }
}
