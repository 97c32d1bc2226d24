package jalvaDex.robPeDot.constantPrin.image.core.upload;

import java.io.IOException;

import yl34vib.z1knbvf9zy.oma2ehk.iupfiwf1;
import yl34vib.z1knbvf9zy.oma2ehk.kdttglp;
import yl34vib.z1knbvf9zy.oma2ehk.t0g2z;

class ProgressSink extends kdttglp {

    final ProgressRequestBody owner;
    long contentLength = 0;
    long bytesWritten = 0;

    ProgressSink(ProgressRequestBody owner, iupfiwf1 sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void KfLi40Wr(t0g2z source, long byteCount) throws IOException {
        super.KfLi40Wr(source, byteCount);
        if (contentLength == 0) {
            contentLength = owner.cq9zys();
        }
        bytesWritten += byteCount;
        owner.progressListener.onProgress(bytesWritten, contentLength);
    }
}
