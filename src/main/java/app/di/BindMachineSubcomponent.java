/*
 * Component contract for the terminal binding screen; it declares activity injection and nothing
 * else.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;

/**
 * What a built BindMachineComponent offers: injecting the terminal binding screen.
 */
public interface BindMachineSubcomponent {
    void inject(BindMachineActivity activity);
}
