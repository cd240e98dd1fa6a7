/*
 * Binds the merchant search screen's views into fields of a MerchantSearchActivity and sends taps
 * on the confirm view to its no-argument onViewClicked. The constructor needs a source view that
 * already holds every listed id, because each lookup is required. unbind nulls the activity's
 * fields, detaches the listener and may be called only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

public class MerchantSearchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the bindings as cleared.
     */
    private MerchantSearchActivity target;

    /**
     * The confirm view has no field in the activity, so it is kept here only so that unbind can
     * remove its click listener.
     */
    private View merchantSearchView;

    @UiThread
    public MerchantSearchActivity_ViewBinding(final MerchantSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etMerchantSearchName = Utils.findRequiredViewAsType(source, R.id.et_merchant_search_name, "field 'etMerchantSearchName'", ClearEditText.class);
        target.etMerchantSearchCard = Utils.findRequiredViewAsType(source, R.id.et_merchant_search_card, "field 'etMerchantSearchCard'", ClearEditText.class);
        target.tvMerchantSearchEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_merchant_search_empty_tip, "field 'tvMerchantSearchEmptyTip'", TextView.class);
        target.llSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_container, "field 'llSearchResultContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_merchant_search_confirm, "method 'onViewClicked'");
        merchantSearchView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one fast double
        // tap starts a single search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etMerchantSearchName = null;
        target.etMerchantSearchCard = null;
        target.tvMerchantSearchEmptyTip = null;
        target.llSearchResultContainer = null;

        merchantSearchView.setOnClickListener(null);
        merchantSearchView = null;
    }
}
