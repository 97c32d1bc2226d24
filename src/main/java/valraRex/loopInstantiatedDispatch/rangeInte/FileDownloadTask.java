package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import yl34vib.z1knbvf9zy.qwoyn.akc9wt5zjf;
import yl34vib.z1knbvf9zy.qwoyn.u4ebggwh;
import yl34vib.z1knbvf9zy.qwoyn.ywfi3gat;

class FileDownloadTask implements Runnable {
	final String directoryPath;
	String host;
	final String url;
	final literalConc owner;
	final int requestId;
	final String[] headers;
	String fileKey;
	File targetFile;
	File directory;
	long existingLength;

	FileDownloadTask(String directoryPath, String url, literalConc owner,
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
		u4ebggwh call = null;
		// the request goes out unless preparing the target file failed
		boolean readyToRequest = true;

		//export path is provided -> file write
		if (directoryPath.length() > 0) {
			readyToRequest = false;
			prepare: {
				try {
					host = new URI(url).getHost();
				} catch (URISyntaxException e) {
					AppLogger.info(literalConc.stringConst, e.getMessage());
					break prepare;
				} catch(NullPointerException nep){
					AppLogger.info(literalConc.stringConst, nep.getMessage());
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

				if (fileSize > 0) {
					if (literalConc.requestFlags.containsKey(fileKey)
							&& literalConc.requestFlags.get(fileKey)) {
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
			akc9wt5zjf req;
			ywfi3gat reqBuilder = new ywfi3gat()
					.VC4uVDXhXgj(url);
			for (int i = 0; i < headers.length / 2; i++) {
				reqBuilder.Eqj8W_vS9IcgM1GaXiIF(headers[i * 2],
						headers[i * 2 + 1]);
			}
			if (existingLength > 0) {
				reqBuilder.Eqj8W_vS9IcgM1GaXiIF(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 27), StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 27)
						+ existingLength
						+ StringDecoder.decodeKeyFirst((byte) 27, new byte[] {}, new byte[] {}));
			}
			req = reqBuilder.VCtWNDLYM73GkQ();
			call = owner.client.EB(req);
			call.VCtWNDLYM73GkQ(new FileDownloadHandler(this));
		}

		if (call == null) {
			StringBuilder urlBuilder = new StringBuilder(
					StringDecoder.decodeKeyFirst((byte) 27, new byte[] {},
							new byte[] {}));
			urlBuilder.append(url);
			String urlStr = urlBuilder.toString();
			modePrioCom.queueEvent(new ErrorReporter(
					FileDownloadTask.this, urlStr));
		} else {
			owner.callbacks.put(requestId, call);
		}
	}
}
