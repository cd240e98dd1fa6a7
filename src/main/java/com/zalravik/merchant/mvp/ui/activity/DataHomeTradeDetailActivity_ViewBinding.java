/*
 * Butter Knife binder that routes clicks on the btn_purchase_order button to
 * DataHomeTradeDetailActivity.onViewClicked. It keeps the button in purchaseOrderView so that
 * unbind can detach the listener later.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public final class DataHomeTradeDetailActivity_ViewBinding implements Unbinder {
    private DataHomeTradeDetailActivity target;

    private View purchaseOrderView;

    @UiThread
    public DataHomeTradeDetailActivity_ViewBinding(final DataHomeTradeDetailActivity target, View source) {
        this.target = target;

        View view;
        // btn_purchase_order is required. Clicks go through DebouncingOnClickListener, which
        // suppresses rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.btn_purchase_order, "method 'onViewClicked'");
        purchaseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along, so onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class, which captured the activity through the
        // final target parameter.
        purchaseOrderView.setOnClickListener(null);
        purchaseOrderView = null;
    }
}
