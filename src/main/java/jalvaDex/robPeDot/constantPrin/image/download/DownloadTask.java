/*
 * Runs one HTTP GET and streams the response body into the request's file in 1 KB chunks. After
 * each chunk it passes byte counts to the request's RangeCallback, and at the end reports
 * onFileReady or an onMessage with an ErrorCodes value to the request's FileCallback. An optional
 * view target gets percentages only while it is not cleared and the manager still tags it with
 * this task's name; attachProgressCallback can swap it during a download. When run ends after the
 * request was built, removal of the view's tag is posted to the main handler.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import android.os.Handler;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.image.HttpClient;
import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;
import jalvaDex.stackEfficient.filetype.LogManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

	/**
	 * getListener supplies the completion FileCallback and getCallback the RangeCallback.
	 */
	public DownloadTask(DownloadRequest hr, DownloadManager dm, ViewTarget token) {
		request = hr;
		callback = request.getListener();
		progressListener = request.getCallback();
		manager = dm;
		progressCallback = token;
	}

	/**
	 * Name plus url hash, so name "img" with url "a" (hash 97) gives "img97".
	 */
	private String requestTag(DownloadRequest request) {
		return request.getName() + request.getUrl().hashCode();
	}

	private boolean isTargetCleared(ViewTarget target) {
		return target.isCleared();
	}

	/**
	 * Objects.equals makes a null name match a missing tag.
	 */
	private boolean isStale(ViewTarget target) {
		String tag = manager.getTaskTag(target);
		return !Objects.equals(request.getName(), tag);
	}

	/**
	 * Reads the volatile target once, so the checks and the update act on the same view even if it
	 * is replaced meanwhile.
	 */
	public void reportProgress(int percent) {
		ViewTarget callback = progressCallback;
		if (callback != null && !isTargetCleared(callback)
				&& !isStale(callback)) {
			callback.updateProgress(percent);
		}
	}

	public DownloadRequest getRequest() {
		return request;
	}

	@Override
	public void run() {

		Request httpreq;
		try {
			httpreq = new Request.Builder().url(request.getUrl())
					.tag(requestTag(request)).build();
		} catch (Exception e) {
			LogManager.info(logTag, e.getMessage());
			if (callback != null) {
				callback.onMessage(this, ErrorCodes.ERROR_REQUEST,
						e.getMessage());
			}
			return;
		}

		try {

			Response response = HttpClient.execute(httpreq);
			if (response.isSuccessful()) {

				ResponseBody body = response.body();
				long total = body.contentLength();
				InputStream is = body.byteStream();
				FileOutputStream fos = new FileOutputStream(request.getFile());

				byte[] buffer = new byte[1024];
				long downloaded = 0;
				int divisor;
				// The counts are also stored in fields so a view attached mid-download starts from
				// the current percentage.
				while ((divisor = is.read(buffer)) != -1) {
					fos.write(buffer, 0, divisor);
					downloaded += divisor;
					this.downloaded = downloaded;
					this.total = total;

					if (progressListener != null) {
						progressListener.onProgress(this, downloaded, total);
					}
				}
				is.close();
				fos.close();
				// Called after both streams close, so the file is complete.
				if (callback != null) {
					callback.onFileReady(this, request.getFile());
				}
			} else {
				if (callback != null) {
					callback.onMessage(this, ErrorCodes.ERROR_STATUS,
							response.toString());
				}
			}
		} catch (IOException e) {
			LogManager.info(logTag, e.getMessage());
			if (callback != null) {
				callback.onMessage(this, ErrorCodes.ERROR_IO, e.getMessage());
			}
		}
		// Removing the tag at once would make those pending reports look stale and drop them.
		ViewTarget target = progressCallback;
		if (target != null) {
			manager.mainHandler.post(() -> manager.removeTaskTag(target)); // after the queued progress reports
		}
	}

	public void attachProgressCallback(ViewTarget progressCallback, Handler handler) {
		this.progressCallback = progressCallback;
		if (progressCallback != null) {
			// A zero total, before the first chunk, becomes Integer.MAX_VALUE so the result is 0;
			// 512 of 2048 gives 25.
			long total = this.total == 0 ? Integer.MAX_VALUE : this.total;
			int progress = (int) ((float) downloaded / (float) total * 100);
			handler.post(new ProgressUpdater(this, progressCallback, progress));
		}
	}

	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}

	public boolean isBlocking() {
		return blocking;
	}

	private DownloadRequest request;
	private DownloadManager manager;
	private FileCallback callback;
	private boolean blocking = false;
	private long downloaded;
	private long total;
	private RangeCallback progressListener;
	/**
	 * Volatile because attachProgressCallback may replace it while run and reportProgress read it
	 * from other threads.
	 */
	private volatile ViewTarget progressCallback;

	private static final String logTag = StringDecoder.decodeSeeded(
			new byte[] {
					},
			new byte[] {
			},
			(byte)-87);
}
