/*
 * Session hooks where the context and source are stored, but start, logEvent, stop and refresh do
 * nothing. isSupported always answers false and isEnabled always answers true, whatever the
 * arguments.
 */
package jalvaDex.robPeDot.constantPrin.routineEquivalentPr;

import crypto.StringDecoder;

import android.content.Context;

/**
 * Session hooks; every operation is a no-op.
 */
public class MonitorSession {
    private static final String logTag = StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 5);

    private Context appContext;
    private String sourceName;

    public MonitorSession(Context context, String source) {
        this.appContext = context;
        this.sourceName = source;
    }

    /**
     * Ignores the context, so NetworkMonitor.checkSupported is always false.
     */
    public static boolean isSupported(Context context) {
        return false;
    }

    public void start() {
    }

    public void logEvent(String payload) {
    }

    public void stop() {
    }

    public boolean isEnabled() {
        return true;
    }

    public void refresh() {
    }
}
