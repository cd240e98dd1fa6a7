/*
 * Declares the single injection point for PurchaseOrderImageActivity; callers need nothing else.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderImageActivity;

/**
 * What a built PurchaseOrderImageComponent offers: injecting the signed slip image screen.
 */
public interface PurchaseOrderImageSubcomponent {
    void inject(PurchaseOrderImageActivity activity);
}
