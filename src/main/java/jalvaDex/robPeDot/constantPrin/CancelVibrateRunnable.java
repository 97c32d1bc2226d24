/*
 * Stops vibration for the given activity. It removes the pending registerProcedure.hideTask from
 * the shared handler, cancels the vibrator, and resets registerProcedure.intervalMillis to zero.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Vibrator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class CancelVibrateRunnable implements Runnable {

    final Activity activity;

    CancelVibrateRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (registerProcedure.hideTask != null) registerProcedure.handler.removeCallbacks(registerProcedure.hideTask);
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
            vibrator.cancel();
            // intervalMillis is reset only after cancel succeeds; when the vibrator service is
            // null, the exception is logged and the value stays unchanged.
            registerProcedure.intervalMillis = 0;
        } catch (final NullPointerException exception) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17), exception.getMessage());
        }
    }
}
