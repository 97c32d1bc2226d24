/*
 * Posts a file as a multipart form through HttpClient and returns the server's response body as
 * text. Each request is tagged with the key from requestKey, and cancelUpload rebuilds that same
 * key to cancel it, so both calls must see the same key prefix and file path. The body is wrapped
 * in ProgressRequestBody so the listener hears about bytes as they are sent.
 */
package jalvaDex.robPeDot.constantPrin.image.core.upload;

import crypto.StringDecoder;

import android.text.TextUtils;

import jalvaDex.robPeDot.constantPrin.image.HttpClient;
import jalvaDex.robPeDot.constantPrin.image.core.LoadRequest;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Request;

public class HttpUploader extends Uploader {
    /**
     * The key is the request's key prefix followed by the hash code of its file path.
     */
    private String requestKey(LoadRequest request) {
        return request.getKeyPrefix() + request.getFilePath().hashCode();
    }

    @Override
    public void cancelUpload(LoadRequest request) {
        HttpClient.cancel(requestKey(request));
    }

    @Override
    public String upload(LoadRequest request, ProgressListener listener) throws IOException {

        File file = new File(request.getFilePath());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Entries from getHeaders become plain form fields, not HTTP headers; a null or empty map
        // adds none.
        Map<String, String> params = request.getHeaders();
        if (!(params == null || params.isEmpty())) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = request.getContentType();
        if (TextUtils.isEmpty(mimeType)) mimeType = "";
        // The file part gets a header built from decoded strings around the file name, and its
        // body uses the request's content type, or an empty type when none is set.
        builder.addPart(Headers.of(StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte) 0xbc), StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte) 0xbc) + file.getName()+StringDecoder.decodeSalted((byte) 0xbc,new byte[]{},new byte[]{})),
                RequestBody.create(MediaType.parse(mimeType), file));
        MultipartBody formBody = builder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(formBody, listener);
        Response response = HttpClient.execute(new Request.Builder()
                .tag(requestKey(request))
                .url(request.getTag())
                .header(StringDecoder.decodeSalted((byte) 0xbc,new byte[]{},new byte[]{}), mimeType)
                .post(progressRequestBody)
                .build());
        if (response == null) {
            throw new IOException(StringDecoder.decodeKeyed(new byte[]{},(byte) 0xbc,new byte[]{}));
        }
        // A null response or a non-success status becomes an IOException, so only successful
        // bodies are returned.
        if (!response.isSuccessful()) {
            throw new IOException(response.toString());
        }
        return response.body().string();
    }
}
