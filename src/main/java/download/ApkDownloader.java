/*
 * download posts the start events and hands the work to a daemon thread. run resolves the address
 * and fetches it, writeBody streams it into the temporary file while posting progress, then run
 * moves the file into place and posts success. Any exception along the way deletes the temporary
 * file and posts failure. post is the only route to the listener: it drops everything when there
 * is no listener, and otherwise runs each report on the main thread, never on the download thread.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (an app update or a mini program package) with OkHttp on a worker thread and
 * reports to a {@link DownloadListener} on the main thread: start, progress in percent, the
 * finished file, or the error. Each event is reported under every name the listener has for it.
 * <p>
 * The file is written to {@code <name>.tmp} first and renamed when complete, so a failed download
 * leaves no partial file under the final name.
 */
public class ApkDownloader {

    /**
     * Shared by every downloader built without its own client. The read timeout limits a pause
     * between reads, not the length of the whole download.
     */
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String baseUrl;
    private final DownloadListener listener;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so posted reports run on the main thread whichever thread creates
     * the downloader.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param baseUrl  used to resolve a download address that is not a full URL
     * @param listener told about the download on the main thread; may be null
     */
    public ApkDownloader(String baseUrl, DownloadListener listener) {
        this(baseUrl, listener, DEFAULT_CLIENT);
    }

    public ApkDownloader(String baseUrl, DownloadListener listener, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.listener = listener;
        this.client = client;
    }

    /**
     * Starts downloading {@code url} into {@code dir/fileName} (the folder is created when missing,
     * an existing file is replaced) and returns at once.
     */
    public void download(String url, String dir, String fileName) {
        // The start events are run or queued before the thread starts, so they always come before
        // any progress.
        post(this::reportStart);
        Thread thread = new Thread(() -> run(url, dir, fileName), "apk-download");
        // A daemon thread does not keep the process alive by itself.
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String url, String dir, String fileName) {
        File target = new File(dir, fileName);
        // The temporary name comes from the final one, so both files are in the same folder and
        // the rename stays within one directory.
        File temp = new File(dir, fileName + ".tmp");
        try {
            HttpUrl httpUrl = resolve(url);
            File folder = new File(dir);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create folder " + dir);
            }
            Request request = new Request.Builder().url(httpUrl).get().build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // An answer outside 2xx fails with its status code. Example: 404 gives "download
                // failed: HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                // -1 when the server sends no length. writeBody then reports progress only once,
                // at the end.
                long total = body.contentLength();
                writeBody(body.byteStream(), temp, total);
            }
            // An existing file at the target is deleted before the rename. If the deletion fails,
            // the download is reported as failed and the old file stays.
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
            post(() -> reportSuccess(target));
        } catch (Throwable t) {
            // Catches Throwable, so even an Error on the worker thread is reported to the
            // listener. Deleting a temporary file that was never created does no harm.
            temp.delete();
            post(() -> reportFailure(t));
        }
    }

    private void writeBody(InputStream in, File temp, long total) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long done = 0;
        // Starts at -1 so that the first chunk always reports, even at 0 percent.
        int lastPercent = -1;
        try (OutputStream out = new FileOutputStream(temp)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Example: 1,600,000 of 10,000,000 bytes gives 16. A report is posted only
                    // when this whole number changes, so a known length gives at most one report
                    // per percent value.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Copied into an effectively final local, because the lambda runs later on
                        // the main thread while done keeps changing.
                        long current = done;
                        post(() -> reportProgress(percent, current, total));
                    }
                }
            }
        }
        // A stream that ends early, or runs past the announced length, counts as a failure, so run
        // deletes the temporary file.
        if (total > 0 && done != total) {
            throw new IOException("download incomplete: " + done + " of " + total + " bytes");
        }
        // With an unknown length, the only progress report is 100 percent, with the byte count as
        // both current and total.
        if (total <= 0) {
            long current = done;
            post(() -> reportProgress(100, current, current));
        }
    }

    private HttpUrl resolve(String url) throws IOException {
        if (url == null || url.trim().isEmpty()) {
            throw new IOException("no download address");
        }
        // A full URL is used as given, and anything else is resolved against baseUrl. Example:
        // "pkg/a.apk" against a base whose path is /app/ gives path /app/pkg/a.apk. When baseUrl
        // is null or cannot be parsed, a relative address fails.
        HttpUrl httpUrl = HttpUrl.parse(url.trim());
        if (httpUrl == null && baseUrl != null) {
            HttpUrl base = HttpUrl.parse(baseUrl);
            httpUrl = base == null ? null : base.resolve(url.trim());
        }
        if (httpUrl == null) {
            throw new IOException("bad download address: " + url);
        }
        return httpUrl;
    }

    private void post(Runnable runnable) {
        if (listener == null) {
            return;
        }
        // On the main thread the report runs at once; on any other thread it is queued to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void reportStart() {
        listener.onDownloadStart();
        listener.showDownloadingState();
        listener.showProgressView();
    }

    /**
     * current and total are byte counts, and the other four methods take only the percentage.
     */
    private void reportProgress(int percent, long current, long total) {
        listener.onDownloading(current, total);
        listener.onProgress(percent);
        listener.onDownloadProgress(percent);
        listener.showUpdateProgress(percent);
        listener.setDownloadProgress(percent);
    }

    private void reportSuccess(File file) {
        listener.onDownloaded(file);
        listener.onDownloadSuccess(file);
    }

    private void reportFailure(Throwable throwable) {
        listener.onFailure(throwable);
        listener.onDownloadFailure(throwable);
        listener.onDownloadFailed(throwable);
        listener.onDownloadError(throwable);
    }
}
