/*
 * getView returns the AppUpdateView given to the constructor; the module binds no model and does
 * no null check.
 */
package app.di2;

import app.contract.AppUpdateView;

/**
 * Holds the main screen's view given at construction.
 */
public class MainModule {
    private final AppUpdateView view;

    public MainModule(AppUpdateView view) {
        this.view = view;
    }

    public AppUpdateView getView() {
        return view;
    }
}
