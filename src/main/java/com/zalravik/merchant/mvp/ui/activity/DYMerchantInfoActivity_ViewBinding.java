/*
 * Butter Knife binder that fills the activity's seven TextView fields from the inflated view tree
 * when it is constructed, and nulls them again in unbind. It keeps the activity in target so
 * unbind can reach it. It must be constructed on the UI thread after the layout is in place, and
 * it can be unbound only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class DYMerchantInfoActivity_ViewBinding implements Unbinder {
  private DYMerchantInfoActivity target;

  @UiThread
  public DYMerchantInfoActivity_ViewBinding(DYMerchantInfoActivity target, View source) {
    this.target = target;

    target.tvDyMerchantInfoName = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_name, "field 'tvDyMerchantInfoName'", TextView.class);
    target.tvDyMerchantInfoIdCard = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_id_card, "field 'tvDyMerchantInfoIdCard'", TextView.class);
    target.tvDyMerchantInfoShopName = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_shop_name, "field 'tvDyMerchantInfoShopName'", TextView.class);
    target.tvDyMerchantInfoSn = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_sn, "field 'tvDyMerchantInfoSn'", TextView.class);
    target.tvDyMerchantInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_area, "field 'tvDyMerchantInfoArea'", TextView.class);
    target.tvDyMerchantInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_address, "field 'tvDyMerchantInfoAddress'", TextView.class);
    target.tvDyMerchantInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_dy_merchant_info_date, "field 'tvDyMerchantInfoDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DYMerchantInfoActivity target = this.target;
    // target was nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds them after unbind.
    target.tvDyMerchantInfoName = null;
    target.tvDyMerchantInfoIdCard = null;
    target.tvDyMerchantInfoShopName = null;
    target.tvDyMerchantInfoSn = null;
    target.tvDyMerchantInfoArea = null;
    target.tvDyMerchantInfoAddress = null;
    target.tvDyMerchantInfoDate = null;
  }
}
