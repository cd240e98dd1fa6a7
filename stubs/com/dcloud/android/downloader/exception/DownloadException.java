// Stand-in for DCloud downloader's DownloadException: why a download failed.
package com.dcloud.android.downloader.exception;

/** A download failure. */
public class DownloadException extends RuntimeException {
}
