/*
 * Passes each string pair it receives through StringPairCallback to
 * Analytics.creationPerformanceMi, unchanged and in the same order.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import valraRex.loopInstantiatedDispatch.rangeInte.StringPairCallback;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;

public class LogSink implements StringPairCallback {

    @Override
    public void onStringPair(String a, String b) {
        Analytics.creationPerformanceMi(a, b);
    }
}
