/*
 * Component contract for the change-password screen; it exposes nothing but inject.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.ChangePwdActivity;

/**
 * Only inject is declared. Instances come from ChangePwdComponentImpl.builder().
 */
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);
}
