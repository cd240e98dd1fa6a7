/*
 * Exercises the forgot-password screen against the backend. The first test resets a password by
 * SMS code, then checks that the previous password is refused and the new one logs in. The second
 * checks that a weak password and then a wrong code are each refused with their own toast while
 * the screen stays open.
 */
package com.zalravik.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.ForgetPwdActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting the login password by SMS code from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private static final String MOBILE = "13800138000";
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
    public void resetPasswordLogsInAndOldOneFails() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = harness.follow(ForgetPwdActivity.class);
        harness.type(forget, R.id.et_phone_number, MOBILE);
        harness.click(forget, R.id.btn_send_code);
        // sentCode waits for the code the backend stored for this number under the forgetPassword
        // scene, and the code it returns is typed into the code field.
        harness.type(forget, R.id.et_phone_code, AccountSteps.sentCode(harness, MOBILE, "forgetPassword"));
        harness.type(forget, R.id.et_password, "reset2024");
        harness.click(forget, R.id.btn_done);
        AccountSteps.waitToast(harness, "修改密码成功");
        // On success the screen finishes itself, so the next typing goes into the login screen
        // below it without resuming it.
        assertTrue(forget.isFinishing());

        harness.type(login, R.id.et_phone_number, MOBILE);
        // abc123456 is the password from before the reset, so the wrong-password toast is
        // expected.
        harness.type(login, R.id.et_password, "abc123456");
        harness.click(login, R.id.btn_login);
        AccountSteps.waitToast(harness, "密码错误");

        // The login button was tapped less than a second ago on the device clock, so later moves
        // past the click guard before the second tap.
        AccountSteps.later(harness);
        harness.type(login, R.id.et_password, "reset2024");
        harness.click(login, R.id.btn_login);
        harness.follow(MainActivity.class);
        // The user UserEntity now holds has the reset account's number.
        assertEquals(MOBILE, UserEntity.getUser().getMobile());
    }

    @Test
    public void weakPasswordAndWrongCodeAreRefused() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = harness.follow(ForgetPwdActivity.class);
        harness.type(forget, R.id.et_phone_number, MOBILE);
        harness.click(forget, R.id.btn_send_code);
        AccountSteps.sentCode(harness, MOBILE, "forgetPassword");
        // 000000 differs from the code that was sent, and 123456 is a weak password, so both
        // checks would fail.
        harness.type(forget, R.id.et_phone_code, "000000");
        harness.type(forget, R.id.et_password, "123456");
        harness.click(forget, R.id.btn_done);
        // Only the weak-password toast shows, so the strength check runs before the code is
        // judged.
        AccountSteps.waitToast(harness, forget.getString(R.string.pwd_no_strong_enough_tip));

        // A retry within a second would hit the click guard, so the clock is moved on first.
        AccountSteps.later(harness);
        harness.type(forget, R.id.et_password, "reset2024");
        harness.click(forget, R.id.btn_done);
        AccountSteps.waitToast(harness, "验证码错误或已失效");
        // A refused code leaves the screen open.
        assertTrue(!forget.isFinishing());
    }
}
