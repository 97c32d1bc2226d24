/*
 * Wraps another RequestBody so that its bytes pass through a ProgressSink on their way out, which
 * reports progress to a listener. Length and content type come from the wrapped body unchanged.
 */
package jalvaDex.robPeDot.constantPrin.image.core.upload;

import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.IOException;

import okio.Sink;
import okio.Okio;
import okio.BufferedSink;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {

    private BufferedSink bufferedSink;

    private final RequestBody upstream;
     final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody upstream, ProgressListener progressListener) {
        this.upstream = upstream;
        this.progressListener = progressListener;
        
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this,sink);
    }

    @Override
    public long contentLength() throws IOException {
        return upstream.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // each write (a retry or redirect writes again) goes to the sink it is given
        bufferedSink = Okio.buffer(wrapSink(sink));
        upstream.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the ProgressSink before returning, so
        // the final progress call counts every byte.
        bufferedSink.flush();
    }

    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }
}
