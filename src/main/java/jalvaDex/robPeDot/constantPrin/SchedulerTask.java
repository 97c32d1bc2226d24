/*
 * Builds a long[] pattern from registerProcedure.pendingList and posts a VibratePatternRunnable
 * for it on the shared handler after delay milliseconds, replacing any hideTask already posted. A
 * closing pair (lastTimeMillis, 0) is appended once and flagged with hasScheduled so LapRecorder
 * can strip it. The entries are summed into intervalMillis, minus the first stateCode entries. A
 * null pendingList posts nothing but still cancels the pending hideTask.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Handler;

import jalvaDex.stackEfficient.filetype.AppLogger;

class SchedulerTask implements Runnable {
    final Activity activity;
    final boolean repeat;
    final long delay;

    SchedulerTask(Activity act, boolean r, long d) {
        activity = act;
        repeat = r;
        delay = d;
    }

    @Override
    public void run() {
        try {
            if (registerProcedure.hideTask != null) {
                registerProcedure.handler.removeCallbacks(registerProcedure.hideTask);
            }

            if (registerProcedure.pendingList != null) {
                // Close the recorded pattern once; LapRecorder removes this pair again.
                if (!registerProcedure.hasScheduled) {
                    registerProcedure.pendingList.add(registerProcedure.lastTimeMillis);
                    registerProcedure.pendingList.add(0L);
                    registerProcedure.hasScheduled = true;
                }

                long[] pattern = new long[registerProcedure.pendingList.size()];
                // With [0, 300, 500, 200, 100, 0] the sum is 1100; a stateCode of 2 subtracts 0
                // and 300, leaving 800.
                registerProcedure.intervalMillis = 0;

                for (int i = 0; i < registerProcedure.pendingList.size(); i++) {
                    pattern[i] = registerProcedure.pendingList.get(i);
                    registerProcedure.intervalMillis += registerProcedure.pendingList.get(i);
                }

                // Leave out the first stateCode entries from the total.
                for (int i = 0; i < registerProcedure.stateCode; i++) {
                    registerProcedure.intervalMillis -= pattern[i];
                }

                if (registerProcedure.handler == null) {
                    // new Handler() binds to the calling thread's Looper, so the first run must
                    // happen on a thread that has one.
                    registerProcedure.handler = new Handler();
                }

                if (registerProcedure.hideTask != null) {
                    registerProcedure.handler.removeCallbacks(registerProcedure.hideTask);
                }

                // Passing this lets the runnable read the activity and repeat fields.
                registerProcedure.hideTask = new VibratePatternRunnable(this, pattern);
                registerProcedure.handler.postDelayed(registerProcedure.hideTask, delay);
            }
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101) + e.getMessage());
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
        }
    }
}
