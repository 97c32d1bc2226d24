/*
 * callback that receives two strings together through onStringPair.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

public interface StringPairCallback {

    void onStringPair(String firstValue, String secondValue);
}
