/*
 * Only hands back the DataHomeView it was built with; it binds no model and checks nothing for
 * null.
 */
package app.di2;

import app.contract.DataHomeView;

/**
 * Holds the data tab's view given at construction.
 */
public class DataModule {
    private final DataHomeView view;

    public DataModule(DataHomeView view) {
        this.view = view;
    }

    public DataHomeView getView() {
        return view;
    }
}
