/*
 * Plays a vibration pattern for the activity of a SchedulerTask, first cancelling any vibration in
 * progress. It plays only while registerProcedure.stateCode is not -1 and records the start time
 * in registerProcedure.startMillis. Otherwise it resets intervalMillis to zero.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.os.Vibrator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class VibratePatternRunnable implements Runnable {

    final SchedulerTask schedulerTask;
    final long[] vibrationPattern;

    VibratePatternRunnable(SchedulerTask schedulerTask, long[] vibrationPattern) {
        this.schedulerTask = schedulerTask;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) schedulerTask.activity.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 65));
            vibrator.cancel();
            if (registerProcedure.stateCode != -1) {
                // A repeat index of 0 loops the whole pattern until it is cancelled, and -1 plays
                // it once. For example, {0, 200, 100} with repeat set buzzes 200 ms, pauses 100
                // ms, and repeats.
                vibrator.vibrate(vibrationPattern, schedulerTask.repeat ? 0 : -1);
                registerProcedure.startMillis = System.currentTimeMillis();
            } else
                registerProcedure.intervalMillis = 0;
        } catch (final NullPointerException exception) {
            // A null vibrator service surfaces as a NullPointerException and is only logged.
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 65), exception.getMessage());
        }
    }

}
