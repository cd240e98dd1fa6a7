/*
 * Drives the notice list screen under Robolectric through AppHarness and checks both what it shows
 * and what the backend store records. setUp appends thirteen notices to the store's notices array
 * before any test logs in, so openMine loads them with the existing ones. Tests find rows by the
 * presence of tv_notification_type, and read each row's title text and colour from that view. Read
 * and deleted state is checked by reading account 1's readNotices and deletedNotices arrays
 * through userArray, which locks the store object just as seeding does.
 */
package com.zalravik.merchant.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.NoticeListActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notice list: its pages, search, opening, deleting and read-all, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
    /**
     * Created fresh in setUp and closed in tearDown, so no store edits or open activities carry
     * over between tests.
     */
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        // Fetched before the lock is taken. The appends below then run under a lock on the store
        // object, the same monitor userArray uses.
        JsonArray notices = harness.backend.store().getAsJsonArray("notices");
        synchronized (harness.backend.store()) {
            // Twelve receipt notices with ids 101 to 112, all for user 1 with groupType 0.
            // createTime rises with i, and the paging test expects them newest first, from receipt
            // 12 down to receipt 1.
            for (int i = 1; i <= 12; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 100 + i);
                n.addProperty("userId", 1);
                n.addProperty("groupType", 0);
                n.addProperty("title", "收款提醒 " + i);
                n.addProperty("detail", "第 " + i + " 笔收款已到账。");
                n.addProperty("createTime", String.format("2020-01-%02d 10:00:00", i));
                n.addProperty("image", "");
                n.addProperty("expandData", "");
                notices.add(n);
            }
            // Copies whatever notice is first in the array, so every field except the four
            // overwritten here comes from it. groupType 2 is what the wallet tab test expects to
            // find there.
            JsonObject wallet = notices.get(0).getAsJsonObject().deepCopy();
            wallet.addProperty("id", 200);
            wallet.addProperty("userId", 1);
            wallet.addProperty("groupType", 2);
            wallet.addProperty("title", "钱包提现到账");
            notices.add(wallet);
        }
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /** Logs in, taps Home's message tile and switches to the "my messages" tab. */
    private NoticeListActivity openMine() throws Exception {
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.waitFor(() -> main.findViewById(R.id.fl_home_message_container) != null, 5000);
        harness.click(main, R.id.fl_home_message_container);
        NoticeListActivity list = harness.follow(NoticeListActivity.class);
        // The first wait only lets the default tab finish loading. The second waits for the mine
        // tab's known first title, so no test reads rows left over from the previous tab.
        harness.waitFor(() -> rows(list).size() > 0, 8000);
        harness.click(list, R.id.fl_notice_mine);
        harness.waitFor(() -> rows(list).size() > 0 && titles(list).get(0).equals("结算卡变更提醒"), 8000);
        return list;
    }

    private static List<View> rows(NoticeListActivity list) {
        return rows((RecyclerView) list.findViewById(R.id.rv_notice_list));
    }

    /**
     * Keeps only children that contain a title view. Because these are RecyclerView children, only
     * rows currently laid out are counted, not the adapter's full size.
     */
    private static List<View> rows(RecyclerView rv) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_notification_type) != null) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> titles(NoticeListActivity list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.tv_notification_type)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns a deep copy of account 1's array under key, or an empty array if the key is absent.
     * Later app writes therefore can't change what a test asserts on. If there is no account with
     * id 1, the test fails.
     */
    private JsonArray userArray(String key) {
        synchronized (harness.backend.store()) {
            for (JsonElement u : harness.backend.store().getAsJsonArray("accounts")) {
                if (u.getAsJsonObject().get("id").getAsInt() == 1) {
                    JsonElement a = u.getAsJsonObject().get(key);
                    return a == null ? new JsonArray() : a.getAsJsonArray().deepCopy();
                }
            }
        }
        throw new AssertionError("no user 1");
    }

    @Test
    public void listShowsNoticesPageByPage() throws Exception {
        NoticeListActivity list = openMine();
        // Page one holds ten rows; autoLoadMore adds a second page of six, for 16 in all. Rows 0
        // to 3 are the store's own notices ending with the welcome one, rows 4 to 9 are receipts
        // 12 down to 7, and rows 10 to 15 are receipts 6 down to 1. The wallet notice never
        // appears in this tab.
        assertEquals(10, rows(list).size());
        ((SmartRefreshLayout) list.findViewById(R.id.srl_notice_list)).autoLoadMore();
        harness.waitFor(() -> rows(list).size() == 16, 5000);
        List<String> titles = titles(list);
        assertEquals("欢迎使用商户助手", titles.get(3));
        assertEquals("收款提醒 7", titles.get(9));
        assertEquals("收款提醒 6", titles.get(10));
        assertEquals("收款提醒 1", titles.get(15));
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        NoticeListActivity list = openMine();
        EditText search = list.findViewById(R.id.et_message_search);
        search.setText("机具");
        // Searching runs on the IME search action, not on each keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        harness.waitFor(() -> rows(list).size() == 1, 5000);
        assertEquals("机具绑定成功", titles(list).get(0));
        // Clearing the text restores the first page of ten rows with no search action, so the text
        // change itself triggers the reload.
        search.setText("");
        harness.waitFor(() -> rows(list).size() == 10, 5000);
    }

    @Test
    public void openingANoticeMarksItRead() throws Exception {
        NoticeListActivity list = openMine();
        // Read state is observed only through the title's text colour.
        int unread = list.getColor(R.color.notice_title_text_color);
        int read = list.getColor(R.color.notice_read_color);
        assertEquals(unread, titleColor(rows(list).get(1)));
        // Tapping row 1's content marks that notice read. The store checks show row 1 is notice 5
        // and row 0 is notice 6, which stays unread, so only the tapped notice changes.
        rows(list).get(1).findViewById(R.id.rl_notification_content).performClick();
        harness.waitFor(() -> titleColor(rows(list).get(1)) == read, 5000);
        assertTrue(userArray("readNotices").contains(new JsonPrimitive(5)));
        assertFalse(userArray("readNotices").contains(new JsonPrimitive(6)));
        assertEquals(unread, titleColor(rows(list).get(0)));
    }

    @Test
    public void deleteRemovesTheNotice() throws Exception {
        NoticeListActivity list = openMine();
        // The right-menu tap deletes row 0, notice 6, and the next notice moves to the top.
        rows(list).get(0).findViewById(R.id.rl_right_menu).performClick();
        harness.waitFor(() -> titles(list).get(0).equals("机具绑定成功"), 5000);
        assertTrue(userArray("deletedNotices").contains(new JsonPrimitive(6)));
        // Switching tabs away and back reloads the mine tab, proving the deletion persisted. There
        // are still ten rows because 15 notices remain, more than one page.
        harness.click(list, R.id.fl_notice_system);
        harness.waitFor(() -> titles(list).contains("节假日结算安排"), 5000);
        harness.click(list, R.id.fl_notice_mine);
        harness.waitFor(() -> rows(list).size() == 10 && titles(list).get(0).equals("机具绑定成功"), 5000);
    }

    @Test
    public void readAllClearsTheUnreadCount() throws Exception {
        NoticeListActivity list = openMine();
        assertEquals("全部已读", AppHarness.text(list, R.id.toolbar_right));
        harness.click(list, R.id.toolbar_right);
        int read = list.getColor(R.color.notice_read_color);
        harness.waitFor(() -> rows(list).stream().allMatch(r -> titleColor(r) == read), 5000);
        JsonArray readIds = userArray("readNotices");
        // The checked ids include receipts 101 and 112, which sit on different pages, so read-all
        // covers notices beyond the rows on screen. Notice 1 stays out of readNotices.
        for (int id : new int[]{4, 5, 6, 7, 101, 112}) {
            assertTrue("notice " + id, readIds.contains(new JsonPrimitive(id)));
        }
        assertFalse(readIds.contains(new JsonPrimitive(1)));
    }

    /** System notices can't be deleted; an empty search asks for text; a notice with a link opens it. */
    @Test
    public void systemTabRulesAndEmptySearch() throws Exception {
        NoticeListActivity list = openMine();
        harness.click(list, R.id.fl_notice_system);
        harness.waitFor(() -> titles(list).equals(Arrays.asList("节假日结算安排", "费率优惠活动", "系统升级公告")), 5000);
        // On a system row the right menu only shows a toast, and nothing is recorded as deleted.
        rows(list).get(0).findViewById(R.id.rl_right_menu).performClick();
        assertEquals("此消息类型不支持删除", harness.lastToast());
        assertEquals(0, userArray("deletedNotices").size());
        EditText search = list.findViewById(R.id.et_message_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容之后搜索", harness.lastToast());
        // Row 1 of the system tab is the second title checked above; tapping it starts WebActivity
        // with the notice's link in the link extra.
        rows(list).get(1).findViewById(R.id.rl_notification_content).performClick();
        WebActivity web = harness.follow(WebActivity.class);
        assertEquals("https://h5.example/activity/new", web.getIntent().getStringExtra("link"));
    }

    private static int titleColor(View row) {
        return ((TextView) row.findViewById(R.id.tv_notification_type)).getCurrentTextColor();
    }

    /** The wallet tab lists wallet notices in its own page, where they can be read and deleted. */
    @Test
    public void walletTabListsWalletNotices() throws Exception {
        // The wallet tab shows its list in a fragment while srl_notice_list is hidden. The wait
        // looks up that fragment's own rv_notice_list and stores it in page[0], because a lambda
        // can only write through an array element. It then requires exactly the one groupType 2
        // notice.
        NoticeListActivity list = openMine();
        harness.click(list, R.id.fl_notice_wallet);
        RecyclerView[] page = new RecyclerView[1];
        harness.waitFor(() -> !list.getSupportFragmentManager().getFragments().isEmpty()
                && (page[0] = list.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rv_notice_list)) != null && rows(page[0]).size() == 1, 5000);
        assertEquals(View.GONE, list.findViewById(R.id.srl_notice_list).getVisibility());
        View row = rows(page[0]).get(0);
        assertEquals("钱包提现到账", ((TextView) row.findViewById(R.id.tv_notification_type)).getText().toString());
        row.findViewById(R.id.rl_notification_content).performClick();
        harness.waitFor(() -> userArray("readNotices").contains(new JsonPrimitive(200)), 5000);
        // The row is looked up again rather than reusing row, in case the list has rebound it
        // since the read.
        rows(page[0]).get(0).findViewById(R.id.rl_right_menu).performClick();
        harness.waitFor(() -> rows(page[0]).isEmpty(), 5000);
        assertTrue(userArray("deletedNotices").contains(new JsonPrimitive(200)));
        // Going back to the mine tab makes the main list visible again.
        harness.click(list, R.id.fl_notice_mine);
        assertEquals(View.VISIBLE, list.findViewById(R.id.srl_notice_list).getVisibility());
    }
}
