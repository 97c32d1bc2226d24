/*
 * Emits trace messages through LogManager under one class-wide tag, which is decoded once when the
 * class loads. The support check writes a trace entry and then reports false.
 */
package logging;

import android.app.Activity;
import crypto.StringDecoder;
import jalvaDex.stackEfficient.filetype.LogManager;

public class ActivityLogger {
    private static final String logTag = StringDecoder.decodeAES(new byte[]{}, new byte[]{}, (byte)-52);

    public static void logActivity(Activity activity) {
        LogManager.trace(logTag, StringDecoder.decodeXOR((byte)-52, new byte[]{}, new byte[]{}));
    }

    public static boolean isSupported() {
        LogManager.trace(logTag, StringDecoder.decodeRC4(new byte[]{}, (byte)-52, new byte[]{}));
        // No input or state affects this result.
        return false;
    }
}
