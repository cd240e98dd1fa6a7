// Stand-in for MVPArms' IModel.
package com.jess.arms.mvp;

/**
 * The data side of a presenter.
 */
public interface IModel {
    void onDestroy();
}
