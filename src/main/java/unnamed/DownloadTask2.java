/*
 * Enqueues a file download through the Android DownloadManager on the shared downloader. It names
 * the file from the description, and records the tracking key against the download id. Any failure
 * is posted to the main thread as a DownloadErrorTask.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class DownloadTask2 implements Runnable {
	public final CuckooResolver4 downloader;
	public final String description;
	public final String url;
	public final String trackingKey;
	public final boolean trackPermanently;

	public DownloadTask2(CuckooResolver4 downloader, String description, String url, String trackingKey, boolean trackPermanently) {
		this.downloader = downloader;
		this.description = description;
		this.url = url;
		this.trackingKey = trackingKey;
		this.trackPermanently = trackPermanently;
	}

	@Override
	public void run() {
		CuckooResolver4 downloader = this.downloader;
		String description = this.description;
		String url = this.url;
		String trackingKey = this.trackingKey;
		boolean trackPermanently = this.trackPermanently;
		// Creates the DownloadManager lazily and stores it on the downloader, so later tasks reuse
		// it.
		if (downloader.downloadManager == null) {
			downloader.downloadManager = (DownloadManager) downloader.context.getSystemService(StringDecoder.decode(""));
		}
		try {
			Uri uri = Uri.parse(url);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			String name = description;
			// A missing description falls back to the current time in milliseconds as the file
			// name.
			if (description == null) {
				name = String.valueOf(System.currentTimeMillis());
			}
			// Appends the fixed suffix only when the name lacks it, so it is never doubled.
			if (!name.endsWith(StringDecoder.decode(""))) {
				name = name + StringDecoder.decode("");
			}
			request.setDestinationInExternalPublicDir(((DownloadPaths.DownloadDirType) null).dirName, name);
			StringBuilder sb = new StringBuilder();
			sb.append(description != null ? description : "");
			sb.append(StringDecoder.decode(""));
			request.setDescription(sb.toString());
			// 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, which keeps the notification shown during
			// and after the download.
			request.setNotificationVisibility(1);
			request.setMimeType(StringDecoder.decode(""));
			request.allowScanningByMediaScanner();
			request.setVisibleInDownloadsUi(true);
			long downloadId = downloader.downloadManager.enqueue(request);
			// A null or empty key records nothing, so such downloads cannot be matched later.
			if (!TextUtils.isEmpty(trackingKey)) {
				downloader.trackingKeyByDownloadId.put(downloadId, trackingKey);
				downloader.pendingTrackingKeys.add(trackingKey);
				if (trackPermanently) {
					downloader.permanentTrackingKeys.add(trackingKey);
				}
			}
		} catch (Exception e) {
			// Parse or enqueue errors are reported on the main looper so DownloadErrorTask runs on
			// the UI thread.
			new Handler(Looper.getMainLooper()).post(new DownloadErrorTask(downloader, description));
		}
	}
}
