/*
 * Serves SignatureLandscapeApiFactory through getView and SignatureLandscapeFactory through
 * bindModel; both are package-private, so only app.di2 code can call them.
 */
package app.di2;

import app.contract.SignatureLandscapeContract;
import app.contract.SignatureLandscapeView;
import com.zalravik.merchant.mvp.model.SignatureLandscapeModel;

/**
 * Holds the landscape signature view given at construction; bindModel returns its
 * SignatureLandscapeModel unchanged, typed as SignatureLandscapeContract.
 */
public class SignatureLandscapeModule {
    private final SignatureLandscapeView view;

    /**
     * There is no null check; a null view is caught only when SignatureLandscapeApiFactory.get()
     * runs.
     */
    public SignatureLandscapeModule(SignatureLandscapeView view) {
        this.view = view;
    }

    SignatureLandscapeView getView() {
        return view;
    }

    SignatureLandscapeContract bindModel(SignatureLandscapeModel model) {
        return model;
    }
}
