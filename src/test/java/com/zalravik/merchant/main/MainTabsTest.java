/*
 * Checks the main screen after login, all against the backend seed: the home page's two banners,
 * its latest notice and month totals, banner taps that open a web page or a mini program, and
 * switching among the three tabs. It also checks that a rejected merchant who taps the Data tab
 * gets the application form instead. Each test logs in itself because accounts differ between
 * tests, and tearDown closes the harness.
 */
package com.zalravik.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.List;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tabs after a login of the verified seed merchant. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private AppHarness harness;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // There is no login here, because the rejected-merchant test needs a different account.
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void homeShowsBannersNoticeAndMonthTotals() throws Exception {
        main = harness.login("13800138000", "abc123456");
        // Both banners load asynchronously, and each is ready once it holds two child views.
        harness.waitFor(() -> ((ViewGroup) main.findViewById(R.id.banner_home)).getChildCount() == 2, 8000);
        harness.waitFor(() -> ((ViewGroup) main.findViewById(R.id.banner_home_2)).getChildCount() == 2, 8000);
        // the layout reads "暂无消息" until the latest notice comes in
        harness.waitFor(() -> "结算卡变更提醒".equals(AppHarness.text(main, R.id.tv_home_message_title)), 8000);
        assertEquals("您的结算卡信息已更新。", AppHarness.text(main, R.id.tv_home_message_content));
        // The wait is on the count, the last field to fill. Home counts six trades, while the Data
        // tab lists seven rows, one of them failed.
        harness.waitFor(() -> AppHarness.text(main, R.id.tv_home_current_month_num).contains("6"), 8000);
        assertEquals("3115.30", AppHarness.text(main, R.id.tv_home_current_month_money));
        assertEquals("共计 6 笔", AppHarness.text(main, R.id.tv_home_current_month_num));
    }

    @Test
    public void bannerTapsOpenTheirPageOrMiniProgram() throws Exception {
        main = harness.login("13800138000", "abc123456");
        ViewGroup banner = main.findViewById(R.id.banner_home);
        harness.waitFor(() -> banner.getChildCount() == 2, 8000);
        banner.getChildAt(0).performClick();
        WebActivity web = harness.follow(WebActivity.class);
        // The banner link gets the current token appended, so it depends on the token the login
        // stored in UserEntity.
        assertEquals("https://h5.example/activity/new?token=" + UserEntity.getToken(),
                web.getIntent().getStringExtra("link"));
        // DCUniMPSDK is a singleton whose request list keeps growing, so the test compares its
        // size against this count taken before the tap.
        int before = DCUniMPSDK.getInstance().getOpenRequests().size();
        banner.getChildAt(1).performClick();
        harness.waitFor(() -> DCUniMPSDK.getInstance().getOpenRequests().size() > before, 8000);
        List<DCUniMPSDK.OpenRequest> opened = DCUniMPSDK.getInstance().getOpenRequests();
        // The newest request is the last one in the list.
        assertEquals("pages/index/index", opened.get(opened.size() - 1).getConfiguration().redirectPath);
    }

    @Test
    public void tabsShowTheirFragments() throws Exception {
        main = harness.login("13800138000", "abc123456");
        // The home root is kept so that its isShown result can be checked after each tab switch.
        View home = main.findViewById(R.id.ll_home_view_root);
        assertTrue(home.isShown());
        harness.click(main, R.id.fl_tab_data);
        assertTrue(main.findViewById(R.id.rv_data_home_list).isShown());
        assertFalse(home.isShown());
        harness.click(main, R.id.fl_tab_mine);
        assertTrue(main.findViewById(R.id.fl_setting).isShown());
        assertFalse(main.findViewById(R.id.rv_data_home_list).isShown());
        harness.click(main, R.id.fl_tab_home);
        assertTrue(home.isShown());
        assertFalse(main.findViewById(R.id.fl_setting).isShown());
    }

    @Test
    public void rejectedMerchantGetsApplicationInsteadOfDataTab() throws Exception {
        main = harness.login("13700137000", "reject123");
        // Waiting for the zero-trade total makes sure home has loaded before the Data tab is
        // tapped.
        harness.waitFor(() -> AppHarness.text(main, R.id.tv_home_current_month_num).equals("共计 0 笔"), 8000);
        harness.click(main, R.id.fl_tab_data);
        harness.follow(DYAddMerchantActivity.class);
        // After the form opens, the Data tab's list stays hidden and home stays shown.
        assertFalse(main.findViewById(R.id.rv_data_home_list).isShown());
        assertTrue(main.findViewById(R.id.ll_home_view_root).isShown());
    }
}
