/*
 * Drives the login screen through harness typing and clicks, then checks where the app lands, who
 * is logged in and what the backend store holds. setUp builds a fresh AppHarness for every test
 * and tearDown closes it, so store edits and login state never carry from one test to the next.
 * The device-check test reads the code the backend recorded through AccountSteps.sentCode and
 * types it into the dialog. The error-path tests assert the toast shown and that no activity was
 * started.
 */
package com.zalravik.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login screen: the device check of a password login (code 49) and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Built before every test and closed after it; views, the backend and the app are all reached
     * through it.
     */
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
    public void deviceCheckAsksSmsCodeThenReachesMain() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.type(login, R.id.et_phone_number, "13900139000");
        harness.type(login, R.id.et_password, "test1234");
        harness.click(login, R.id.btn_login);

        // The code is read under the purpose deviceAuth only after the login tap, because the
        // password step is what makes the backend send it.
        String code = AccountSteps.sentCode(harness, "13900139000", "deviceAuth");
        // The confirm button exists only once the dialog is shown; 8000 ms bounds the wait for the
        // server round trips.
        harness.waitFor(() -> login.findViewById(R.id.btn_dialog_login_confirm) != null, 8000);
        // Only the tail 9000 is checked, so this holds however the dialog formats the rest of the
        // number.
        assertTrue(AppHarness.text(login, R.id.tv_dialog_login_mobile).contains("9000"));
        harness.type(login, R.id.et_dialog_login_phone_code, code);
        harness.click(login, R.id.btn_dialog_login_confirm);

        harness.follow(MainActivity.class);
        assertEquals("13900139000", UserEntity.getUser().getMobile());
        // Index 1 of accounts is taken as the 13900139000 account; once the check has passed, its
        // deviceAuth flag is expected to be false.
        assertFalse(harness.backend.store().getAsJsonArray("accounts").get(1).getAsJsonObject()
                .get("deviceAuth").getAsBoolean());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.type(login, R.id.et_phone_number, "13800138000");
        harness.type(login, R.id.et_password, "abc654321");
        harness.click(login, R.id.btn_login);

        AccountSteps.waitToast(harness, "密码错误");
        // A refused password must start no activity, leave the screen open and leave no user
        // logged in.
        assertNull(shadowOf(harness.app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(UserEntity.isLogin());
    }

    @Test
    public void phoneNumberChecksBeforeSendingCode() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.click(login, R.id.btn_send_code);
        AccountSteps.waitToast(harness, "手机号不能为空");

        AccountSteps.later(harness);
        // 12345678901 has eleven digits yet is refused, so the check looks past the length alone.
        harness.type(login, R.id.et_phone_number, "12345678901");
        harness.click(login, R.id.btn_send_code);
        AccountSteps.waitToast(harness, "手机号输入有误");

        AccountSteps.later(harness);
        harness.type(login, R.id.et_phone_number, "13600136000");
        harness.click(login, R.id.btn_send_code);
        AccountSteps.waitToast(harness, "该手机号未注册");
        // An unregistered number gets a toast, and no login code is stored for it.
        assertNull(harness.backend.smsCode("13600136000", "login"));
    }

    @Test
    public void codeLoginNeedsCodeSentFirst() throws Exception {
        LoginActivity login = harness.openLogin();
        // tv_login_type switches to code login, which shows the code field checked below.
        harness.click(login, R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_phone_code).getVisibility());
        harness.type(login, R.id.et_phone_number, "13800138000");
        // A code typed without tapping send code first is refused before any screen change.
        harness.type(login, R.id.et_phone_code, "123456");
        harness.click(login, R.id.btn_login);
        AccountSteps.waitToast(harness, "请先获取验证码");
        assertNull(shadowOf(harness.app()).getNextStartedActivity());
    }
}
