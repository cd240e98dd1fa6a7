/*
 * Gives the graph the WorkAreaView as passed and widens WorkAreaModel to WorkAreaContract with no
 * cast, which compiles only because the model is that contract. Both methods are public.
 */
package app.di2;

import app.contract.WorkAreaView;
import app.contract.WorkAreaContract;
import com.zalravik.merchant.mvp.model.WorkAreaModel;

/**
 * Holds the work area view given at construction; bindModel returns its WorkAreaModel unchanged,
 * typed as WorkAreaContract.
 */
public class WorkAreaModule {
    private final WorkAreaView view;

    public WorkAreaModule(WorkAreaView view) {
        this.view = view;
    }

    public WorkAreaView getView() {
        return view;
    }

    public WorkAreaContract bindModel(WorkAreaModel model) {
        return model;
    }
}
