/*
 * Builds three kinds of request: a POST with a string body, a POST with a form-encoded body, and a
 * plain GET. The fetch methods run a request on the calling thread, turn any non-2xx status into
 * an IOException, and return the body as a string or stream. The async methods hand the request to
 * OkHttp's dispatcher with a callback. Every request carries the caller's tag, which cancel later
 * matches against the dispatcher's queued and running calls.
 */
package jalvaDex.robPeDot.constantPrin.image;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * HTTP client wrapper.
 * <p>
 * Provides synchronous and asynchronous requests, with form or string payload submission.
 */
public class HttpClient {

    private static final int TIMEOUT_SECONDS = 30;
    /**
     * One static client with 30-second connect and read timeouts serves all requests, so they
     * share one dispatcher and connection pool, which cancel searches.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();


    /**
     * Sends a POST request asynchronously with a FormData body and invokes the callback.
     */
    public static void getAsync(String url, Map<String, String> headers, Map<String, String> formData, String tag, Callback callback) {
        // formData is sent as a form-encoded POST body, and OkHttp calls the callback on a
        // background thread, not the caller's.
        Request request = buildGetRequest(url, headers, formData, tag);
        enqueue(request, callback);
    }

    /**
     * Sends a POST request asynchronously with a string body and invokes the callback.
     */
    public static void getAsync(String url, Map<String, String> headers, String body, String tag, Callback callback) {
        Request request = buildPostRequest(url, headers, body, tag);
        enqueue(request, callback);
    }

    /**
     * Blocks the caller while posting formData as a form body; a 2xx reply is read fully into
     * memory as a String, and anything else becomes an IOException.
     */
    public static String fetchString(String url, Map<String, String> headers, Map<String, String> formData, String tag) throws IOException {
        Request request = buildGetRequest(url, headers, formData, tag);
        Response response = execute(request);
        // isSuccessful holds only for codes 200 to 299, so a 404 or 500 reply throws, with the
        // response's summary appended to the message.
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }

    /**
     * Sends a POST request synchronously with a string body and returns the response body as a string.
     */
    public static String fetchString(String url, Map<String, String> headers, String body, String tag) throws IOException {
        Request request = buildPostRequest(url, headers, body, tag);
        Response response = execute(request);
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }


    /**
     * Sets method, body, URL and tag before the headers; headers may be null, in which case none
     * are added, and header() replaces any earlier value for the same name.
     */
    private static Request buildPostRequest(String url, Map<String, String> headers, String body, String tag) {
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(MediaType.parse(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{})), body))
                .url(url)
                .tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }


    /**
     * Always builds a POST: the params map becomes a form-encoded body, and null or empty params
     * still yield an empty form body.
     */
    private static Request buildGetRequest(String url,
                                              Map<String, String> headers,
                                              Map<String, String> params,
                                              String tag) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(tag);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Null values are sent as empty strings, so {id=null} posts id= instead of
                // failing.
                formBuilder.add(key, value != null ? value : "");
            }
        }

        builder.post(formBuilder.build());
        return builder.build();
    }


    /**
     * Executes the given request and returns the response, blocking the thread.
     */
    public static Response execute(Request request) throws IOException {
        // The caller owns the returned Response and must close its body; this blocks until the
        // reply headers arrive or a timeout fires.
        return newCall(request).execute();
    }

    /**
     * Creates a Call object for the provided request.
     */
    private static Call newCall(Request request) {
        return CLIENT.newCall(request);
    }

    /**
     * Sends a GET request asynchronously and invokes the callback.
     */
    public static void getAsync2(String url, Map<String, String> headers, String tag, Callback callback) {
        Request request = buildRequest(url, headers, tag);
        enqueue(request, callback);
    }


    /**
     * Enqueues an asynchronous request and invokes the callback.
     */
    public static void enqueue(Request request, Callback callback) {
        // Returns at once; the dispatcher later calls onResponse or onFailure, including when the
        // call is cancelled by tag.
        newCall(request).enqueue(callback);
    }


    /**
     * Sends a GET request synchronously and returns the response InputStream.
     */
    public static InputStream fetchStream(String url, Map<String, String> headers, String tag) throws IOException {
        // The stream is left open for the caller, who must close it to release the connection; the
        // body is not buffered into memory.
        Request request = buildRequest(url, headers, tag);
        Response response = execute(request);
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().byteStream();
    }

    /**
     * Sends a GET request synchronously and returns the response body as a string.
     */
    public static String fetchString2(String url, Map<String, String> headers, String tag) throws IOException {
        Request request = buildRequest(url, headers, tag);
        Response response = execute(request);
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.body().string();
    }

    /**
     * No method is set, so the builder's default GET is used.
     */
    private static Request buildRequest(String url, Map<String, String> headers, String tag) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }


    /**
     * Cancels any ongoing or queued requests matching the given tag.
     */
    public static void cancel(String tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        // Queued calls are cancelled before running ones. Both are matched with equals, so every
        // request built with an equal tag string is stopped, such as two fetches tagged "img".
        List<Call> queuedCalls = CLIENT.dispatcher().queuedCalls();
        if (queuedCalls != null) {
            for (Call call : queuedCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        // Running calls include synchronous ones started through execute, so a blocked fetch can
        // also be cancelled and then throws an IOException.
        List<Call> runningCalls = CLIENT.dispatcher().runningCalls();
        if (runningCalls != null) {
            for (Call call : runningCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
