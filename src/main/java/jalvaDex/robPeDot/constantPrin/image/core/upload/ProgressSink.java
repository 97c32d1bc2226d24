/*
 * Forwards each write to the wrapped sink, then reports the running byte count and the owner's
 * total length to the owner's listener.
 */
package jalvaDex.robPeDot.constantPrin.image.core.upload;

import java.io.IOException;

import okio.Sink;
import okio.ForwardingSink;
import okio.Buffer;

class ProgressSink extends ForwardingSink {

    final ProgressRequestBody owner;
    long contentLength = 0;
    long bytesWritten = 0;

    ProgressSink(ProgressRequestBody owner, Sink sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The total is fetched on the first write and again on any later write while it still
        // reads 0.
        if (contentLength == 0) {
            contentLength = owner.contentLength();
        }
        bytesWritten += byteCount;
        owner.progressListener.onProgress(bytesWritten, contentLength);
    }
}
