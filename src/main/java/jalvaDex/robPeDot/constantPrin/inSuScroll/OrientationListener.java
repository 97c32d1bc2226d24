/*
 * Converts accelerometer readings into a whole-degree tilt angle and posts it to a Handler as
 * message 888, together with the current reversed flag. OrientationManager creates it around an
 * OrientationHandler, registers it for accelerometer events and updates the flag through
 * setReversed.
 */
package jalvaDex.robPeDot.constantPrin.inSuScroll;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationListener implements SensorEventListener {

    private static final int PORTRAIT_VALUE = 1;
    private static final int LANDSCAPE_VALUE = 2;
    private static final int UNKNOWN_VALUE = 0;
    private static final String EMPTY = "";

    public static final int NONE_VALUE = -1;

    private Handler handler; // Receives the computed angle as a message
    /**
     * Sent as the message's second argument: 0 when true, 1 when false; OrientationHandler only
     * acts on 0.
     */
    private boolean reversed;

    public OrientationListener(Handler handler) {
        this.handler = handler;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    // Computes the tilt angle in degrees (0..359) from the accelerometer,
    // or -1 when the device lies too flat to tell
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        float azimuth = -1;

        float invscale1 = (float) (180.0 / Math.PI);
        float tmpaxf = -sensorEvent.values[0];
        float tmpayf = -sensorEvent.values[1];
        float tmpazf = -sensorEvent.values[2];
        // Comparing 4*(x²+y²) with z² avoids a square root: the angle is computed only when the
        // horizontal part is at least half of z. Example: values [0, 0, 9.8] give 0 < 96.04, so -1
        // is sent.
        float magnsq1 = ((tmpaxf * tmpaxf) + (tmpayf * tmpayf)) * 4;

        if (magnsq1 >= (tmpazf * tmpazf)) {
            // Example: values [-9.8, 0, 0] negate to x=9.8 and y=0, and atan2(0, 9.8) is 0°, so
            // tmp=90; values [0, 9.8, 0] give atan2(9.8, 0)=90°, so tmp=0. The loops fold negative
            // results into 0..359.
            float tmp = 90 - (float) Math.round(invscale1 * (float) Math.atan2(-tmpayf, tmpaxf));
            while (tmp >= 360) {
                tmp = tmp - 360;
            }

            while (tmp < 0) {
                tmp = tmp + 360;
            }

            azimuth = Math.round(tmp);
        }

        if (handler != null) {
            // 888 is the message code OrientationHandler listens for
            handler.obtainMessage(888, ((int) azimuth), reversed ? 0 : 1).sendToTarget();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) { }

}
