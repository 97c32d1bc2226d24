package jalvaDex.stackEfficient.http;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** HttpHelper.enqueueQuietly's callback: nobody waits for the answer, so it is only logged and closed. */
class DefaultCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.info("HttpHelper", call.request().url() + " " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.debug("HttpHelper", call.request().url() + " " + response.code());
        response.close();
    }
}
