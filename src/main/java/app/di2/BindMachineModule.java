/*
 * Gives the dependency graph the terminal binding view passed in once, and widens the model to its
 * contract type; a null model comes back as null.
 */
package app.di2;

import app.contract.BindMachineModel2;
import app.contract.BindMachineView;
import com.zalravik.merchant.mvp.model.BindMachineModel;

/**
 * Holds the terminal binding view given at construction; bindModel returns its BindMachineModel
 * unchanged, typed as BindMachineModel2.
 */
public class BindMachineModule {
    private final BindMachineView view;

    public BindMachineModule(BindMachineView view) {
        this.view = view;
    }

    BindMachineView getView() {
        return view;
    }

    /**
     * This compiles without a cast only because BindMachineModel is a BindMachineModel2.
     */
    BindMachineModel2 bindModel(BindMachineModel model) {
        return model;
    }
}
