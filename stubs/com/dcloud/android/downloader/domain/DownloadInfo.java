// Stand-in for DCloud downloader's DownloadInfo: one download task.
package com.dcloud.android.downloader.domain;

/** A download task. */
public class DownloadInfo {
}
