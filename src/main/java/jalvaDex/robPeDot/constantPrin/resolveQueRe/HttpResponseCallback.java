/*
 * Handles the result of an OkHttp call made for a RetryHandler, writing log lines tagged with the
 * time the attempt started. It asks the owner to schedule a retry in three cases: a transport
 * failure, a status outside 200–299, or a body that owner.parseResponse rejects. A successful
 * response that parses returns without further action here.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {
    final RetryHandler owner;
    /**
     * Used only to label this attempt's log lines so that lines from the same request can be
     * matched; no duration is computed from it.
     */
    final long startTime;

    HttpResponseCallback(RetryHandler retryHandler, long time) {
        this.owner = retryHandler;
        this.startTime = time;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A null exception message is logged as an empty string rather than the text "null".
        AppLogger.trace(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + (e.getMessage() == null ? "" : e.getMessage()));
        AppLogger.trace(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + call.toString());
        // Any IOException, including a timeout, goes straight to a retry; no limit on attempts is
        // applied in this class.
        this.owner.scheduleRetry();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body stream can be read only once, so it is read here into one string that is reused
        // for logging and parsing; error bodies are therefore logged too.
        String body = response.body().string();
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + response.code());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + response.message());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + body);
        // For example, a 503 retries without parsing, while a 200 whose body makes parseResponse
        // return false also retries.
        if (!response.isSuccessful()) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + response.code());
            this.owner.scheduleRetry();
        } else if (!this.owner.parseResponse(body)) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + startTime + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + response.code());
            this.owner.scheduleRetry();
        }
    }
}
