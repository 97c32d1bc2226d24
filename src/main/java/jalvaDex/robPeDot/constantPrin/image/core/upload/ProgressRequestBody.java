package jalvaDex.robPeDot.constantPrin.image.core.upload;

import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.IOException;

import yl34vib.z1knbvf9zy.oma2ehk.iupfiwf1;
import yl34vib.z1knbvf9zy.oma2ehk.srl63vo;
import yl34vib.z1knbvf9zy.oma2ehk.twgfcbo;
import yl34vib.z1knbvf9zy.qwoyn.xqidzbeg;
import yl34vib.z1knbvf9zy.qwoyn.xvjdb;

public class ProgressRequestBody extends xvjdb {

    private twgfcbo bufferedSink;

    private final xvjdb upstream;
     final ProgressListener progressListener;

    public ProgressRequestBody(xvjdb upstream, ProgressListener progressListener) {
        this.upstream = upstream;
        this.progressListener = progressListener;
        
    }

    private iupfiwf1 wrapSink(iupfiwf1 sink) {
        return new ProgressSink(this,sink);
    }

    @Override
    public long cq9zys() throws IOException {
        return upstream.cq9zys();
    }

    @Override
    public void oo4tzelzc(twgfcbo sink) throws IOException {
        if (bufferedSink == null) {
            bufferedSink = srl63vo.EB(wrapSink(sink));
        }
        upstream.oo4tzelzc(bufferedSink);
        bufferedSink.flush();
    }

    @Override
    public xqidzbeg p8odjvsn() {
        return upstream.p8odjvsn();
    }
}
