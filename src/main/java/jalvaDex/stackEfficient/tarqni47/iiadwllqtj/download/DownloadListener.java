/*
 * Callbacks a download reports to: progress percentage, failure, or downloaded bytes.
 */
package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

/**
 * Download status listener.
 * 
 */
public interface DownloadListener {

	void onProgress(int percentage);

	void onFailure(Throwable e);

	void onSuccess(byte[] bytes);
}
