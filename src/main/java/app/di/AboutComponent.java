/*
 * Component contract for the about screen; it declares activity injection and nothing else.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.AboutActivity;

/**
 * Only inject is declared. Instances come from AboutComponentImpl.builder().
 */
public interface AboutComponent {
    void inject(AboutActivity activity);
}
