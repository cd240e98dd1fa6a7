/*
 * Declares a single injection entry point for RegisterActivity, with no builder.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.RegisterActivity;

/**
 * Callers pass a RegisterActivity to fill its injected members.
 */
public interface RegisterSubcomponent {

    void inject(RegisterActivity registerActivity);
}
