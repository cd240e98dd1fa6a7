/*
 * Declares a single inject method that takes a MyBankActivity.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.MyBankActivity;

/**
 * 我的银行卡 Component
 */
public interface MyBankComponent {
    void inject(MyBankActivity myBankActivity);
}
