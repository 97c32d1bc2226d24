/*
 * Sends one GET per send call through the shared client, tagging each call with a new id. When
 * retry is called, the task sends again with the attempt raised by one until the attempt reaches
 * 2.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import jalvaDex.stackEfficient.filetype.AppLogger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// One report GET; GetCallback hands failures back to retry(), which sends again at most three times.
class HttpRetryTask {
    /**
     * One client for all reports (RetryHandler uses it too), so every call shares its connection
     * pool and dispatcher.
     */
    static final OkHttpClient client = new OkHttpClient();
    private static long lastId = 0;
    final HttpUrl url;
    final int mode;
    private int attempt;

    HttpRetryTask(HttpUrl url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    void send(int attempt) {
        this.attempt = attempt;
        // ++lastId gives each enqueued call a fresh id, starting at 1.
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new GetCallback(this, ++lastId));
    }

    void retry(int mode, String reason) {
        // Attempts 0, 1 and 2 are sent; a retry called after attempt 2 only logs the reason.
        if (attempt >= 2) {
            AppLogger.info("HttpRetryTask", "gave up " + url + ": " + reason);
            return;
        }
        send(attempt + 1);
    }
}
