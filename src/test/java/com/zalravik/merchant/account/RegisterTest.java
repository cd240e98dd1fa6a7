/*
 * Covers sign-up from the login screen, then logging back in with the new number by password and
 * by SMS code. openRegister and register chain the navigation, so a test starts either on the
 * register form or on the main screen. account scans the backend's accounts array by mobile to
 * show what the server kept. MOBILE has no account in the store at the start, which the last test
 * relies on when it asserts that none was created.
 */
package com.zalravik.merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.RegisterActivity;

import navigation.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up from the login screen, and logging in afterwards with the new number. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Unregistered at the start; each test either registers it or shows it stays unregistered.
     */
    private static final String MOBILE = "13600136000";
    private static final String PASSWORD = "newpass123";
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = harness.openLogin();
        harness.click(login, R.id.ll_register_btn);
        return harness.follow(RegisterActivity.class);
    }

    /**
     * A linear scan of accounts that returns null when no entry has that mobile; the last test
     * uses the null to show that nothing was created.
     */
    private JsonObject account(String mobile) {
        for (JsonElement e : harness.backend.store().getAsJsonArray("accounts")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Registers {@link #MOBILE} with the code the stand-in sent, and returns at the main screen. */
    private MainActivity register() throws Exception {
        RegisterActivity reg = openRegister();
        harness.type(reg, R.id.et_phone_number, MOBILE);
        harness.click(reg, R.id.btn_send_code);
        // The code is read from the backend under the purpose register, only after send code was
        // tapped.
        harness.type(reg, R.id.et_phone_code, AccountSteps.sentCode(harness, MOBILE, "register"));
        harness.type(reg, R.id.et_password, PASSWORD);
        // The protocol box must be ticked, or the form stops at the agreement toast, as the last
        // test shows.
        harness.click(reg, R.id.iv_protocol_select);
        harness.click(reg, R.id.btn_register);
        return harness.follow(MainActivity.class);
    }

    @Test
    public void newNumberWithSentCodeReachesMain() throws Exception {
        register();
        JsonObject account = account(MOBILE);
        // The server keeps the MD5 of the password, not the password itself.
        assertEquals(PasswordUtils.md5(PASSWORD), account.get("password").getAsString());
        assertTrue(UserEntity.isLogin());
        // A register code is removed once used, so smsCode returns null afterwards.
        assertNull(harness.backend.smsCode(MOBILE, "register"));
    }

    @Test
    public void newNumberLogsInByPasswordAndBySmsCode() throws Exception {
        // register leaves the app logged in on main; logout hands back the login screen to start
        // from.
        LoginActivity login = AccountSteps.logout(harness, register());
        harness.type(login, R.id.et_phone_number, MOBILE);
        harness.type(login, R.id.et_password, PASSWORD);
        harness.click(login, R.id.btn_login);
        MainActivity main = harness.follow(MainActivity.class);
        assertEquals(MOBILE, UserEntity.getUser().getMobile());

        login = AccountSteps.logout(harness, main);
        assertTrue(!UserEntity.isLogin());
        // Switches to code login before a login code is requested.
        harness.click(login, R.id.tv_login_type);
        harness.type(login, R.id.et_phone_number, MOBILE);
        harness.click(login, R.id.btn_send_code);
        harness.type(login, R.id.et_phone_code, AccountSteps.sentCode(harness, MOBILE, "login"));
        harness.click(login, R.id.btn_login);
        harness.follow(MainActivity.class);
        assertEquals(MOBILE, UserEntity.getUser().getMobile());
        assertTrue(UserEntity.isLogin());
    }

    @Test
    public void registerChecksCodeProtocolAndPassword() throws Exception {
        RegisterActivity reg = openRegister();
        harness.type(reg, R.id.et_phone_number, "13800138000");
        harness.click(reg, R.id.btn_send_code);
        // 13800138000 already has an account, so send code is refused and no code exists; the
        // register tap below therefore meets the no-code toast.
        AccountSteps.waitToast(harness, "该手机号已注册");

        harness.type(reg, R.id.et_phone_code, "123456");
        harness.type(reg, R.id.et_password, "abcdef");
        harness.click(reg, R.id.btn_register);
        AccountSteps.waitToast(harness, "请先获取验证码");

        AccountSteps.later(harness);
        // A fresh number with a sent code but the protocol unticked stops at the agreement toast.
        harness.type(reg, R.id.et_phone_number, MOBILE);
        harness.click(reg, R.id.btn_send_code);
        harness.type(reg, R.id.et_phone_code, AccountSteps.sentCode(harness, MOBILE, "register"));
        harness.click(reg, R.id.btn_register);
        AccountSteps.waitToast(harness, "请同意用户协议与隐私政策");

        AccountSteps.later(harness);
        // With the protocol ticked, the abcdef typed earlier fails the screen's own strength
        // check.
        harness.click(reg, R.id.iv_protocol_select);
        harness.click(reg, R.id.btn_register);
        AccountSteps.waitToast(harness, reg.getString(R.string.pwd_no_strong_enough_tip));

        // Strong enough for the screen, refused by the server (code 910): its message in a dialog.
        AccountSteps.later(harness);
        harness.type(reg, R.id.et_password, "abc123");
        harness.click(reg, R.id.btn_register);
        // The server's refusal shows as a dialog view with id message; tapping no closes it and
        // leaves no account and no new screen.
        harness.waitFor(() -> reg.findViewById(R.id.message) != null, 8000);
        assertEquals("密码过于简单，请重新设置", AppHarness.text(reg, R.id.message));
        harness.click(reg, R.id.no);
        assertNull(reg.findViewById(R.id.message));
        assertNull(account(MOBILE));
        assertNull(shadowOf(harness.app()).getNextStartedActivity());
    }
}
