/*
 * Helpers the account tests chain on an AppHarness. logout walks from the main screen to the login
 * screen, later moves the main looper's clock past the click guard, and waitToast polls the latest
 * toast. sentCode reads a verification code from the backend and waits until the app shows it.
 */
package com.zalravik.merchant.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;

import java.time.Duration;
import java.util.Objects;

/** Steps the account tests share: logging out and reading the code the stand-in sent. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** From the main screen: Mine tab, settings, log out and confirm; returns the login screen the app opens. */
    static LoginActivity logout(AppHarness harness, MainActivity main) throws Exception {
        harness.click(main, R.id.fl_tab_mine);
        harness.click(main, R.id.fl_setting);
        SettingActivity setting = harness.follow(SettingActivity.class);
        harness.click(setting, R.id.btn_logout);
        // The yes button confirms the logout dialog, after which the app opens the login screen.
        harness.click(setting, R.id.yes);
        return harness.follow(LoginActivity.class);
    }

    /** Lets the screens' fast-click guard (one second of the device clock) pass. */
    static void later(AppHarness harness) {
        // idleFor advances the looper's clock 1100 ms, 100 ms beyond the one-second guard, and
        // runs the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits until the app's toast shows {@code text}. */
    static void waitToast(AppHarness harness, String text) throws Exception {
        try {
            harness.waitFor(() -> text.equals(harness.lastToast()), 8000);
        } catch (AssertionError e) {
            // The error is thrown again with the expected and the last seen toast text, so a
            // failure shows what the app actually said.
            throw new AssertionError("expected toast \"" + text + "\" but saw \"" + harness.lastToast() + "\"");
        }
    }

    /**
     * Waits until the stand-in has issued a code to {@code mobile} for {@code scene} and the app has
     * taken the answer (it shows the code), and returns the code.
     */
    static String sentCode(AppHarness harness, String mobile, String scene) throws Exception {
        harness.waitFor(() -> harness.backend.smsCode(mobile, scene) != null, 8000);
        // The code is read again after the wait, since the value the lambda saw is not kept.
        String code = Objects.requireNonNull(harness.backend.smsCode(mobile, scene));
        // The app's toast ends with the code, so a match shows the app has taken this answer and
        // not an earlier one.
        waitToast(harness, "验证码：" + code);
        return code;
    }
}
