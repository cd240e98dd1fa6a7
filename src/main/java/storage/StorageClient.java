/*
 * Sends local files to the app server with HTTP PUT through OkHttp. putObject does the blocking
 * work: it checks the request, builds the object URL from the current app domain via objectUrl,
 * picks the content type from the file name and returns true only for a 2xx answer. asyncPutObject
 * runs the same call on a single worker thread and reports the result to an UploadCallback.
 * Because there is one worker, queued uploads run one after another in the order they were
 * submitted.
 */
package storage;

import android.text.TextUtils;

import com.zalravik.merchant.app.base.UserEntity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import upload.UploadRequest;

/**
 * Uploads files to the app server's storage.
 * <p>
 * A file is sent as the body of {@code PUT <app domain>storage/<objectKey>} (the app domain is
 * {@link UserEntity#getAppDomain()}, the key's "/" parts become path segments); a non-empty bucket
 * goes in the {@value #BUCKET_HEADER} header. Any 2xx answer is a success.
 */
public class StorageClient {

    /** Header that carries the bucket of a request when it has one. */
    public static final String BUCKET_HEADER = "X-Storage-Bucket";

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private final OkHttpClient httpClient;
    /**
     * A daemon thread, so the upload worker does not by itself keep the process from exiting.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-upload");
        thread.setDaemon(true);
        return thread;
    });

    public StorageClient() {
        // Default client: 30 s to connect, 60 s to write the file body, 30 s to read the answer.
        this(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    public StorageClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Uploads the request's file on a worker thread and then calls back, on that thread,
     * {@link UploadCallback#onSuccess()} or {@link UploadCallback#onFailure()}.
     */
    public void asyncPutObject(UploadRequest request, UploadCallback callback) {
        worker.execute(() -> {
            boolean ok = putObject(request);
            // A null callback is allowed; the upload still runs and its result is dropped.
            if (callback != null) {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Uploads the request's file on the calling thread; true when the server stored it.
     */
    public boolean putObject(UploadRequest request) {
        // A missing request, an empty object key or a null path fails at once, with no network
        // call.
        if (request == null || TextUtils.isEmpty(request.getObjectKey()) || request.getFilePath() == null) {
            return false;
        }
        File file = new File(request.getFilePath());
        HttpUrl url = objectUrl(request.getObjectKey());
        // A path that does not name an existing regular file, such as a directory, fails here, as
        // does an app domain that cannot be parsed into a URL.
        if (!file.isFile() || url == null) {
            return false;
        }
        String name = file.getName().toLowerCase();
        // Only a .jpg or .jpeg ending, in any letter case, is sent as image/jpeg; photo.JPG goes
        // as JPEG but photo.png goes as application/octet-stream.
        MediaType type = name.endsWith(".jpg") || name.endsWith(".jpeg") ? JPEG : OCTET_STREAM;
        Request.Builder builder = new Request.Builder().url(url).put(RequestBody.create(type, file));
        if (!TextUtils.isEmpty(request.getBucket())) {
            builder.header(BUCKET_HEADER, request.getBucket());
        }
        // Try-with-resources closes the response and its body; a network error or timeout arrives
        // as IOException and counts as a failure.
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * {@code <app domain>storage/<objectKey>}, or null when the domain is not a valid URL.
     */
    public static HttpUrl objectUrl(String objectKey) {
        // The domain is read on every call, so a change to the app domain setting applies to the
        // next upload.
        String domain = UserEntity.getAppDomain();
        if (domain == null) {
            return null;
        }
        // HttpUrl.parse gives null for text that is not an http or https URL, and that null
        // becomes the method's result.
        HttpUrl base = HttpUrl.parse(domain.endsWith("/") ? domain : domain + "/");
        if (base == null) {
            return null;
        }
        HttpUrl.Builder builder = base.newBuilder().addPathSegment("storage");
        // Empty pieces from leading, trailing or doubled slashes are skipped, so a key of
        // /a//b.jpg yields storage/a/b.jpg; addPathSegment percent-encodes characters such as
        // spaces within each piece.
        for (String segment : objectKey.split("/")) {
            if (!segment.isEmpty()) {
                builder.addPathSegment(segment);
            }
        }
        return builder.build();
    }
}
