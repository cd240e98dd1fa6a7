/*
 * Connects CreditCertificationActivity to its inflated layout. It looks up each view by id, stores
 * it in the matching activity field, and routes clicks on the self tab, the other tab and the
 * confirm button to onViewClicked(View). It is constructed with the activity and the root view,
 * and unbind clears those links. unbind may run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class CreditCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are gone.
     */
    private CreditCertificationActivity target;

    /**
     * These references exist only so that unbind can remove the listeners from these views.
     */
    private View viewConfirm;
    private View viewSelf;
    private View viewOther;

    @UiThread
    public CreditCertificationActivity_ViewBinding(final CreditCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails if the id is missing from the layout; the message names the field and the
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_credit_certification_self, "field 'tvCreditCertificationSelf' and method 'onViewClicked'");
        target.tvCreditCertificationSelf = Utils.castView(view, R.id.tv_credit_certification_self, "field 'tvCreditCertificationSelf'", TextView.class);
        viewSelf = view;
        // ButterKnife's debouncing listener drops quick repeat taps, then passes the tapped view
        // to onViewClicked, which tells the three sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_credit_certification_other, "field 'tvCreditCertificationOther' and method 'onViewClicked'");
        target.tvCreditCertificationOther = Utils.castView(view, R.id.tv_credit_certification_other, "field 'tvCreditCertificationOther'", TextView.class);
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views take no clicks, so they only need a lookup with a type check.
        target.tvCreditCertificationHint = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_hint, "field 'tvCreditCertificationHint'", TextView.class);
        target.etCreditCertificationName = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_name, "field 'etCreditCertificationName'", EditText.class);
        target.etCreditCertificationIdCard = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_id_card, "field 'etCreditCertificationIdCard'", EditText.class);
        target.etCreditCertificationCreditCard = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_credit_card, "field 'etCreditCertificationCreditCard'", EditText.class);
        target.tvCreditCertificationCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_credit_card, "field 'tvCreditCertificationCreditCard'", TextView.class);
        target.etCreditCertificationMobile = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_mobile, "field 'etCreditCertificationMobile'", EditText.class);
        target.rvCreditCertification = Utils.findRequiredViewAsType(source, R.id.rv_credit_certification, "field 'rvCreditCertification'", RecyclerView.class);
        // The confirm button has no field in the activity. Only its listener is attached, and its
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_credit_certification_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        CreditCertificationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point into the old layout.
        target.tvCreditCertificationSelf = null;
        target.tvCreditCertificationOther = null;
        target.tvCreditCertificationHint = null;
        target.etCreditCertificationName = null;
        target.etCreditCertificationIdCard = null;
        target.etCreditCertificationCreditCard = null;
        target.tvCreditCertificationCreditCard = null;
        target.etCreditCertificationMobile = null;
        target.rvCreditCertification = null;

        // The listeners capture the activity, so they are removed from the views to drop those
        // references.
        viewSelf.setOnClickListener(null);
        viewSelf = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
