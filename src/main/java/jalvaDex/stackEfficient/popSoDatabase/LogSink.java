package jalvaDex.stackEfficient.popSoDatabase;

import valraRex.loopInstantiatedDispatch.rangeInte.StringPairCallback;

import sdk.analytics.events.EventRecorder;

public class LogSink implements StringPairCallback {

    @Override
    public void onStringPair(String a, String b) {
        EventRecorder.record(a, b);
    }
}
