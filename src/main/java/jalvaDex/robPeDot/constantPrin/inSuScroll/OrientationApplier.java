/*
 * Runnable that forces an orientation choice. OrientationManager.requestOrientation posts it to
 * the UI thread. It stores the choice as the active override, so isOrientationLocked returns it
 * from then on, passes the choice to the sensor listener, and then requests the matching screen
 * orientation.
 */
package jalvaDex.robPeDot.constantPrin.inSuScroll;

import crypto.StringDecoder;

import android.app.Activity;
import android.view.WindowManager;

import jalvaDex.stackEfficient.filetype.AppLogger;

class OrientationApplier implements Runnable {

    final boolean reverse;
    final Activity activity;

    OrientationApplier(boolean reverse, Activity activity) {
        this.reverse = reverse;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once overrideActive is set, isOrientationLocked returns overrideValue and no longer
        // reads the manifest.
        OrientationManager.overrideActive = true;
        OrientationManager.overrideValue = reverse;

        if(OrientationManager.orientationListener != null)
            OrientationManager.orientationListener.setReversed(reverse); // Update the flag sent from onSensorChanged()

        // Before leaving a landscape orientation, the current display rotation is saved. A later
        // locked applyOrientation uses it to pick landscape for ROTATION_0 or ROTATION_90 and
        // reverse landscape otherwise.
        if (!reverse && OrientationManager.isRotatable(activity.getRequestedOrientation())) {
            OrientationManager.lastRotation = ((WindowManager) activity.getSystemService(StringDecoder.decodeKeyed(new byte[]{}, (byte)-65, new byte[]{}))).getDefaultDisplay().getRotation();

            AppLogger.info(OrientationManager.LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte)-65, new byte[]{}) + OrientationManager.lastRotation);
        }

        OrientationManager.applyOrientation(reverse);
    }
}
