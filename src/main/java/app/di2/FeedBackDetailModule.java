/*
 * Returns the CommonView it was given, unchanged and unchecked; it provides no model binding.
 */
package app.di2;

import app.contract.CommonView;

/**
 * Holds the feedback detail view given at construction.
 */
public class FeedBackDetailModule {
    private final CommonView view;

    public FeedBackDetailModule(CommonView view) {
        this.view = view;
    }

    public CommonView getView() {
        return view;
    }
}
