/*
 * Checks two entry points. First, a push notification opened through JPushInterface leads to
 * WebActivity with the notice's link and title. This works both while the app is in front and,
 * after pressHome, through SplashActivity. Second, the home help entry opens a uni mini program at
 * a page path, passes the login's token and mobile as arguments, and answers the program's token
 * event. pushOf builds the notification from the backend's notice records, so its content matches
 * the seed.
 */
package com.zalravik.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A delivered push message opens its notice; Home opens the mini program at a page with the token. */
@RunWith(RobolectricTestRunner.class)
public class PushAndMiniAppTest {
    /**
     * Only this prefix is compared, because the opened link may carry extra query text such as the
     * token.
     */
    private static final String NOTICE_URL = "https://h5.example/activity/new";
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
    public void pushInForegroundOpensItsNotice() throws Exception {
        assertTrue(JPushInterface.openNotification(main, pushOf(2)));
        WebActivity web = harness.follow(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("link").startsWith(NOTICE_URL));
        assertEquals("费率优惠活动", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void pushInBackgroundOpensItsNoticeThroughSplash() throws Exception {
        // Once the app is in the background, the notification goes through SplashActivity first,
        // so the two follow calls must come in this order.
        harness.pressHome();
        assertTrue(JPushInterface.openNotification(main, pushOf(2)));
        harness.follow(SplashActivity.class);
        WebActivity web = harness.follow(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("link").startsWith(NOTICE_URL));
    }

    @Test
    public void homeOpensMiniProgramWithPathAndToken() throws Exception {
        // The request list is cumulative, so growth past this size marks the tap's request.
        int before = DCUniMPSDK.getInstance().getOpenRequests().size();
        harness.click(main, R.id.ll_home_help);
        harness.waitFor(() -> DCUniMPSDK.getInstance().getOpenRequests().size() > before, 8000);
        List<DCUniMPSDK.OpenRequest> opened = DCUniMPSDK.getInstance().getOpenRequests();
        DCUniMPSDK.OpenRequest request = opened.get(opened.size() - 1);
        assertEquals("pages/Help/Help-center", request.getConfiguration().redirectPath);
        String token = UserEntity.getToken();
        // A non-empty token keeps the argument check from passing on two empty strings.
        assertTrue(!token.isEmpty());
        assertEquals(token, request.getConfiguration().arguments.getString("token"));
        assertEquals("13800138000", request.getConfiguration().arguments.getString("mobile"));

        // the mini program asks the host for the token and gets it back
        Object[] answer = new Object[1];
        // The callback writes into an array because a lambda cannot assign a local variable. The
        // assert that follows requires the answer to be delivered before sendUniMPEvent returns.
        assertTrue(DCUniMPSDK.getInstance().sendUniMPEvent(request.getAppid(), "Message-event",
                "{\"msg\":\"token\"}", data -> answer[0] = data));
        assertEquals(token, answer[0]);
    }

    /** A notification whose extras carry the seed notice {@code id}, as the push server sends it. */
    private NotificationMessage pushOf(int id) {
        JsonObject notice = null;
        // All notices are scanned and the last one with a matching id is kept.
        for (var e : harness.backend.store().getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                notice = e.getAsJsonObject();
            }
        }
        JsonObject extras = new JsonObject();
        // The whole notice goes into the extras as a JSON string under content, so the app reads
        // JSON nested inside JSON. The notice's title and detail become the notification's title
        // and text.
        extras.addProperty("content", notice.toString());
        return new NotificationMessage(notice.get("title").getAsString(), notice.get("detail").getAsString(),
                extras.toString());
    }
}
