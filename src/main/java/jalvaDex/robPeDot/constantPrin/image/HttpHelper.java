package jalvaDex.robPeDot.constantPrin.image;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;

/**
 * Convenience wrappers around {@link HttpClient} that log failures and return null instead of throwing.
 */
public class HttpHelper {

    private static final String tag = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -107);

    public static void getAsync(String url, Callback callback) {
        HttpClient.getAsync2(url, null, null, callback);
    }

    /**
     * Sends a POST request with a string body asynchronously. The callback is run after the request.
     */
    public static void getAsync2(String url, String body, Callback callback) {
        HttpClient.getAsync(url, null, body, null, callback);
    }


    /**
     * Sends a POST request with a FormData body asynchronously. The callback is run after the request.
     */
    public static void getAsync3(String url, Map<String, String> formData, Callback callback) {
        HttpClient.getAsync(url, null, formData, null, callback);
    }

    /**
     * Sends a GET request synchronously and returns the response stream, or null on failure.
     */
    public static InputStream fetchStream(String url) {
        return fetchStream(url, null, null);
    }


    public static String fetchString(String url, Map<String, String> headers, String body, String tag) {
        try {
            return HttpClient.fetchString(url, headers, body, tag);
        } catch (IOException e) {
            AppLogger.info(HttpHelper.tag, e.getMessage());
            return null;
        }
    }

    public static InputStream fetchStream(String url, Map<String, String> headers, String tag) {
        try {
            return HttpClient.fetchStream(url, headers, tag);
        } catch (IOException e) {
            AppLogger.info(HttpHelper.tag, e.getMessage());
            return null;
        }
    }

    /**
     * Sends a POST request synchronously with a string body.
     */
    public static String fetchString(String url, String body) {
        return fetchString(url, null, body, null);
    }

    public static String fetchString3(String url, Map<String, String> formData) {
        return fetchString3(url, null, formData, null);
    }

    public static String fetchString2(String url) {
        return fetchString2(url, null, null);
    }

    public static String fetchString2(String url, Map<String, String> headers, String tag) {
        try {
            return HttpClient.fetchString2(url, headers, tag);
        } catch (IOException e) {
            AppLogger.info(HttpHelper.tag, e.getMessage());
            return null;
        }
    }

    /**
     * Sends a POST request with a FormData body synchronously and returns the response body, or null on failure.
     */
    public static String fetchString3(String url, Map<String, String> headers, Map<String, String> formData, String tag) {
        try {
            return HttpClient.fetchString(url, headers, formData, tag);
        } catch (IOException e) {
            AppLogger.info(HttpHelper.tag, e.getMessage());
            return null;
        }
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
