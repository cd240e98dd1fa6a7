/*
 * Declares the contract used to fill SettingActivity's injected members.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.SettingActivity;

/**
 * Only inject is declared. Instances come from SettingComponentImpl.builder().
 */
public interface SettingComponent {
    void inject(SettingActivity activity);
}
