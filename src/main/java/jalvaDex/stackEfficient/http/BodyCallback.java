/*
 * Adapts an OkHttp Callback to a ResultListener. A transport failure reports code -1 with the
 * exception message. A successful response is read fully as text, turned into bytes with the
 * platform default charset, and rebuilt with a charset name from StringDecoder before onSuccess.
 * An unsuccessful response reports its HTTP code and message, then is closed.
 */
package jalvaDex.stackEfficient.http;

import crypto.StringDecoder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class BodyCallback implements Callback {
    final ResultListener listener;

    BodyCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // -1 stands for a failure that has no HTTP status, such as a connection or I/O error.
        listener.onFailure(-1, e.getMessage());

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // ResponseBody.string() reads the whole body into memory and closes it, so this branch
            // needs no explicit close.
            byte[] bytes = response.body().string().getBytes();
            String body = new String(bytes,StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}));
            listener.onSuccess(body);
        } else {
            listener.onFailure(response.code(), response.message());
            response.close();
        }
    }
}
