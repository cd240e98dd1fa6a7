/*
 * Holds the single StorageClient the app shares and builds unique stem names for new photo files.
 * getStorageClient creates the client on first call under the class lock, so concurrent first
 * calls still get one instance. newFileName joins the current local time, to the second, with
 * random hex characters, so two names made in the same second still differ.
 */
package navigation;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import storage.StorageClient;

/**
 * The app's storage client, and names for new photo files.
 */
public final class StorageClientProvider {

    private static StorageClient storageClient;

    private StorageClientProvider() {
    }

    /**
     * The one storage client of the app, made on first use.
     */
    public static synchronized StorageClient getStorageClient(Application application) {
        if (storageClient == null) {
            storageClient = new StorageClient();
        }
        return storageClient;
    }

    /**
     * A new unique file name stem (without extension) for a photo, e.g.
     * {@code IMG_20240131_142501_3f9a1c2b}.
     */
    public static String newFileName() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The UUID's 32 hex digits lose their hyphens and the first 8 are kept, giving the suffix
        // after the second underscore.
        return "IMG_" + time + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /** Same as {@link #newFileName()}. */
    public static String createFileName() {
        return newFileName();
    }
}
