package download;

import com.dcloud.android.downloader.domain.DownloadInfo;
import com.dcloud.android.downloader.exception.DownloadException;

import java.io.File;

/**
 * Progress callbacks for one download task; onDownloading passes the current amount against the
 * total.
 * <p>
 * Every method is a no-op by default, so a user implements only the names it uses.
 * {@link ApkDownloader} reports each event under all of its names: start as
 * {@link #onDownloadStart()}, {@link #showDownloadingState()} and {@link #showProgressView()};
 * progress (0-100) as {@link #onProgress(int)}, {@link #onDownloadProgress(int)},
 * {@link #showUpdateProgress(int)}, {@link #setDownloadProgress(int)} and
 * {@link #onDownloading(long, long)}; the finished file as {@link #onDownloaded(File)} and
 * {@link #onDownloadSuccess(File)}; an error as {@link #onFailure(Throwable)},
 * {@link #onDownloadFailure(Throwable)}, {@link #onDownloadFailed(Throwable)} and
 * {@link #onDownloadError(Throwable)}. The pause, remove, wait and DownloadInfo methods belong to
 * the task downloader of {@link DownloadController}. There is no {@code onStart()}: the screens
 * that implement this interface inherit {@code Activity.onStart()}.
 */
public interface DownloadListener {
	
	/**
	 * 开始下载
	 */
	default void onDownloadStart() {
	}
	
	/**
	 * 下载中
	 */
	default void onDownloading(long cur, long total) {
	}
	
	/**
	 * 暂停
	 */
	default void onPaused() {
	}
	
	/**
	 * 删除
	 */
	default void onRemoved() {
	}
	
	/**
	 * 等待
	 */
	default void onWaited() {
	}
	
	/**
	 * 下载成功
	 */
	default void onDownloadSuccess(DownloadInfo task) {
	}
	
	/**
	 * 下载失败
	 */
	default void onDownloadFailed(DownloadInfo task, DownloadException e) {
	}
	
	/** Start event, under the name of the update dialog. */
	default void showDownloadingState() {
	}

	/** Start event, under the name of the update screen. */
	default void showProgressView() {
	}

	/**
	 * 下载进度, in percent (0-100)
	 */
	default void onProgress(int percent) {
	}

	/** Progress event in percent. */
	default void onDownloadProgress(int percent) {
	}

	/** Progress event in percent. */
	default void showUpdateProgress(int percent) {
	}

	/** Progress event in percent. */
	default void setDownloadProgress(int percent) {
	}

	/**
	 * 下载完成, with the downloaded file
	 */
	default void onDownloaded(File file) {
	}

	/** Finish event with the downloaded file. */
	default void onDownloadSuccess(File file) {
	}

	/**
	 * 下载出错
	 */
	default void onFailure(Throwable throwable) {
	}

	/** Error event. */
	default void onDownloadFailure(Throwable throwable) {
	}

	/** Error event. */
	default void onDownloadFailed(Throwable throwable) {
	}

	/** Error event. */
	default void onDownloadError(Throwable throwable) {
	}
}
