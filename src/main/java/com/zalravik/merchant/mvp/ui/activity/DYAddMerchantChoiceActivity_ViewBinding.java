/*
 * Connects the single choice row of DYAddMerchantChoiceActivity to its no-argument onViewClicked
 * with a debounced listener; unbind removes that listener and may run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class DYAddMerchantChoiceActivity_ViewBinding implements Unbinder {
    private DYAddMerchantChoiceActivity target;

    private View viewChoiceLittle;

    @UiThread
    public DYAddMerchantChoiceActivity_ViewBinding(final DYAddMerchantChoiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_choice_little, "method 'onViewClicked'");
        viewChoiceLittle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is dropped because the target method takes no parameters.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChoiceLittle.setOnClickListener(null);
        viewChoiceLittle = null;
    }
}
