/*
 * Turns tilt-angle messages from OrientationListener into screen orientation requests on the
 * activity, with a debounce. A message acts only when its code is 888 and its second argument is
 * 0, which the listener sends while its reversed flag is set. The angle must also stay in one band
 * across messages more than 500 ms apart before the orientation is requested. currentState and
 * lastChangeTime carry the band, and the time it was entered, from one message to the next.
 */
package jalvaDex.robPeDot.constantPrin.inSuScroll;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class OrientationHandler extends Handler {

    /**
     * Minimum time in milliseconds an angle must stay in one band before the orientation is
     * requested.
     */
    private static final int DEBOUNCE_MS = 500;

    private static final int NO_STATE = -1;
    private static final int PORTRAIT_STATE = 0;
    private static final int LANDSCAPE_STATE = 1;

    private static final String TAG = "";

    /**
     * Band seen in the last message; NO_STATE when the angle was outside both bands or -1, or when
     * the listener was not reversed.
     */
    private int currentState = NO_STATE;
    private long lastChangeTime = 0;

    private Activity activity;

    public OrientationHandler(Activity act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message message) {
        // While registerProcedure.running is true, every message is dropped, including other
        // message codes.
        if (registerProcedure.running)
            return;

        if (message.what != 888) {
            super.handleMessage(message);
            return;
        }

        int azimuth = message.arg1;
        int validOrientation = message.arg2;

        // Tilted between 45 and 135 degrees: reverse landscape
        if (validOrientation == 0) {
            // Example: a message at t=0 with angle 90 enters LANDSCAPE_STATE, one at t=300 does
            // nothing, and one at t=600 requests reverse landscape. Each later message does the
            // same while the angle stays in 46..134.
            if (azimuth > 45 && azimuth < 135) {
                // Check debounce for state changes
                if (currentState != LANDSCAPE_STATE) {
                    currentState = LANDSCAPE_STATE;
                    lastChangeTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                    try {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } catch (Exception e) {
                        AppLogger.info(TAG, e.getMessage());
                    }
                }
            } 
            // Tilted between 225 and 315 degrees: landscape
            else if (azimuth > 225 && azimuth < 315) {
                // Check debounce for state changes
                if (currentState != PORTRAIT_STATE) {
                    currentState = PORTRAIT_STATE;
                    lastChangeTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                    try {
                        // The 226..314 band is tracked as PORTRAIT_STATE but requests plain
                        // landscape once the same 500 ms debounce passes.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } catch (Exception e) {
                        AppLogger.info(TAG, e.getMessage());
                    }
                }
            } else {
                // Any other angle, including -1 from a nearly flat device, clears the band, so
                // coming back into a band restarts the debounce.
                if(currentState != NO_STATE) {
                    currentState = NO_STATE;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        } else {
            // When the listener is not reversed (second argument 1), no orientation is requested
            // and the band is cleared.
            if(currentState != NO_STATE) {
                currentState = NO_STATE;
                lastChangeTime = System.currentTimeMillis();
            }
        }

        super.handleMessage(message);
    }

}
