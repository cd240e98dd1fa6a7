// Stand-in for MVPArms' BasePresenter: holds the model and the view, and their subscriptions.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: {@code mModel} and {@code mRootView} are released by {@link #onDestroy()}.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        // MVPArms throws NullPointerException for a null model or view here; this stub accepts
        // them.
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
