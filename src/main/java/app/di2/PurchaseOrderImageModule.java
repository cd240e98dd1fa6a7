/*
 * The package-private getView and bindModel keep this module callable only from app.di2. bindModel
 * needs no cast because PurchaseOrderImageModel is a PurchaseOrderImageContract.
 */
package app.di2;

import app.contract.PurchaseOrderImageContract;
import app.contract.PurchaseOrderImageView;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;

/**
 * Holds the signed slip image view given at construction; bindModel returns its
 * PurchaseOrderImageModel unchanged, typed as PurchaseOrderImageContract.
 */
public class PurchaseOrderImageModule {
    private final PurchaseOrderImageView view;

    /**
     * Takes the view without any null check.
     */
    public PurchaseOrderImageModule(PurchaseOrderImageView view) {
        this.view = view;
    }

    PurchaseOrderImageView getView() {
        return view;
    }

    PurchaseOrderImageContract bindModel(PurchaseOrderImageModel model) {
        return model;
    }
}
