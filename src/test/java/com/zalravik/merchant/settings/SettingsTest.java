/*
 * Robolectric tests that drive the merchant app's Mine tab and settings screens through
 * AppHarness, against the backend reached as h.backend. Each test clicks views, then follows the
 * activity that the click started. It steers what the app sees by editing the backend's JSON store
 * directly: account fields, update editions and served files. It then waits, with timeouts, for
 * toasts, texts, SMS codes or started intents. setUp builds a new harness for every test and
 * tearDown closes it, so tests do not share one.
 */
package com.zalravik.merchant.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.AboutActivity;
import com.zalravik.merchant.mvp.ui.activity.ChangeApiActivity;
import com.zalravik.merchant.mvp.ui.activity.ChangePhoneActivity;
import com.zalravik.merchant.mvp.ui.activity.ChangePwdActivity;
import com.zalravik.merchant.mvp.ui.activity.FeedBackActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;
import com.zalravik.merchant.mvp.ui.activity.UpdateActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings and profile screens behind the Mine tab, logged in against the backend stand-in:
 * profile, password and phone change, logout, about and update, server switch and the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Account 0 in the backend store holds this mobile and password; login() and the checks on
     * account(0) rely on that.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc123456";
    /**
     * A new harness for each test, made in setUp and closed in tearDown.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /**
     * Logs in, then opens the Mine tab; the settings and about rows that the tests click live on
     * this MainActivity.
     */
    private MainActivity mine() throws Exception {
        MainActivity main = h.login(MOBILE, PASSWORD);
        h.click(main, R.id.fl_tab_mine);
        return main;
    }

    /**
     * follow must come after the click that starts SettingActivity, since it picks up the activity
     * the click launched.
     */
    private SettingActivity settings() throws Exception {
        h.click(mine(), R.id.fl_setting);
        return h.follow(SettingActivity.class);
    }

    /**
     * Starts the app as the home launcher would, so SplashActivity routes on its own: to
     * UpdateActivity when a newer edition exists, otherwise to LoginActivity in these tests.
     */
    private void launcher() {
        h.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(h.app(), SplashActivity.class));
    }

    private JsonObject account(int index) {
        // Gson hands back the stored element itself, so addProperty on the result changes what the
        // backend answers from then on.
        return h.backend.store().getAsJsonArray("accounts").get(index).getAsJsonObject();
    }

    /** Waits for the toast {@code text}. */
    private void toast(String text) throws Exception {
        // Only the most recent toast is compared, polled for up to 5000 ms.
        h.waitFor(() -> text.equals(h.lastToast()), 5000);
    }

    /** Waits for the SMS code the stand-in sent to {@code mobile} for {@code scene}. */
    private String code(String mobile, String scene) throws Exception {
        // scene is the backend's key for the code's purpose, such as updatepassword or
        // changeMobile below; the value is read again after the wait because the lambda keeps
        // nothing.
        h.waitFor(() -> h.backend.smsCode(mobile, scene) != null, 5000);
        return h.backend.smsCode(mobile, scene);
    }

    /** Logs in on the login screen the app opened (after the screens' one-second fast-click guard). */
    private void loginOn(LoginActivity login, String mobile, String password) {
        // Moves the main looper's clock 1100 ms ahead, past the one-second guard, so the login
        // click is not dropped as too close to an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        h.type(login, R.id.et_phone_number, mobile);
        h.type(login, R.id.et_password, password);
        h.click(login, R.id.btn_login);
    }

    /**
     * Logs in on the login screen the app opened when it ended the session; a request that the
     * dropped session refused may open one more login screen, which is then the one used.
     */
    private void loginAgain(LoginActivity login, String mobile, String password) throws Exception {
        // Up to three login screens are tried; each round types into the current screen and waits
        // up to 8 s for the next started activity.
        for (int i = 0; i < 3; i++) {
            loginOn(login, mobile, password);
            // A one-element array lets the lambda hand out the intent it polled, because a lambda
            // may only capture effectively final locals.
            Intent[] next = new Intent[1];
            h.waitFor(() -> (next[0] = shadowOf(h.app()).getNextStartedActivity()) != null, 8000);
            // Any screen other than another login screen must be MainActivity; anything else fails
            // at once rather than being retried.
            if (!next[0].getComponent().getClassName().equals(LoginActivity.class.getName())) {
                assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
                return;
            }
            // Opens the extra login screen from its intent and retries there.
            login = h.launch(LoginActivity.class, next[0]);
        }
        throw new AssertionError("no main screen after login");
    }

    /** Adds an edition 9.0.0 of the app, with its file, to the stand-in; returns the file's bytes. */
    private byte[] newerEdition() {
        // Number 9.0.0 is above the app's own 2.1.0, asserted in the about test, and that is what
        // makes the app offer it.
        JsonObject e = JsonParser.parseString("{\"type\":0,\"number\":\"9.0.0\",\"file\":\"merchant-9.0.0.apk\","
                + "\"description\":\"新版本说明\",\"bCompel\":false}").getAsJsonObject();
        h.backend.store().getAsJsonArray("updates").add(e);
        byte[] apk = "stand-in apk 9.0.0".getBytes();
        // Stored Base64-encoded under download/ plus the edition's file name;
        // updateDownloadsServedFile checks that exactly these bytes arrive.
        h.backend.store().getAsJsonObject("files").addProperty("download/merchant-9.0.0.apk",
                Base64.getEncoder().encodeToString(apk));
        return apk;
    }

    @Test
    public void settingsShowsProfileFromBackend() throws Exception {
        MainActivity main = mine();
        // Changed after login but before settings opens, so the name and region shown must come
        // from a fresh profile request.
        account(0).addProperty("realname", "张三丰");
        account(0).addProperty("regionName", "广东省 广州市 天河区");
        h.click(main, R.id.fl_setting);
        SettingActivity s = h.follow(SettingActivity.class);
        h.waitFor(() -> "张三丰".equals(AppHarness.text(s, R.id.tv_user_name)), 5000);
        assertEquals(MOBILE, AppHarness.text(s, R.id.tv_user_mobile));
        assertEquals("广东省 广州市 天河区", AppHarness.text(s, R.id.tv_work_area));
    }

    @Test
    public void auditingMerchantGetsAuditPageForPhone() throws Exception {
        MainActivity main = mine();
        // Status 1 makes settings show the auditing title, and the phone row then opens
        // MerchantAuditingActivity instead of ChangePhoneActivity.
        account(0).addProperty("status", 1);
        h.click(main, R.id.fl_setting);
        SettingActivity s = h.follow(SettingActivity.class);
        h.waitFor(() -> "商户开通审核中".equals(AppHarness.text(s, R.id.tv_user_name)), 5000);
        h.click(s, R.id.fl_mobile);
        h.follow(MerchantAuditingActivity.class);
    }

    @Test
    public void changePasswordLogsInWithNewOnly() throws Exception {
        h.click(settings(), R.id.fl_change_pwd);
        ChangePwdActivity c = h.follow(ChangePwdActivity.class);
        h.type(c, R.id.et_password, "newpass789");
        h.click(c, R.id.btn_done);
        // Submitting before any code was requested must be refused with this toast.
        toast("请先获取验证码");
        h.click(c, R.id.btn_send_code);
        String code = code(MOBILE, "updatepassword");
        // The app echoes the received code in a toast, which must match the code the backend
        // recorded.
        toast("验证码：" + code);
        h.type(c, R.id.et_phone_code, code);
        h.click(c, R.id.btn_done);
        LoginActivity login = h.follow(LoginActivity.class);
        // The ended session leaves an empty token, not null.
        assertEquals("", UserEntity.getToken());
        loginOn(login, MOBILE, PASSWORD);
        // The old password must now be rejected.
        toast("密码错误");
        // loginAgain, because a request refused after the change may open a further login screen.
        loginAgain(login, MOBILE, "newpass789");
    }

    @Test
    public void changePhoneMovesAccount() throws Exception {
        h.click(settings(), R.id.fl_mobile);
        ChangePhoneActivity c = h.follow(ChangePhoneActivity.class);
        h.type(c, R.id.et_phone_number, "13600136000");
        h.click(c, R.id.btn_send_code);
        String code = code("13600136000", "changeMobile");
        toast("验证码：" + code);
        // Uses a six-digit code that surely differs from the real one, so the wrong-code path runs
        // and account 0 keeps its mobile.
        h.type(c, R.id.et_phone_code, code.equals("111111") ? "222222" : "111111");
        h.click(c, R.id.btn_done);
        toast("验证码错误或已失效");
        assertEquals(MOBILE, account(0).get("mobile").getAsString());
        h.type(c, R.id.et_phone_code, code);
        h.click(c, R.id.btn_done);
        LoginActivity login = h.follow(LoginActivity.class);
        // Only the right code moves account 0 to the new number, after which the app returns to
        // login.
        assertEquals("13600136000", account(0).get("mobile").getAsString());
        loginAgain(login, "13600136000", PASSWORD);
    }

    @Test
    public void logoutReturnsToLoginAndClearsToken() throws Exception {
        SettingActivity s = settings();
        // Kept so that, after logout, the backend's token table can be checked for its removal.
        String token = UserEntity.getToken();
        assertFalse(token.isEmpty());
        h.click(s, R.id.btn_logout);
        // The confirmation dialog's message is read through the settings activity; clicking yes
        // confirms.
        assertEquals("确定退出登录吗？", AppHarness.text(s, R.id.message));
        h.click(s, R.id.yes);
        h.follow(LoginActivity.class);
        assertEquals("", UserEntity.getToken());
        // The backend may drop the token after the screen change, hence the wait rather than a
        // direct check.
        h.waitFor(() -> !h.backend.store().getAsJsonObject("tokens").has(token), 5000);
    }

    @Test
    public void aboutShowsVersionAndUpdateAnswer() throws Exception {
        MainActivity main = mine();
        h.click(main, R.id.fl_mine_about);
        AboutActivity a = h.follow(AboutActivity.class);
        // startsWith, since more text may follow the version.
        assertTrue(AppHarness.text(a, R.id.tv_version_name).startsWith("当前版本:2.1.0"));
        h.click(a, R.id.ll_version_name);
        toast("当前已是最新版本");
        // With no newer edition in the backend, the new-version mark stays GONE.
        assertEquals(View.GONE, a.findViewById(R.id.view_new_version_tip).getVisibility());

        newerEdition();
        h.click(a, R.id.ll_version_name);
        // tv_update_content exists only once the update answer is shown, so its appearance marks
        // the answer.
        h.waitFor(() -> a.findViewById(R.id.tv_update_content) != null, 5000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_new_version_tip).getVisibility());
        assertEquals("最新版本:9.0.0\n新版本说明", AppHarness.text(a, R.id.tv_update_content));
    }

    @Test
    public void updateDownloadsServedFile() throws Exception {
        byte[] apk = newerEdition();
        launcher();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so other started screens are
        // skipped until UpdateActivity appears within 8 s.
        h.waitFor(() -> (next[0] = shadowOf(h.app()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(UpdateActivity.class.getName()), 8000);
        UpdateActivity u = h.launch(UpdateActivity.class, next[0]);
        assertEquals("新版本说明", AppHarness.text(u, R.id.tv_update_content));
        h.click(u, R.id.btn_update_confirm);
        // Without storage permission the first confirm only asks for it; after both are granted
        // through the shadow, the second confirm downloads.
        toast("请打开存储权限以便下载最新版本APP");
        shadowOf(h.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        h.click(u, R.id.btn_update_confirm);
        h.waitFor(() -> (next[0] = shadowOf(h.app()).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(next[0].getType()), 8000);
        // The app saves the file as kdb_ plus the number under files/kdb, not under the backend's
        // file name.
        assertTrue(String.valueOf(next[0].getData()).endsWith("kdb_9.0.0.apk"));
        File file = new File(h.app().getFilesDir(), "kdb/kdb_9.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void changeApiSwitchesServer() throws Exception {
        launcher();
        LoginActivity login = h.follow(LoginActivity.class);
        h.click(login, R.id.iv_login_logo);
        ChangeApiActivity c = h.follow(ChangeApiActivity.class);
        // Testing before any URL is typed must start no activity.
        h.click(c, R.id.btn_test_api);
        assertNull(shadowOf(h.app()).getNextStartedActivity());
        // A second backend, started with 0 and returning its URL; its account 0 gets another
        // password, so a successful login proves the app now talks to it.
        BackendServer other = new BackendServer();
        try {
            String url = other.start(0);
            other.store().getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("password",
                    navigation.PasswordUtils.encrypt("other12345"));
            h.type(c, R.id.et_test_api, url);
            h.click(c, R.id.btn_test_api);
            // The accepted URL becomes the app's domain, and the app restarts through Splash to
            // Login.
            assertEquals(url, UserEntity.getAppDomain());
            h.follow(SplashActivity.class);
            LoginActivity again = h.follow(LoginActivity.class);
            loginOn(again, MOBILE, "other12345");
            h.follow(MainActivity.class);
        } finally {
            // Stopped in finally so that the second server ends even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void webBridgeOpensFeedback() throws Exception {
        h.click(settings(), R.id.tv_protocol);
        WebActivity w = h.follow(WebActivity.class);
        // The WebView sits somewhere below ll_web, so find walks the tree.
        WebView web = find((ViewGroup) w.findViewById(R.id.ll_web));
        assertNotNull(web);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // Reflection calls the object registered under the name android, as the page's script
        // would.
        bridge.getClass().getMethod("goToFeedback").invoke(bridge);
        h.follow(FeedBackActivity.class);
    }

    /**
     * Depth-first search for the first WebView, or null when there is none; a nested group that
     * holds one is searched twice, once to test and once to return it.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof WebView) {
                return (WebView) v;
            }
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) {
                return find((ViewGroup) v);
            }
        }
        return null;
    }
}
