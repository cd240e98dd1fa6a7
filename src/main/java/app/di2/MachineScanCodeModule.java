/*
 * bindModel compiles without a cast only because MachineScanCodeModel is an EmptyApiModel. Neither
 * method checks for null, so a null view or model passes straight through.
 */
package app.di2;

import app.contract.EmptyDetailView;
import app.contract.EmptyApiModel;
import com.zalravik.merchant.mvp.model.MachineScanCodeModel;

/**
 * Holds the scan view given at construction; bindModel returns its MachineScanCodeModel unchanged,
 * typed as EmptyApiModel.
 */
public class MachineScanCodeModule {
    private final EmptyDetailView view;

    public MachineScanCodeModule(EmptyDetailView view) {
        this.view = view;
    }

    public EmptyDetailView getView() {
        return view;
    }

    public EmptyApiModel bindModel(MachineScanCodeModel model) {
        return model;
    }
}
