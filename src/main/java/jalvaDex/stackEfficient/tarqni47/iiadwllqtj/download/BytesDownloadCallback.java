/*
 * Handles the outcome of an HTTP call by reading a successful body fully into memory and handing
 * the bytes to the listener; a network error, bad status or read error goes to the listener's
 * onFailure instead. In both callbacks the URL is removed from the manager's map of active calls,
 * so the same URL can be requested again.
 */
package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bytes download callback.
 * 
 */
class BytesDownloadCallback implements Callback {

	final DownloadManager manager;
	final DownloadListener listener;
	final String url;

	BytesDownloadCallback(DownloadManager downloadManager, DownloadListener downloadListener, String fileUrl) {

		manager = downloadManager;
		listener = downloadListener;
		url = fileUrl;
	}

	@Override
	public void onFailure(Call call, IOException e) {

		manager.calls.remove(url);
		listener.onFailure(e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		byte[] buffer = new byte[2048];
		int length;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		InputStream is = null;

		try {
			is = response.body().byteStream();
			// A status outside 200-299 becomes an IOException, which reaches onFailure through the
			// catch below.
			if (!response.isSuccessful()) throw new IOException(response.toString());
			while ((length = is.read(buffer)) != -1) {
				baos.write(buffer, 0, length);
			}
			listener.onSuccess(baos.toByteArray());

		} catch (Exception e) {
			listener.onFailure(e);

		} finally {
			manager.calls.remove(url);
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
	}
}
