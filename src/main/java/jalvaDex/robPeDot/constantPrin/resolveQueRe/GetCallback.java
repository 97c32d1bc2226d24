/*
 * Receives the outcome of an asynchronous OkHttp call and hands failures back to the HttpRetryTask
 * that issued it. Network errors arrive in onFailure and HTTP replies in onResponse. Both log
 * under the request id. A failure or a non-2xx status calls the task's retry with the mode stored
 * on that task and a reason text. A successful status is only logged here.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class GetCallback implements Callback {
    /**
     * The task that issued the request; its retry method and its mode field are read on every
     * failure.
     */
    final HttpRetryTask handler;
    /**
     * Put into every log line, so the lines of one request can be matched up.
     */
    final long requestId;

    GetCallback(HttpRetryTask task, long id) {
        this.handler = task;
        this.requestId = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A null exception message is replaced by an empty string, so the log line does not end in
        // the word null.
        AppLogger.trace(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeSalted((byte) -122, new byte[]{}, new byte[]{}) + (e.getMessage() == null ? "" : e.getMessage()));
        AppLogger.trace(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeSalted((byte) -122, new byte[]{}, new byte[]{}) + call.toString());
        String message = e.getMessage();
        HttpRetryTask task = this.handler;
        // The raw message, which may be null, is passed on as the retry reason, together with the
        // mode already stored on the same task.
        task.retry(task.mode, message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full before the status is checked, because an OkHttp body can be
        // consumed only once; the logged text is the only copy.
        String s = response.body().string();
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + response.code());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + response.message());
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeKeyed(new byte[]{}, (byte) -122, new byte[]{}) + s);
        // isSuccessful is true only for codes 200 to 299, so a 304 or a 404, for example, both
        // lead to a retry.
        if (!response.isSuccessful()) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + StringDecoder.decodeSalted((byte) -122, new byte[]{}, new byte[]{}) + response.code());
            HttpRetryTask task = this.handler;
            // The reason passed on is a fixed prefix followed by the status code; a 503 reply, for
            // example, gives that prefix followed by 503.
            task.retry(task.mode, StringDecoder.decodeKeyed(new byte[]{}, (byte) -122, new byte[]{}) + response.code());
        }
    }
}
