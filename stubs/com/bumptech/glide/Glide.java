// Stand-in for Glide 4: loads an image (http(s) URL, file path or content/file/resource Uri) on a worker thread into a view or target.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point: {@code Glide.with(context).load(url).into(imageView)}. Decoded bitmaps are kept in
 * a small in-memory cache keyed by the model's text.
 */
public class Glide {

    private static volatile Glide instance;

    private final Context appContext;
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Fixed 32 MiB in bitmap bytes; Glide sizes its memory cache from the device.
     */
    final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(32 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private Glide(Context appContext) {
        this.appContext = appContext;
    }

    /** The process-wide instance. */
    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new Glide(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    /** Glide's disk cache: this stand-in keeps none on disk, so only the memory cache is dropped. */
    public void clearDiskCache() {
        // Runs on any thread, whereas Glide requires a background thread here.
        memoryCache.evictAll();
    }

    Context getContext() {
        return appContext;
    }
}
