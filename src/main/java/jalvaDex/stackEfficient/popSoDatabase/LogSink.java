package jalvaDex.stackEfficient.popSoDatabase;

import valraRex.loopInstantiatedDispatch.rangeInte.StringPairCallback;

import jalvaDex.colEntiSi.intFoArchitecture.builEndImmutable;

public class LogSink implements StringPairCallback {

    @Override
    public void onStringPair(String a, String b) {
        builEndImmutable.creationPerformanceMi(a, b);
    }
}
