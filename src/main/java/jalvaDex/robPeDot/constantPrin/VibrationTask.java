/*
 * Plays a vibration pattern built from registerProcedure.pendingList, after cancelling any
 * scheduled hideTask and any current vibration. On the first run it appends lastTimeMillis and 0
 * to the list. It copies the list into a pattern array while summing it into intervalMillis, then
 * subtracts the entries before stateCode. startMillis is recorded afterwards, and failures are
 * logged and swallowed.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Vibrator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class VibrationTask implements Runnable {
    final Activity activity;
    /**
     * False plays the pattern once (repeat index -1); true loops it from index 0.
     */
    final boolean repeat;

    VibrationTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        int i = 0;
        try {
            // Removes the pending hideTask so it does not fire while the new pattern plays.
            if (registerProcedure.hideTask != null) {
                registerProcedure.handler.removeCallbacks(registerProcedure.hideTask);
            }
            if (registerProcedure.pendingList != null) {
                long[] pattern;
                // hasScheduled makes the two trailing entries go in only once, so later runs reuse
                // the list without growing it.
                if (!registerProcedure.hasScheduled) {
                    registerProcedure.pendingList.add(Long.valueOf(registerProcedure.lastTimeMillis));
                    registerProcedure.pendingList.add(Long.valueOf(0));
                    registerProcedure.hasScheduled = true;
                }
                // Example: list [100, 200] with lastTimeMillis 300 becomes [100, 200, 300, 0], and
                // the loop below gives intervalMillis 600.
                pattern = new long[registerProcedure.pendingList.size()];
                registerProcedure.intervalMillis = 0;
                int index = 0;
                while (index < registerProcedure.pendingList.size()) {
                    pattern[index] = ((Long) registerProcedure.pendingList.get(index)).longValue();
                    registerProcedure.intervalMillis = registerProcedure.intervalMillis + ((Long) registerProcedure.pendingList.get(index)).longValue();
                    index++;
                }
                // Leave out the entries before the current position from the total duration.
                int skipped = 0;
                // In that example, stateCode 1 lowers intervalMillis to 500; a stateCode beyond
                // the pattern length throws, and the outer catch logs it.
                while (skipped < registerProcedure.stateCode) {
                    registerProcedure.intervalMillis = registerProcedure.intervalMillis - pattern[skipped];
                    skipped++;
                }
                try {
                    Vibrator vibrator = (Vibrator) this.activity.getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101));
                    // Cancelling first stops any earlier pattern before the new one starts; the
                    // pattern alternates off and on durations, beginning with a wait.
                    vibrator.cancel();
                    if (!this.repeat) {
                        i = -1;
                    }
                    vibrator.vibrate(pattern, i);
                } catch (NullPointerException e) {
                    AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
                }
                // Set even when vibration failed, as long as the list exists.
                registerProcedure.startMillis = System.currentTimeMillis();
            }
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101) + e.getMessage());
            AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
        }
    }
}
