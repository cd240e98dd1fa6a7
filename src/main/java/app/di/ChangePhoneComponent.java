/*
 * Component contract for the change-mobile screen; it exposes nothing but inject.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.ChangePhoneActivity;

/**
 * Only inject is declared. Instances come from ChangePhoneComponent2.builder().
 */
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);
}
