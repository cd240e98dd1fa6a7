// Stand-in for MVPArms' App: the Application side that hands out the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application (and its delegate) so that anything holding a Context can reach
 * the {@link AppComponent}.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
