/*
 * Contract for injecting the presenter into an AddAndChangeBankActivity.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.AddAndChangeBankActivity;

/**
 * 修改和添加银行卡 component
 */
public interface AddAndChangeBankInjector {
    void inject(AddAndChangeBankActivity addAndChangeBankActivity);
}
