/*
 * Holds one PurchaseOrderView and passes a PurchaseOrderModel through unchanged as
 * PurchaseOrderContract, so the presenter can receive both.
 */
package app.di2;

import app.contract.PurchaseOrderContract;
import app.contract.PurchaseOrderView;
import com.zalravik.merchant.mvp.model.PurchaseOrderModel;

/**
 * The sale slip screen's module: holds the view given at construction; bindModel returns its
 * PurchaseOrderModel unchanged, typed as PurchaseOrderContract.
 */
public class ActivityModule {
    private final PurchaseOrderView view;

    public ActivityModule(PurchaseOrderView view) {
        this.view = view;
    }

    /**
     * getView and bindModel are package-private, so only code in app.di2 can call them.
     */
    PurchaseOrderView getView() {
        return view;
    }

    PurchaseOrderContract bindModel(PurchaseOrderModel model) {
        return model;
    }
}
