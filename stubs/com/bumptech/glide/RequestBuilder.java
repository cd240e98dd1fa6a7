// Stand-in for Glide's RequestBuilder: fetches and decodes the model off the main thread and delivers it on the main thread.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One load: {@link #load} names the source, {@link #into} starts it. The newest request for an
 * ImageView wins; an older one finishing later is dropped.
 */
public class RequestBuilder<T> {

    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Glide glide;
    private final Context context;
    private final boolean asBitmap;
    private Object model;

    RequestBuilder(Glide glide, Context context, boolean asBitmap) {
        this.glide = glide;
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String string) {
        this.model = string;
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Loads into the view (as a drawable); a failed load leaves the view as it is. */
    public void into(ImageView view) {
        // Glide's into(ImageView) returns a ViewTarget, cancels the view's earlier request and
        // clears the view to the placeholder; this stub returns nothing, lets an earlier load
        // finish and only drops its result.
        final Object token = new Object();
        synchronized (CURRENT) {
            CURRENT.put(view, token);
        }
        start(bitmap -> {
            synchronized (CURRENT) {
                if (CURRENT.get(view) != token) {
                    return;
                }
                CURRENT.remove(view);
            }
            if (bitmap != null) {
                view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
            }
        });
    }

    /** Loads into the target and returns it. */
    @SuppressWarnings("unchecked")
    public <Y extends Target<T>> Y into(Y target) {
        target.onLoadStarted(null);
        start(bitmap -> {
            if (bitmap == null) {
                target.onLoadFailed(null);
            } else if (asBitmap) {
                target.onResourceReady((T) bitmap, null);
            } else {
                target.onResourceReady((T) new BitmapDrawable(context.getResources(), bitmap), null);
            }
        });
        return target;
    }

    private interface Delivery {
        void deliver(Bitmap bitmap);
    }

    private void start(Delivery delivery) {
        final Object source = model;
        final String key = source == null ? null : source.toString();
        if (key == null || key.isEmpty()) {
            MAIN.post(() -> delivery.deliver(null));
            return;
        }
        // A memory hit is still posted to the main thread, so it arrives after into returns, while
        // Glide delivers such hits at once.
        Bitmap cached = glide.memoryCache.get(key);
        if (cached != null) {
            MAIN.post(() -> delivery.deliver(cached));
            return;
        }
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(source)) {
                if (in != null) {
                    // Decoded at full size by BitmapFactory, with no disk cache, downsampling or
                    // scale-type fit as Glide does.
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            if (bitmap != null) {
                glide.memoryCache.put(key, bitmap);
            }
            final Bitmap result = bitmap;
            MAIN.post(() -> delivery.deliver(result));
        });
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof File) {
            return new FileInputStream((File) source);
        }
        if (source instanceof Integer) {
            return context.getResources().openRawResource((Integer) source);
        }
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(source.toString());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            return connection.getInputStream();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(new File(source.toString()));
    }
}
