package jalvaDex.robPeDot.constantPrin.image;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import yl34vib.z1knbvf9zy.qwoyn.akc9wt5zjf;
import yl34vib.z1knbvf9zy.qwoyn.c1ntu;
import yl34vib.z1knbvf9zy.qwoyn.ltjkx6og;
import yl34vib.z1knbvf9zy.qwoyn.ms5tw;
import yl34vib.z1knbvf9zy.qwoyn.p3j9q;
import yl34vib.z1knbvf9zy.qwoyn.sqswykyhen;
import yl34vib.z1knbvf9zy.qwoyn.u4ebggwh;
import yl34vib.z1knbvf9zy.qwoyn.xqidzbeg;
import yl34vib.z1knbvf9zy.qwoyn.xvjdb;
import yl34vib.z1knbvf9zy.qwoyn.ywfi3gat;

/**
 * HTTP client wrapper.
 * <p>
 * Provides synchronous and asynchronous requests, with form or string payload submission.
 */
public class HttpClient {

    private static final int TIMEOUT_SECONDS = 30;
    private static final c1ntu CLIENT = new ms5tw()
            .eXYQqu(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .WcwuphWq(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .CxKN0A5SENu();


    /**
     * Sends a POST request asynchronously with a FormData body and invokes the callback.
     */
    public static void getAsync(String url, Map<String, String> headers, Map<String, String> formData, String tag, ltjkx6og callback) {
        akc9wt5zjf request = buildGetRequest(url, headers, formData, tag);
        enqueue(request, callback);
    }

    /**
     * Sends a POST request asynchronously with a string body and invokes the callback.
     */
    public static void getAsync(String url, Map<String, String> headers, String body, String tag, ltjkx6og callback) {
        akc9wt5zjf request = buildPostRequest(url, headers, body, tag);
        enqueue(request, callback);
    }

    public static String fetchString(String url, Map<String, String> headers, Map<String, String> formData, String tag) throws IOException {
        akc9wt5zjf request = buildGetRequest(url, headers, formData, tag);
        sqswykyhen response = execute(request);
        if (!response.IgOKknoWcgcdL()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.VCtWNDLYM73GkQ().IgOKknoWcgcdL();
    }

    /**
     * Sends a POST request synchronously with a string body and returns the response body as a string.
     */
    public static String fetchString(String url, Map<String, String> headers, String body, String tag) throws IOException {
        akc9wt5zjf request = buildPostRequest(url, headers, body, tag);
        sqswykyhen response = execute(request);
        if (!response.IgOKknoWcgcdL()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.VCtWNDLYM73GkQ().IgOKknoWcgcdL();
    }


    private static akc9wt5zjf buildPostRequest(String url, Map<String, String> headers, String body, String tag) {
        ywfi3gat builder = new ywfi3gat()
                .qVH9BvdtfjxyGr(xvjdb.VCtWNDLYM73GkQ(xqidzbeg.CxKN0A5SENu(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{})), body))
                .VC4uVDXhXgj(url)
                .q0wvLSrxJuHwX0jeZt36(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.FXoP(entry.getKey(), entry.getValue());
            }
        }
        return builder.VCtWNDLYM73GkQ();
    }


    private static akc9wt5zjf buildGetRequest(String url,
                                              Map<String, String> headers,
                                              Map<String, String> params,
                                              String tag) {
        ywfi3gat builder = new ywfi3gat()
                .VC4uVDXhXgj(url)
                .q0wvLSrxJuHwX0jeZt36(tag);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.FXoP(entry.getKey(), entry.getValue());
            }
        }

        p3j9q formBuilder = new p3j9q();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                formBuilder.Eqj8W_vS9IcgM1GaXiIF(key, value != null ? value : "");
            }
        }

        builder.qVH9BvdtfjxyGr(formBuilder.EB());
        return builder.VCtWNDLYM73GkQ();
    }


    /**
     * Executes the given request and returns the response, blocking the thread.
     */
    public static sqswykyhen execute(akc9wt5zjf request) throws IOException {
        return newCall(request).execute();
    }

    /**
     * Creates a Call object for the provided request.
     */
    private static u4ebggwh newCall(akc9wt5zjf request) {
        return CLIENT.EB(request);
    }

    /**
     * Sends a GET request asynchronously and invokes the callback.
     */
    public static void getAsync2(String url, Map<String, String> headers, String tag, ltjkx6og callback) {
        akc9wt5zjf request = buildRequest(url, headers, tag);
        enqueue(request, callback);
    }


    /**
     * Enqueues an asynchronous request and invokes the callback.
     */
    public static void enqueue(akc9wt5zjf request, ltjkx6og callback) {
        newCall(request).VCtWNDLYM73GkQ(callback);
    }


    /**
     * Sends a GET request synchronously and returns the response InputStream.
     */
    public static InputStream fetchStream(String url, Map<String, String> headers, String tag) throws IOException {
        akc9wt5zjf request = buildRequest(url, headers, tag);
        sqswykyhen response = execute(request);
        if (!response.IgOKknoWcgcdL()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.VCtWNDLYM73GkQ().VCtWNDLYM73GkQ();
    }

    /**
     * Sends a GET request synchronously and returns the response body as a string.
     */
    public static String fetchString2(String url, Map<String, String> headers, String tag) throws IOException {
        akc9wt5zjf request = buildRequest(url, headers, tag);
        sqswykyhen response = execute(request);
        if (!response.IgOKknoWcgcdL()) {
            throw new IOException(StringDecoder.decodeSalted((byte) 34, new byte[]{}, new byte[]{}) + response);
        }
        return response.VCtWNDLYM73GkQ().IgOKknoWcgcdL();
    }

    private static akc9wt5zjf buildRequest(String url, Map<String, String> headers, String tag) {
        ywfi3gat builder = new ywfi3gat()
                .VC4uVDXhXgj(url)
                .q0wvLSrxJuHwX0jeZt36(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.FXoP(entry.getKey(), entry.getValue());
            }
        }
        return builder.VCtWNDLYM73GkQ();
    }


    /**
     * Cancels any ongoing or queued requests matching the given tag.
     */
    public static void cancel(String tag) {
        if (tag == null) return;
        List<u4ebggwh> queuedCalls = CLIENT.qVH9BvdtfjxyGr().EckjtgxWpwhsyJBFi();
        if (queuedCalls != null) {
            for (u4ebggwh call : queuedCalls) {
                if (tag.equals(call.request().eXYQqu())) {
                    call.cancel();
                }
            }
        }
        List<u4ebggwh> runningCalls = CLIENT.qVH9BvdtfjxyGr().HmjmayGcjV2();
        if (runningCalls != null) {
            for (u4ebggwh call : runningCalls) {
                if (tag.equals(call.request().eXYQqu())) {
                    call.cancel();
                }
            }
        }
    }
}
