/*
 * Exposes one native method that takes a JSON string and returns an int.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

public class statOperFor {
    public static native int rawBracketPi(String jsonStr);
}
