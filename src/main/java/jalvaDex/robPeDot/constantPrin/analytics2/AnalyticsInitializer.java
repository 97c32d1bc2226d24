/*
 * Calling init loads the GameAnalyticsTracker singleton, whose constructor registers it with
 * LifecycleDispatcher.
 */
package jalvaDex.robPeDot.constantPrin.analytics2;

import crypto.StringDecoder;

public class AnalyticsInitializer {
    private static final String TAG = StringDecoder.decodeSalted((byte)0xfe, new byte[]{}, new byte[]{});

    public static void init(){
        GameAnalyticsTracker.getInstance();
    }
}
