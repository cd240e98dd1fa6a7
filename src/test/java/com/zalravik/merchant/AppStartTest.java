/*
 * Boots the app under Robolectric on a 360 by 760 dp screen, with native graphics so screenshots
 * hold real pixels. The test follows the launcher intent from SplashActivity to LoginActivity and
 * saves a picture at each step. Each test gets a fresh AppHarness with its own backend, closed
 * again afterwards.
 */
package com.zalravik.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalravik.merchant.app.base.MyBaseApp;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the manifest's Application boots, the launcher SplashActivity runs its own timers and
 * hands on to the login screen. Also the README's start command, which prints and saves each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStartTest {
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
    public void launcherReachesLoginThroughSplash() throws Exception {
        // The application object is MyBaseApp, the class the app boots with.
        assertTrue(harness.app() instanceof MyBaseApp);
        // The same intent a home screen sends: ACTION_MAIN with CATEGORY_LAUNCHER, aimed at
        // SplashActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(harness.app(), SplashActivity.class);
        harness.screenshot(harness.launch(SplashActivity.class, launcher));

        // follow waits up to 8 seconds while Splash's own timers run and it starts the login
        // screen.
        LoginActivity login = harness.follow(LoginActivity.class);
        harness.screenshot(login);
        // Unlike in openLogin, this tap is not guarded, because on a fresh start the privacy
        // dialog is expected to be there.
        harness.click(login, R.id.tv_home_privacy_yes);
        harness.screenshot(login);
        // Once the dialog is accepted, the phone field and the login button are visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_phone_number).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }
}
