package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadManager {
	
	private final static String LOG_TAG = "";

	final String ensureDirectory(String savingDir) throws IOException {

		File savingDirFile = new File(savingDir);
		if (!savingDirFile.mkdirs()) {
			savingDirFile.createNewFile();
		}
		return savingDirFile.getAbsolutePath();
	}

	public static DownloadManager getInstance() {

		return DownloadManagerHolder.INSTANCE;
	}

	final String fileNameFromUrl(String url) {

		return url.substring(url.lastIndexOf(
			    StringDecoder.decodeSalted((byte) 41, new byte[]{},
			    new byte[]{})) + 1);
	}

	private final OkHttpClient client = new OkHttpClient();
	final Map<String, Call> calls = new ConcurrentHashMap<>();

	/**
	 * Constructor used by the singleton holder.
	 * 
	 */
	DownloadManager() {

	}

	/**
	 * fetch bytes from url
	 * @param url  file url
	 * @param listener  file download listener
	 */
	public void fetchBytes(String url, String fileName, DownloadListener listener) {

		Request request = new Request.Builder().url(url).build();
		Call call = client.newCall(request);
		calls.put(url, call);
		call.enqueue(new BytesDownloadCallback(this, listener, url));
	}

	/**
	 * download file
	 * @param url  file url
	 * @param directory  directory to save the file in
	 * @param listener  file download listener
	 */
	public void downloadFile(String url, String directory, DownloadListener listener) {

		if (calls.containsKey(url)) {
			AppLogger.error(LOG_TAG,
				     StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + url);
			return;
		}

		Request request = new Request.Builder().url(url).build();
		Call call = client.newCall(request);
		calls.put(url, call);
		call.enqueue(new FileDownloadCallback(this, listener, directory, url));
	}

	/**
	 * cancel download process of url
	 * @param url  file url
	 */
	public void cancel(String url) {

		try {
			Call call = calls.get(url);
			if (call != null) {
				call.cancel();
			}
			calls.remove(url);

		} catch (Exception e) {
			AppLogger.info(LOG_TAG, e.getMessage());
		}
	}

}
