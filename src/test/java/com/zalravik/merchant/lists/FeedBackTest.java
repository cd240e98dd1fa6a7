/*
 * Covers feedback, which the app opens from a web page: openFeedBack taps the Mine tab's privacy
 * entry, finds the WebView in WebActivity, and calls goToFeedback on its JavaScript bridge by
 * reflection. photo writes single-color JPEG files. pickFromGallery and takePhoto open the
 * add-photo sheet from the footer's parent, then hand the activity the result it asked for. Reads
 * and edits of the backend store are synchronized on the store object, and lastFeedback returns a
 * deep copy of the newest entry. The tests check the stored feedback as well as the history list
 * and the detail screens.
 */
package com.zalravik.merchant.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.FeedBackActivity;
import com.zalravik.merchant.mvp.ui.activity.FeedBackDetailActivity;
import com.zalravik.merchant.mvp.ui.activity.FeedBackListActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Feedback: sending it with a type, text and photos, its history list and detail, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /** Mine -> a web page of the app -> its page's "feedback" call (the JS bridge "android"). */
    private FeedBackActivity openFeedBack(MainActivity main) throws Exception {
        harness.click(main, R.id.fl_tab_mine);
        harness.waitFor(() -> main.findViewById(R.id.fl_mine_privacy) != null, 5000);
        harness.click(main, R.id.fl_mine_privacy);
        WebActivity web = harness.follow(WebActivity.class);
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        // The bridge's type is not known here, so goToFeedback is looked up by name and invoked on
        // the object registered as android.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        bridge.getClass().getMethod("goToFeedback").invoke(bridge);
        FeedBackActivity feedBack = harness.follow(FeedBackActivity.class);
        // Returns only once four types are loaded; the tests index into them at 0, 2 and 3.
        harness.waitFor(() -> rows(feedBack, R.id.rv_feedback_type, R.id.tv_item_feedback_type_list).size() == 4, 5000);
        return feedBack;
    }

    /**
     * Depth-first: the view itself is checked before its children, the first match wins, and null
     * means none was found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the list {@code listId} that hold {@code textId}. */
    private static List<View> rows(Activity activity, int listId, int textId) {
        RecyclerView rv = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Children lacking textId are left out, so headers, footers or other row types never
        // count.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(textId) != null) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps "+", picks the gallery and hands the picked {@code file} back as the gallery would. */
    private void pickFromGallery(FeedBackActivity feedBack, File file) {
        View footer = feedBack.findViewById(R.id.footer_feedback_root);
        ((View) footer.getParent()).performClick();
        harness.idle();
        harness.click(feedBack, R.id.select_photo_tv);
        ShadowActivity shadow = shadowOf(feedBack);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Request code 101 marks the gallery pick; takePhoto expects 100 for the camera.
        assertEquals(101, request.requestCode);
        // The result carries the file's URI as its data, the way a gallery returns the picked
        // item.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        harness.idle();
    }

    /** Taps "+", takes a photo, and lets the camera write {@code color} where the app asked. */
    private void takePhoto(FeedBackActivity feedBack, int color) throws Exception {
        View footer = feedBack.findViewById(R.id.footer_feedback_root);
        ((View) footer.getParent()).performClick();
        harness.idle();
        harness.click(feedBack, R.id.take_photo_tv);
        ShadowActivity shadow = shadowOf(feedBack);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // The app names the output file through EXTRA_OUTPUT; a leading /root is stripped from its
        // path to reach the file on the local file system.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(color, 480, new File(output.getPath().replaceFirst("^/root", "")));
        // No data intent is returned; the app reads back the file it named.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        harness.idle();
    }

    private File photo(int color, int width) throws Exception {
        // The width is part of the name, so photos of different widths never share a file.
        return photo(color, width, new File(harness.app().getCacheDir(), "picked-" + width + ".jpg"));
    }

    private File photo(int color, int width, File file) throws Exception {
        // The height is fixed at 480 and the width varies: 640 for the red photo and 200 for the
        // green one.
        Bitmap bitmap = Bitmap.createBitmap(width, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private JsonObject lastFeedback() {
        synchronized (harness.backend.store()) {
            JsonArray all = harness.backend.store().getAsJsonArray("feedbacks");
            // The newest feedback is the last element; the copy lets the assertions read it
            // outside the lock.
            return all.get(all.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void feedbackWithTwoPhotosIsStoredAndShownInHistoryAndDetail() throws Exception {
        MainActivity main = harness.login("13800138000", "abc123456");
        shadowOf(harness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedBackActivity feedBack = openFeedBack(main);
        // Index 2 is the third type, checked by name before it is chosen.
        View type = rows(feedBack, R.id.rv_feedback_type, R.id.tv_item_feedback_type_list).get(2);
        assertEquals("结算问题", text(type, R.id.tv_item_feedback_type_list));
        type.performClick();
        pickFromGallery(feedBack, photo(Color.RED, 640));
        takePhoto(feedBack, Color.BLUE);
        // The counter reads n/4, so 2/4 means both the gallery photo and the camera photo were
        // added.
        harness.waitFor(() -> AppHarness.text(feedBack, R.id.tv_picture_quantity).endsWith("2/4"), 8000);
        harness.type(feedBack, R.id.et_feed_content, "结算到账晚了一天，请核实。");
        harness.click(feedBack, R.id.tv_feed_back_commit);
        harness.waitFor(feedBack::isFinishing, 5000);
        assertEquals("提交成功", harness.lastToast());

        JsonObject stored = lastFeedback();
        assertEquals("结算问题", stored.get("typeName").getAsString());
        assertEquals("结算到账晚了一天，请核实。", stored.get("content").getAsString());
        // picture is a comma-joined list of URLs; two distinct entries show that each photo was
        // uploaded on its own.
        String[] pictures = stored.get("picture").getAsString().split(",");
        assertEquals(2, pictures.length);
        assertTrue(!pictures[0].equals(pictures[1]));
        for (String picture : pictures) {
            String key = "storage/" + picture.replaceFirst("^http://", "");
            synchronized (harness.backend.store()) {
                assertTrue(key, harness.backend.store().getAsJsonObject("files").has(key));
            }
        }

        // A second form opens from the same main screen; its history link lists past feedback.
        FeedBackActivity again = openFeedBack(main);
        harness.click(again, R.id.tv_feed_back_list);
        FeedBackListActivity list = harness.follow(FeedBackListActivity.class);
        // Two rows are expected: this feedback and one already in the store, with the new one
        // first at index 0.
        harness.waitFor(() -> rows(list, R.id.rv_feedback_list, R.id.tv_item_my_feed_back_question).size() == 2, 5000);
        View row = rows(list, R.id.rv_feedback_list, R.id.tv_item_my_feed_back_question).get(0);
        assertEquals("结算到账晚了一天，请核实。", text(row, R.id.tv_item_my_feed_back_question));
        assertEquals("结算问题", text(row, R.id.tv_item_my_feed_back_type));
        row.performClick();
        FeedBackDetailActivity detail = harness.follow(FeedBackDetailActivity.class);
        assertEquals("结算到账晚了一天，请核实。", AppHarness.text(detail, R.id.tv_feedback_detail_content));
        // The detail's image list fills in later; once it holds at least two items, the image area
        // must be visible.
        harness.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_feedback_detail)).getAdapter().getItemCount() >= 2, 5000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_feedback_detail_img).getVisibility());
    }

    @Test
    public void shortTextShowsItsMessage() throws Exception {
        MainActivity main = harness.login("13800138000", "abc123456");
        FeedBackActivity feedBack = openFeedBack(main);
        int before = harness.backend.store().getAsJsonArray("feedbacks").size();
        // Three characters is under the five-character minimum, so the commit is refused with a
        // toast and the store count is unchanged.
        harness.type(feedBack, R.id.et_feed_content, "太慢了");
        harness.click(feedBack, R.id.tv_feed_back_commit);
        assertEquals("意见不小于5个字", harness.lastToast());
        assertEquals(before, harness.backend.store().getAsJsonArray("feedbacks").size());
        assertTrue(!feedBack.isFinishing());
    }

    /**
     * The preselected first type is the one sent, a deleted photo is not sent, an emoji is
     * refused while Chinese punctuation stays.
     */
    @Test
    public void sendsWhatTheScreenShows() throws Exception {
        // Moving the first type to the end changes which type is preselected, so the sent type
        // must follow the screen rather than a fixed entry.
        synchronized (harness.backend.store()) {
            JsonArray types = harness.backend.store().getAsJsonArray("feedbackTypes");
            types.add(types.remove(0));
        }
        MainActivity main = harness.login("13800138000", "abc123456");
        // Only storage is granted, since this test uses the gallery alone.
        shadowOf(harness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedBackActivity feedBack = openFeedBack(main);
        assertEquals("交易问题", text(rows(feedBack, R.id.rv_feedback_type, R.id.tv_item_feedback_type_list).get(0),
                R.id.tv_item_feedback_type_list));
        pickFromGallery(feedBack, photo(Color.GREEN, 200));
        harness.waitFor(() -> rows(feedBack, R.id.rv_image_list, R.id.iv_img_delete).size() == 1, 8000);
        // Deleting the only photo empties the list, so picture is stored as an empty string.
        rows(feedBack, R.id.rv_image_list, R.id.iv_img_delete).get(0).findViewById(R.id.iv_img_delete).performClick();
        harness.idle();
        assertEquals(0, rows(feedBack, R.id.rv_image_list, R.id.iv_img_delete).size());
        harness.type(feedBack, R.id.et_feed_content, "扫码后没有到账。");
        ((EditText) feedBack.findViewById(R.id.et_feed_content)).getText().insert(2, "\uD83D\uDE00");
        assertEquals("不支持emoji表情", harness.lastToast());
        assertEquals("扫码后没有到账。", AppHarness.text(feedBack, R.id.et_feed_content));
        harness.click(feedBack, R.id.tv_feed_back_commit);
        harness.waitFor(feedBack::isFinishing, 5000);
        JsonObject stored = lastFeedback();
        assertEquals("交易问题", stored.get("typeName").getAsString());
        assertEquals("扫码后没有到账。", stored.get("content").getAsString());
        assertEquals("", stored.get("picture").getAsString());
    }

    /** When the server lists no types, the types cached on the last visit are offered. */
    @Test
    public void typesComeFromTheCacheWhenTheServerHasNone() throws Exception {
        MainActivity main = harness.login("13800138000", "abc123456");
        // The first visit, with the server's four types, fills the cache that the second visit
        // reads.
        openFeedBack(main).finish();
        JsonArray types;
        synchronized (harness.backend.store()) {
            // The server's types are swapped for an empty array and kept in types to be put back.
            types = harness.backend.store().remove("feedbackTypes").getAsJsonArray();
            harness.backend.store().add("feedbackTypes", new JsonArray());
        }
        FeedBackActivity feedBack = openFeedBack(main);
        assertEquals("其他", text(rows(feedBack, R.id.rv_feedback_type, R.id.tv_item_feedback_type_list).get(3),
                R.id.tv_item_feedback_type_list));
        synchronized (harness.backend.store()) {
            // Restored before the commit, so the store again holds the type the submission names.
            harness.backend.store().add("feedbackTypes", types);
        }
        rows(feedBack, R.id.rv_feedback_type, R.id.tv_item_feedback_type_list).get(3).performClick();
        harness.type(feedBack, R.id.et_feed_content, "其他方面的建议。");
        harness.click(feedBack, R.id.tv_feed_back_commit);
        harness.waitFor(feedBack::isFinishing, 5000);
        assertEquals("其他", lastFeedback().get("typeName").getAsString());
    }
}
