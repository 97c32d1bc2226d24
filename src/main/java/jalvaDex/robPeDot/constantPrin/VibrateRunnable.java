/*
 * Vibrates once for a fixed number of milliseconds using the activity's vibrator service. A null
 * service ends in a logged NullPointerException instead of a crash.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Vibrator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class VibrateRunnable implements Runnable {

    final Activity activity;
    final long vibrationDuration;

    VibrateRunnable(Activity activity, long vibrationDuration) {
        this.activity = activity;
        this.vibrationDuration = vibrationDuration;
    }

    @Override
    public void run() {
        try {
            final Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
            // Unlike the pattern variant, this neither calls cancel first nor reads or updates any
            // registerProcedure state.
            vibrator.vibrate(vibrationDuration);
        } catch (final NullPointerException exception) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17), exception.getMessage());
        }
    }

}
