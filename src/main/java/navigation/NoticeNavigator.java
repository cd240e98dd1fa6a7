package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a notice: a notice whose {@code expandData} JSON holds a non-empty {@code url} opens that
 * page in {@link WebActivity}, titled with the notice's title. Other notices have nothing to open.
 */
public final class NoticeNavigator {

    private NoticeNavigator() {
    }

    /**
     * Opens the notice from any context (also a BroadcastReceiver's): the page is started from
     * the activity on top, or as a new task when no activity is open.
     */
    public static void openNotice(Context context, NoticeBean notice) {
        String url = getUrl(notice);
        if (url == null) {
            return;
        }
        String title = notice.getTitle() == null ? "" : notice.getTitle();
        Context starter = context instanceof Activity ? context : ActivityUtils.getTopActivity();
        if (starter != null) {
            WebActivity.navigation(starter, url, title);
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("link", url);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Same as {@link #openNotice(Context, NoticeBean)}. */
    public static void open(Context context, NoticeBean notice) {
        openNotice(context, notice);
    }

    /** Same as {@link #openNotice(Context, NoticeBean)}. */
    public static void navigate(Context context, NoticeBean notice) {
        openNotice(context, notice);
    }

    /**
     * True when the notice has a page to open.
     */
    public static boolean canOpen(NoticeBean notice) {
        return getUrl(notice) != null;
    }

    /**
     * The {@code url} of the notice's {@code expandData} JSON, or null when the data is empty,
     * not JSON, or has no non-empty url.
     */
    public static String getUrl(NoticeBean notice) {
        if (notice == null || TextUtils.isEmpty(notice.getExpandData())) {
            return null;
        }
        try {
            String url = new JSONObject(notice.getExpandData()).optString("url", "");
            return url.isEmpty() ? null : url;
        } catch (JSONException e) {
            return null;
        }
    }
}
