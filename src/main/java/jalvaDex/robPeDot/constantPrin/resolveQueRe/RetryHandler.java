package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import jalvaDex.robPeDot.constantPrin.iterateSpec.RemoteConfigCache;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

// Fetches the remote config (a JSON document) into RemoteConfigCache; HttpResponseCallback hands the body
// to parseResponse() and failures to scheduleRetry(), which fetches again at most three times.
class RetryHandler {
    final String url;
    private int attempts = 0;

    RetryHandler(String url) {
        this.url = url;
    }

    void send() {
        attempts++;
        HttpRetryTask.client.newCall(new Request.Builder().url(url).build())
                .enqueue(new HttpResponseCallback(this, System.currentTimeMillis()));
    }

    void scheduleRetry() {
        if (attempts < 3) {
            send();
        }
    }

    boolean parseResponse(String body) {
        try {
            RemoteConfigCache.setConfigJson(new JSONObject(body));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
