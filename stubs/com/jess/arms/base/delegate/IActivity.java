// Stand-in for MVPArms' IActivity: what a framework activity offers.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * A framework activity: builds its component, names its layout and fills its views.
 */
public interface IActivity {

    @NonNull
    Cache<String, Object> provideCache();

    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the framework registers this activity with the event buses. */
    boolean useEventBus();

    /** Returns the layout id to show, or 0 when the activity sets its content itself. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the activity hosts framework fragments. */
    boolean useFragment();
}
