/*
 * Builds and enqueues one HTTP request for url with the supplied headers, passes its responses to
 * a FileDownloadHandler and stores the Call in owner.map under requestId. When directoryPath is
 * non-empty, it first prepares a target file under that directory and may keep the bytes already
 * on disk. If any preparation step fails, no request is made and an ErrorReporter carrying the url
 * is queued instead.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Request;

class FileDownloadTask implements Runnable {
	final String directoryPath;
	String host;
	final String url;
	final HttpRequest owner;
	final int requestId;
	final String[] headers;
	String fileKey;
	File targetFile;
	File directory;
	/**
	 * Number of bytes already in targetFile that are kept; it stays 0 unless dmview maps fileKey
	 * to true.
	 */
	long existingLength;

	FileDownloadTask(String directoryPath, String url, HttpRequest owner,
			String[] headers, int requestId) {
		this.directoryPath = directoryPath;
		this.url = url;
		this.owner = owner;
		this.headers = headers;
		this.requestId = requestId;
		this.host = null;
		this.fileKey = null;
		this.targetFile = null;
		this.directory = null;
		this.existingLength = 0;
	}

	@Override
	public void run() {
		Call call = null;
		// the request goes out unless preparing the target file failed
		boolean readyToRequest = true;

		//export path is provided -> file write
		if (directoryPath.length() > 0) {
			readyToRequest = false;
			// Each break leaves readyToRequest false, so no Call is created and an error is
			// reported below.
			prepare: {
				try {
					host = new URI(url).getHost();
				} catch (URISyntaxException e) {
					AppLogger.info(HttpRequest.TAG, e.getMessage());
					break prepare;
				} catch(NullPointerException nep){
					AppLogger.info(HttpRequest.TAG, nep.getMessage());
					break prepare;
				}
				targetFile = new File(directoryPath + owner.url);

				if (targetFile.isDirectory())
					break prepare;

				File parent = targetFile.getParentFile();
				if (!parent.isDirectory()) {
					if (!parent.mkdirs())
						break prepare;
				}

				directory = new File(directoryPath);
				if (directory.isDirectory())
					break prepare;

				long fileSize = targetFile.length();
				String potentialHost = !host.startsWith(StringDecoder.decodeKeyFirst(
						(byte) 27, new byte[] {}, new byte[] {})) ? host : host
						.substring(4);

				fileKey = potentialHost;

				// An existing non-empty file is kept only if dmview maps fileKey to true;
				// otherwise it is truncated to zero length.
				if (fileSize > 0) {
					if (HttpRequest.dmview.containsKey(fileKey)
							&& HttpRequest.dmview.get(fileKey)) {
						existingLength = fileSize;
					} else {
						try {
							PrintWriter pw = new PrintWriter(targetFile); //clears file
							pw.print("");
							pw.close();
						} catch (FileNotFoundException exc) {
						}
					}
				}
				readyToRequest = true;
			}
		}

		if (readyToRequest) {
			Request req;
			Request.Builder reqBuilder = new Request.Builder()
					.url(url);
			// headers is a flat name, value, name, value array; with length 5, i runs from 0 to 1
			// and the last element is ignored.
			for (int i = 0; i < headers.length / 2; i++) {
				reqBuilder.addHeader(headers[i * 2],
						headers[i * 2 + 1]);
			}
			// Adds one more header whose value embeds the kept byte count.
			if (existingLength > 0) {
				reqBuilder.addHeader(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 27), StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 27)
						+ existingLength
						+ StringDecoder.decodeKeyFirst((byte) 27, new byte[] {}, new byte[] {}));
			}
			req = reqBuilder.build();
			call = owner.client.newCall(req);
			call.enqueue(new FileDownloadHandler(this));
		}

		// call stays null only when preparation failed.
		if (call == null) {
			StringBuilder urlBuilder = new StringBuilder(
					StringDecoder.decodeKeyFirst((byte) 27, new byte[] {},
							new byte[] {}));
			urlBuilder.append(url);
			String urlStr = urlBuilder.toString();
			modePrioCom.queueEvent(new ErrorReporter(
					FileDownloadTask.this, urlStr));
		} else {
			owner.map.put(requestId, call);
		}
	}
}
