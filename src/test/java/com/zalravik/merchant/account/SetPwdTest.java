/*
 * Logs in, walks from the Mine tab through settings to the pay-password form, and sets a pay
 * password with the SMS code that the backend recorded under the purpose updatePayPassword. The
 * form is expected to prefill the logged-in mobile, to finish after its success toast, and to have
 * the server store the MD5 of the new pay password on the first account.
 */
package com.zalravik.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.SetPwdActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;

import navigation.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting the pay password by SMS code: Mine tab, settings, pay-password row. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdTest {
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void payPasswordWithSentCodeIsAccepted() throws Exception {
        // 13800138000 is the first entry of accounts, which the last assertion reads at index 0.
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.fl_tab_mine);
        harness.click(main, R.id.fl_setting);
        SettingActivity setting = harness.follow(SettingActivity.class);
        harness.click(setting, R.id.fl_pay_pwd);
        SetPwdActivity setPwd = harness.follow(SetPwdActivity.class);
        assertEquals("13800138000", AppHarness.text(setPwd, R.id.et_phone_number));

        // Send code must come before sentCode, which reads the code recorded for this purpose.
        harness.click(setPwd, R.id.btn_send_code);
        harness.type(setPwd, R.id.et_phone_code, AccountSteps.sentCode(harness, "13800138000", "updatePayPassword"));
        harness.type(setPwd, R.id.et_password, "246810");
        harness.click(setPwd, R.id.btn_done);
        AccountSteps.waitToast(harness, "支付密码设置成功");
        assertTrue(setPwd.isFinishing());
        assertEquals(PasswordUtils.md5("246810"), harness.backend.store().getAsJsonArray("accounts").get(0)
                .getAsJsonObject().get("payPassword").getAsString());
    }
}
