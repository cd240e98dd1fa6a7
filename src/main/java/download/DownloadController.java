/*
 * Declares the task operations of a downloader: start, pause, look up by integer id, remove, and
 * release on destroy.
 */
package download;

import com.dcloud.android.downloader.domain.DownloadInfo;

public interface DownloadController {
	
	/**
	 * 开始下载
	 */
	void start(DownloadInfo task);
	
	/**
	 * 暂停下载
	 */
	void pause(DownloadInfo task);
	
	/**
	 * 获取任务
	 */
	DownloadInfo getTask(int id);
	/**
	 * 删除任务
	 */
	void remove(DownloadInfo task);
	/**
	 * 销毁
	 */
	void onDestroy();
	
}
