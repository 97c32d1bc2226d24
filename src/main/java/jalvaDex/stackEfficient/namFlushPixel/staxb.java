/*
 * Abstract contract for a component that is attached to an activity, can be delayed by
 * milliseconds or dismissed, and reports whether it is ready.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

public abstract class staxb {
    private static String className = "jalvaDex.stackEfficient.namFlushPixel.staxb";

    public abstract void attach(Activity activity);

    public abstract void delay(long delayMillis);

    public abstract void dismiss();

    public abstract boolean isReady();
}
