/*
 * Drives the whole app inside Robolectric against a local BackendServer. The constructor starts
 * the server and sets the app domain to its address, so code that reads UserEntity.getAppDomain,
 * such as StorageClient.objectUrl, reaches it. launch and follow start activities through
 * ActivityController and record them in started, which pressHome, resume and close later walk.
 * Every step ends with idle so work posted to the main thread runs before the test looks. waitFor
 * mixes looper turns with short real sleeps so background answers can arrive, and openLogin and
 * login chain these steps into whole user flows.
 */
package com.zalravik.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.huawei.hms.hmsscankit.RemoteView;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MachineScanCodeActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import config.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as it runs on a device: the backend stand-in on this machine, the app's own domain
 * setting pointed at it, activities started by the app followed as the system would start them,
 * and the main looper turned while the app's timers and requests finish.
 */
public final class AppHarness {
    /**
     * Each harness owns its own server; close stops it.
     */
    public final BackendServer backend = new BackendServer();
    /**
     * Every controller that launch created, in start order, including those started through
     * follow; none is ever removed, so later walks may meet activities already finished or
     * destroyed.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Counter for screenshot file names, incremented before use, so the first file starts with
     * 01-.
     */
    private int shots;

    /** Starts the backend stand-in and points the app's API domain setting at it. */
    public AppHarness() throws Exception {
        // Setting the system property app.log to true echoes logcat, Logger lines included, to
        // standard output.
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        // The value start(0) returns becomes the app domain; ApiConfig.refresh runs after it so
        // anything it takes from that setting sees the server.
        UserEntity.setAppDomain(backend.start(0));
        ApiConfig.refresh();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts {@code cls} with {@code intent} (or a plain one) through its whole start lifecycle. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // Without an intent, an explicit one for cls is made.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent);
        started.add(c);
        // setup() takes the activity through create, start, resume and making it visible.
        T activity = c.setup().get();
        idle();
        return activity;
    }

    /** Waits until the app starts another activity, starts it, and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Class<T> expected) throws Exception {
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the recorded queue, so each started
        // activity is followed once; the wait gives up after 8 seconds.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 8000);
        String name = next[0].getComponent().getClassName();
        if (!name.equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but the app started " + name);
        }
        // The app's own intent is reused, so its extras reach the new activity.
        return launch(expected, next[0]);
    }

    /** Turns the main looper until {@code condition} holds, or fails after {@code ms} milliseconds. */
    public void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // The deadline is in wall-clock time: an ms of 8000 allows about 8 seconds of real time,
        // however far the looper's clock moves.
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            // The condition is tested after each idle, so main-thread callbacks have run first; a
            // condition that already holds returns at once, even with an ms of 0.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The real 20 ms sleep gives threads off the main looper, such as network calls, time
            // to finish.
            Thread.sleep(20);
        }
    }

    public void idle() {
        // Runs every task that is due on the main looper now, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view {@code id} and lets the main looper run what the tap posted. */
    public void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types {@code text} into the EditText {@code id}. */
    public void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The text of the last toast the app showed (ToastHelper's own toast view included), or null. */
    public String lastToast() {
        // idle comes first so a toast posted by pending work is shown before it is read.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast whose view is a TextView is read from that view; otherwise the shadow's record
        // of the toast text is used.
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The text of the TextView {@code id} in {@code activity}. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Hands the scan screen's camera view a frame holding a CODE128 code of the text, or a blank
     * frame for null.
     */
    public void cameraFrame(MachineScanCodeActivity scan, String code) throws Exception {
        // A white 600 by 200 frame; for a non-null code the dark modules of the CODE128 matrix are
        // copied in as black pixels.
        Bitmap frame = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFFFFFFFF);
        if (code != null) {
            BitMatrix m = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 200);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    frame.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        }
        ViewGroup camera = scan.findViewById(R.id.rim);
        ((RemoteView) camera.getChildAt(0)).takeFrame(frame);
        idle();
    }

    /** Prints the screen's name and saves its picture to target/screens/. */
    public File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size and createBitmap rejects zero, so the bitmap is at
        // least 1 by 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example the third screenshot, of LoginActivity, becomes 03-LoginActivity.png,
        // relative to the working directory.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
        return file;
    }

    /** From the launcher through Splash to the login screen, with the first-start privacy dialog accepted. */
    public LoginActivity openLogin() throws Exception {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashActivity.class));
        LoginActivity login = follow(LoginActivity.class);
        // The privacy dialog's accept button exists only while the dialog is shown, so it is
        // tapped only when found.
        if (login.findViewById(R.id.tv_home_privacy_yes) != null) {
            click(login, R.id.tv_home_privacy_yes);
        }
        return login;
    }

    /**
     * From the launcher to the main screen: types {@code mobile} and {@code password} into the
     * login screen (password login is its default) and logs in.
     */
    public MainActivity login(String mobile, String password) throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_number, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // follow waits up to 8 seconds for the app to start MainActivity once the login answer has
        // come back.
        return follow(MainActivity.class);
    }

    /**
     * Presses Home: every started activity is paused and stopped, as on a device, and the ones
     * the app has finished are destroyed; the app is then in the background.
     */
    public void pressHome() {
        for (ActivityController<? extends Activity> c : started) {
            try {
                // Pause, then stop, the order the system uses; a controller already past those
                // states throws and is skipped.
                c.pause().stop();
                // Only activities that have called finish are destroyed; the rest stay stopped, as
                // a backgrounded app keeps them.
                if (c.get().isFinishing()) {
                    c.destroy();
                }
            } catch (RuntimeException ignored) {
                // already stopped or destroyed
            }
        }
        idle();
    }

    /** Brings {@code below} back to the front, as the system does when the screen above it closes. */
    public void resume(Activity below) {
        for (ActivityController<? extends Activity> c : started) {
            // The activity is matched by identity, and only its controller is paused and then
            // resumed.
            if (c.get() == below) {
                c.pause().resume();
            }
        }
        idle();
    }

    /** Destroys the started activities and stops the backend stand-in. */
    public void close() {
        for (ActivityController<? extends Activity> c : started) {
            try {
                // A controller whose activity is already destroyed throws here and is skipped, so
                // the rest are still closed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // The server is stopped last, after every activity is down.
        backend.stop();
    }
}
