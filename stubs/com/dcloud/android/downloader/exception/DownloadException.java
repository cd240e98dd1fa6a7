// Stand-in for DCloud downloader's DownloadException: why a download failed.
package com.dcloud.android.downloader.exception;

/** A download failure with a code. */
public class DownloadException extends RuntimeException {

    private final int code;

    public DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
