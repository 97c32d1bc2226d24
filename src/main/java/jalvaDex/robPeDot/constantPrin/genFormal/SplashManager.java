/*
 * Static entry points that show or close a shared splash view. Each one gets the current activity
 * through registerProcedure and, when there is one, queues the work on that activity's UI thread.
 * With no activity the request is dropped; close still writes its log line first.
 */
package jalvaDex.robPeDot.constantPrin.genFormal;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.robPeDot.constantPrin.imagepreview.SplashAdView;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class SplashManager {
    /**
     * Shared by InitTask and CloseTask; stays null until the first InitTask run.
     */
    static SplashAdView instance;
    private static final String TAG = "paInstanceConfiguration";

    public static void close() {
        AppLogger.error(StringDecoder.decodeLeadingKey((byte) 87, new byte[]{},
                new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{},
                new byte[]{}, (byte) 87));
        Activity activity = registerProcedure.getActivity();

        if (activity != null) {
            activity.runOnUiThread(new CloseTask(activity));
        }
    }


    public static void init() {
        Activity activity = registerProcedure.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new InitTask(activity));
        }
    }

}
