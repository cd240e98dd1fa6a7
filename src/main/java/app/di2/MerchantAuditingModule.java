/*
 * Stores the MerchantAuditingView once, in a final field, and returns that same reference from
 * every getView call, null included.
 */
package app.di2;

import app.contract.MerchantAuditingView;

/**
 * Holds the merchant-auditing view given at construction.
 */
public class MerchantAuditingModule {
    private final MerchantAuditingView view;

    public MerchantAuditingModule(MerchantAuditingView view) {
        this.view = view;
    }

    public MerchantAuditingView getView() {
        return view;
    }
}
