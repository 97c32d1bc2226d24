/*
 * Handles the response for a file download: it saves the body in the target directory under a name
 * the manager derives from the URL, reports percentage progress, then reports success with an
 * empty byte array. If a file of that name already has the body's content length, nothing is
 * written and success is reported at once. Errors inside the try go to onFailure, and the URL is
 * then removed from the manager's active calls.
 */
package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * File download callback.
 * 
 */
class FileDownloadCallback implements Callback {

	final DownloadManager manager;
	final DownloadListener listener;
	final String directory;
	final String url;

	FileDownloadCallback(DownloadManager downloadManager, DownloadListener downloadListener, String directoryPath, String fileUrl) {

		manager = downloadManager;
		listener = downloadListener;
		directory = directoryPath;
		url = fileUrl;
	}

	@Override
	public void onFailure(Call call, IOException e) {

		manager.calls.remove(url);
		listener.onFailure(e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		byte[] buf = new byte[2048];
		InputStream is = null;
		FileOutputStream fileWriter = null;
		// Runs outside the try, so an exception here propagates to the caller rather than reaching
		// the listener.
		String savingDir = manager.ensureDirectory(directory);

		try {
			is = response.body().byteStream();
			if (!response.isSuccessful()) throw new IOException(response.toString());
			long total = response.body().contentLength();

			// check if downloaded?
			File file = new File(savingDir, manager.fileNameFromUrl(url));
			if (file.exists()) {
				// An unknown length is -1, which no existing file matches, so the file is
				// rewritten.
				if (file.length() == total) {
					listener.onSuccess("".getBytes());
					return;
				}
			}

			// file missing or of another size, do download
			fileWriter = new FileOutputStream(file);

			long sum = 0;
			int len = 0;
			while ((len = is.read(buf)) != -1) {
				fileWriter.write(buf, 0, len);
				sum += len;
				// notify progress
				int progress = (int) (sum * 1.0f / total * 100);
				listener.onProgress(progress);
			}
			fileWriter.flush();
			listener.onSuccess("".getBytes());

		} catch (Exception e) {
			listener.onFailure(e);

		} finally {
			manager.calls.remove(url);
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
			try {
				if (fileWriter != null)
					fileWriter.close();
			} catch (IOException e) {
			}
		}
	}
}
