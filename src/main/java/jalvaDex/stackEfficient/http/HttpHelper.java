/*
 * Static HTTP utilities built on one shared OkHttpClient, plus two methods that drive
 * java.net.HttpURLConnection directly. The static initializer decodes a log tag and a default
 * charset name, then creates the client that every OkHttp-based method reuses. Synchronous OkHttp
 * methods execute the call, throw an IOException carrying the response on any non-2xx status, and
 * decode the body bytes. Asynchronous methods enqueue the call and wrap the caller's
 * ResultListener in a callback class. The HttpURLConnection methods catch every exception, log it,
 * and return whatever text was read, possibly the empty string.
 */
package jalvaDex.stackEfficient.http;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {

	/**
	 * Shared by every OkHttp call in the class, so all calls use one connection pool and one
	 * dispatcher.
	 */
	private static final OkHttpClient client;
	/**
	 * Charset name used to turn response bytes into text in getSyncWithQuery and postBody, and
	 * sent as a request property value in uploadFile.
	 */
	private static final String charset;
	/**
	 * Tag handed to AppLogger by the HttpURLConnection methods when they swallow an exception.
	 */
	private static final String logTag;

	static {
		// If either decode throws, class initialization fails and no method of this class can be
		// used afterwards.
		logTag = StringDecoder
				.decodeSeeded(
						new byte[] {},
						new byte[] {}, (byte) -42);
		charset = StringDecoder
				.decodeKeyed(
						new byte[] {}, (byte) -42,
						new byte[] {});
		client = new OkHttpClient();
	}

	/**
	 * Runs the request on the calling thread and returns the raw Response without checking its
	 * status; the caller owns the response and its body.
	 */
	public static Response execute2(Request request)
			throws IOException {
		return client.newCall(request).execute();
	}

	/**
	 * Queues the request on the client's dispatcher; the callback is invoked on a background
	 * thread with either the response or the failure.
	 */
	public static void enqueue2(Request request, Callback callback) {
		client.newCall(request).enqueue(callback);
	}

	/**
	 * Builds a form body from the map, sets one decoded header and posts asynchronously through
	 * FormCallback. An empty map yields an empty form. Network failures reach the callback rather
	 * than the throws clause.
	 */
	public static void postFormAsync(String url,
			Map<String, String> formFields, ResultListener listener)
			throws IOException {
		FormBody.Builder formBuilder = new FormBody.Builder();
		// Each key is looked up again with get, and the map's iteration order decides the field
		// order in the body.
		for (String name : formFields.keySet()) {
			formBuilder.add(name, formFields.get(name));
		}
		FormBody formBody = formBuilder.build();
		Request.Builder requestBuilder = new Request.Builder().url(url);
		// header replaces any earlier value under the same name rather than appending a second
		// one.
		requestBuilder
				.header(StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}),
						StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42));
		Request request = requestBuilder.post(formBody).build();
		client.newCall(request).enqueue(new FormCallback(listener));
	}

	public static void postBodyAsync(String url, String body,
			final ResultListener listener) throws IOException {
		// MediaType.parse returns null for text it cannot parse, and the body is then sent without
		// a content type.
		MediaType MEDIA_TYPE = MediaType.parse(StringDecoder.decodeSeeded(
				new byte[] {}, new byte[] {}, (byte) -42));
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE, body);
		Request.Builder requestBuilder = new Request.Builder().url(url);
		requestBuilder
				.header(StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}),
						StringDecoder
								.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42));
		Request request = requestBuilder.post(requestBody).build();
		client.newCall(request).enqueue(new BodyCallback(listener));
	}

	/**
	 * Plain GET with no extra headers; the outcome goes to ResultCallback.
	 */
	public static void getAsync(String url, final ResultListener listener2)
			throws IOException {
		Request request = new Request.Builder().url(url).build();
		client.newCall(request).enqueue(new ResultCallback(listener2));
	}

	public static String getSyncWithQuery(String url, String query)
			throws IOException {
		// URL, decoded separator and query are joined by plain concatenation, with no escaping
		// done here.
		String urlFull = url
				+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -42,
						new byte[] {}) + query;
		Request request = new Request.Builder().url(urlFull).build();
		Response response = client.newCall(request).execute();
		// Any status outside 200–299 becomes an IOException whose message ends with the Response's
		// string form, which includes the code and URL.
		if (!response.isSuccessful())
			throw new IOException(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + response);
		// Reads the whole body into memory and decodes it with the class charset, ignoring any
		// charset the server declares.
		return new String(response.body().bytes(), charset);
	}

	public static void getAsyncWithQuery(String url, String query,
			final ResultListener listener) throws IOException {
		// Same URL joining as getSyncWithQuery, but the result is delivered asynchronously via
		// QueryCallback.
		String urlFull = url
				+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -42,
						new byte[] {}) + query;
		Request request = new Request.Builder().url(urlFull).build();
		client.newCall(request).enqueue(new QueryCallback(listener));
	}

	public static String getSyncWithQueryCharset(String url, String query,
			String charsetName) throws IOException {
		String urlFull = url
				+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -42,
						new byte[] {}) + query;
		Request request = new Request.Builder().url(urlFull).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + response);
		// A null or empty charsetName falls back to ResponseBody.string(), which uses the content
		// type's charset or UTF-8; otherwise the raw bytes are decoded with the given name.
		String result = charsetName == null || charsetName.equals("") ? response.body().string()
				: new String(response.body().bytes(), charsetName);
		return result;
	}

	/**
	 * Posts param as the raw body with four decoded request properties plus the caller's header,
	 * and reads the reply with charsetName. A null charsetName makes OutputStreamWriter throw
	 * inside the try, so the result is the empty string.
	 */
	public static String postRawWithHeaders(String url, String param, String charsetName, String headerKey, String headerValue) {
		String result = "";
		URL path = null;
		java.net.HttpURLConnection connection = null;
		java.io.PrintWriter printWriter = null;
		java.io.BufferedReader bufferedReader = null;
		try {
			path = new URL(url);
			connection = (java.net.HttpURLConnection) path.openConnection();
			connection.setRequestMethod(StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			// Five-second connect timeout in milliseconds; no read timeout is set here.
			connection.setConnectTimeout(5000);
			connection.setRequestProperty(
					StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42), StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42));
			connection.setRequestProperty(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}), StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			connection.setRequestProperty(
					StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42), StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			connection.setRequestProperty(
					StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}), StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			// Set after the fixed properties, so a headerKey equal to one of them replaces that
			// value.
			connection.setRequestProperty(headerKey, headerValue);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			// Opening the output stream connects and starts the request; the writer encodes param
			// with charsetName.
			printWriter = new java.io.PrintWriter(new java.io.OutputStreamWriter(connection.getOutputStream(), charsetName));
			printWriter.write(param);
			printWriter.flush();
			bufferedReader = new java.io.BufferedReader(new java.io.InputStreamReader(connection.getInputStream(), charsetName));
			String lines;
			// readLine drops line terminators and the loop joins lines with nothing between them,
			// so a reply of "a\nb" comes back as "ab".
			while ((lines = bufferedReader.readLine()) != null)
				result += lines;
		} catch (Exception e) {
			System.out.println(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + e);
			AppLogger.info(logTag, e.getMessage());
		} finally {
			try {
				// An IOException from closing the writer skips closing the reader.
				if (printWriter != null)
					printWriter.close();
				if (bufferedReader != null)
					bufferedReader.close();
			} catch (IOException ex) {
				AppLogger.info(logTag, ex.getMessage());
			}
		}
		return result;
	}

	/**
	 * Synchronous form of postBodyAsync: same media type and header, the status check of
	 * getSyncWithQuery, and the body decoded with the class charset.
	 */
	public static String postBody(String url, String body)
			throws IOException {
		MediaType MEDIA_TYPE = MediaType.parse(StringDecoder.decodeSeeded(
				new byte[] {}, new byte[] {}, (byte) -42));
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE, body);
		Request.Builder requestBuilder = new Request.Builder().url(url);
		requestBuilder
				.header(StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}),
						StringDecoder
								.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42));
		Request request = requestBuilder.post(requestBody).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + response);
		return new String(response.body().bytes(), charset);
	}

	public static String postBodyWithCharset(String url, String body,
			String charsetName) throws IOException {
		MediaType MEDIA_TYPE = MediaType.parse(StringDecoder.decodeSeeded(
				new byte[] {}, new byte[] {}, (byte) -42));
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE, body);
		Request.Builder requestBuilder = new Request.Builder().url(url);
		requestBuilder
				.header(StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}),
						StringDecoder
								.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42));
		Request request = requestBuilder.post(requestBody).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + response);
		// Decoding follows charsetName, with the same null-or-empty fallback as
		// getSyncWithQueryCharset.
		return (charsetName == null || charsetName.equals("")) ? response.body().string()
				: new String(response.body().bytes(), charsetName);
	}

	/**
	 * Streams one file as a POST body between decoded framing strings and returns the reply lines
	 * joined together. Errors are printed, logged and swallowed, leaving whatever was read, often
	 * the empty string.
	 */
	public static String uploadFile(String url, java.io.File file) {
		String rtn = "";// 返回的result
		String boundaryPrefix = StringDecoder
				.decodeSalted(
						(byte) -42,
						new byte[] {},
						new byte[] {});
		String separatorString = StringDecoder
				.decodeKeyed(
						new byte[] {}, (byte) -42,
						new byte[] {});
		java.io.DataOutputStream dataOutputStream = null;
		java.io.FileInputStream fileInputStream = null;
		java.io.DataInputStream dataInputStream = null;
		java.io.BufferedReader bufferedReader = null;
		java.net.HttpURLConnection connection = null;
		try {

			URL url2 = new URL(url);
			connection = (java.net.HttpURLConnection) url2.openConnection();
			connection.setRequestMethod(StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(5000);
			connection.setRequestProperty(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}), StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}));
			connection.setRequestProperty(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}),
					charset);
			// The value ends with separatorString, the same string that follows boundaryPrefix in
			// the head and the foot of the body.
			connection.setRequestProperty(
					StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}),
					StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42) + separatorString);
			dataOutputStream = new java.io.DataOutputStream(
					connection.getOutputStream());
			StringBuffer pathcontentString = new StringBuffer();
			// Builds one line with the file name between two decoded pieces, ended by the CRLF
			// appended below.
			pathcontentString
					.append(StringDecoder
							.decodeKeyed(
									new byte[] {}, (byte) -42,
									new byte[] {})
							+ file.getName() + StringDecoder
							.decodeSalted(
									(byte) -42,
									new byte[] {},
									new byte[] {}));

			pathcontentString.append("\r\n");

			String filePara = pathcontentString.toString();
			// Head of the body: boundaryPrefix plus separatorString, CRLF, the file-name line,
			// another decoded piece, then CRLF CRLF, encoded with a decoded charset name.
			byte[] paramHeadInfo = (boundaryPrefix + separatorString + "\r\n"
					+ filePara
					+ StringDecoder
					.decodeKeyed(
							new byte[] {}, (byte) -42,
							new byte[] {}) + "\r\n\r\n").getBytes(StringDecoder
					.decodeSalted(
							(byte) -42,
							new byte[] {},
							new byte[] {}));
			dataOutputStream.write(paramHeadInfo);

			fileInputStream = new java.io.FileInputStream(file);
			dataInputStream = new java.io.DataInputStream(fileInputStream);
			// 设置每次写入8192bytes
			int bufferSize = 8192;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			// Copies the file in 8192-byte chunks until read returns -1; a zero-length file sends
			// only the head and foot.
			while ((length = dataInputStream.read(buffer)) != -1) {
				dataOutputStream.write(buffer, 0, length);
			}
			// Foot: CRLF, then boundaryPrefix, separatorString and boundaryPrefix again, then
			// CRLF.
			byte[] paramFootInfo = ("\r\n" + boundaryPrefix + separatorString
					+ boundaryPrefix + "\r\n").getBytes(StringDecoder
					.decodeSalted(
							(byte) -42,
							new byte[] {},
							new byte[] {}));
			// 写入参数与换行
			dataOutputStream.write(paramFootInfo);
			// Flushing before getInputStream pushes every buffered byte out before the reply is
			// read.
			dataOutputStream.flush();
			bufferedReader = new java.io.BufferedReader(
					new java.io.InputStreamReader(connection.getInputStream(), StringDecoder
					.decodeSalted(
							(byte) -42,
							new byte[] {},
							new byte[] {})));
			// 每次读取一行
			String lines;
			while ((lines = bufferedReader.readLine()) != null) {
				rtn += lines;
			}

		} catch (Exception e) {
			System.out.println(StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + e);
			AppLogger.info(logTag, e.getMessage());
		} finally {
			// 关闭流
			try {
				// Streams close in this order, and an IOException from one close skips the
				// remaining ones.
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
				if (dataInputStream != null) {
					dataInputStream.close();
				}
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (IOException ex) {
				AppLogger.info(logTag, ex.getMessage());
			}
		}
		return rtn;
	}

	/**
	 * Downloads url plus a decoded separator plus sfn into the file at path tmp and returns true
	 * when done. Every failure is thrown, so false is never returned.
	 */
	public static boolean downloadFile(String url, String sfn, String tmp)
			throws IOException {
		String sourceUrl = url
				+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -42,
						new byte[] {}) + sfn;
		Request request = new Request.Builder().url(sourceUrl).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful())
			throw new IOException(
					StringDecoder.decodeSalted((byte) -42, new byte[] {}, new byte[] {}) + response);
		// Rejects the download if the lowercased content type contains either of two decoded
		// markers. A missing content type becomes the text "null" through String.valueOf instead
		// of throwing.
		if (String.valueOf(response.body().contentType()).toLowerCase()
				.contains(StringDecoder
						.decodeSeeded(new byte[] {}, new byte[] {}, (byte) -42))
                || String.valueOf(response.body().contentType()).toLowerCase()
				.contains(StringDecoder
						.decodeSalted((byte) -42, new byte[] {}, new byte[] {})))
			throw new IOException(
					StringDecoder.decodeKeyed(new byte[] {}, (byte) -42, new byte[] {}) +
							sourceUrl);
		InputStream in = response.body().byteStream();
		FileOutputStream fo = new FileOutputStream(tmp);
		int count = 0;
		byte[] buffers = new byte[2048];
		// Copies in 2048-byte chunks and stops once read returns 0 or -1.
		while ((count = in.read(buffers, 0, 2048)) > 0) {
			fo.write(buffers, 0, count);
		}
		fo.close();
		in.close();
		return true;
	}

	/**
	 * The call is queued with DefaultCallback, so the caller gets no result back.
	 */
	public static void enqueueQuietly(Request request) {
		client.newCall(request).enqueue(new DefaultCallback());
	}

	
}
