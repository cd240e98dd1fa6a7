/*
 * Checks the Mine tab against the backend's account record, and checks that the settings screen's
 * clear-cache action empties the app's cache directory. setUp logs in the seed merchant. The
 * profile test edits the backend store before opening the tab, so the values must come from the
 * request the tab makes, not from the login.
 */
package com.zalravik.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;

import java.io.File;
import java.util.Set;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab: the profile from the server, and clearing the cache from its settings row. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private AppHarness harness;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        main = harness.login("13800138000", "abc123456");
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void mineShowsTheProfileOfTheServer() throws Exception {
        // The first account in the store is changed only after login, so the shown name and area
        // prove a fresh fetch.
        JsonObject account = harness.backend.store().getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("realname", "张三丰");
        account.addProperty("fullName", "广东省广州市天河区");
        harness.click(main, R.id.fl_tab_mine);
        harness.waitFor(() -> AppHarness.text(main, R.id.tv_user_name).equals("张三丰"), 8000);
        assertEquals("13800138000", AppHarness.text(main, R.id.tv_mine_mobile));
        assertEquals("广东省广州市天河区", AppHarness.text(main, R.id.tv_mine_area));
    }

    @Test
    public void clearCacheEmptiesTheCaches() throws Exception {
        // A file is seeded under the cacheUtils directory so that there is something to clear.
        File cache = new File(main.getCacheDir(), "cacheUtils");
        cache.mkdirs();
        Files.write(new File(cache, "entry").toPath(), new byte[]{1, 2, 3});

        harness.click(main, R.id.fl_tab_mine);
        harness.click(main, R.id.fl_setting);
        SettingActivity setting = harness.follow(SettingActivity.class);
        harness.click(setting, R.id.fl_clear_cache);
        // Tapping the yes button confirms the clear-cache dialog.
        harness.click(setting, R.id.yes);
        assertEquals("清除缓存成功", harness.lastToast());
        // The directory itself remains and only its contents are expected to be gone.
        assertTrue(cache.list().length == 0);
    }
}
