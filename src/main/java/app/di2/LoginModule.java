/*
 * getView returns the stored ScanView as it is; a null view passes through unchecked.
 */
package app.di2;

import app.contract.ScanView;

/**
 * Holds the login view given at construction.
 */
public class LoginModule {
    private final ScanView view;

    public LoginModule(ScanView view) {
        this.view = view;
    }

    public ScanView getView() {
        return view;
    }
}
