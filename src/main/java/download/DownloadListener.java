package download;

import com.dcloud.android.downloader.domain.DownloadInfo;
import com.dcloud.android.downloader.exception.DownloadException;

/**
 * Progress callbacks for one download task; onDownloading passes the current amount against the
 * total.
 */
public interface DownloadListener {
	
	/**
	 * 开始下载
	 */
	void onStart();
	
	/**
	 * 下载中
	 */
	void onDownloading(long cur, long total);
	
	/**
	 * 暂停
	 */
	void onPaused();
	
	/**
	 * 删除
	 */
	void onRemoved();
	
	/**
	 * 等待
	 */
	void onWaited();
	
	/**
	 * 下载成功
	 */
	void onDownloadSuccess(DownloadInfo task);
	
	/**
	 * 下载失败
	 */
	void onDownloadFailed(DownloadInfo task, DownloadException e);
	
}
