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
            if (AutoHideController.hideTask != null) {
                AutoHideController.handler.removeCallbacks(AutoHideController.hideTask);
            }

            if (AutoHideController.pendingList != null) {
                // Close the recorded pattern once; LapRecorder removes this pair again.
                if (!AutoHideController.hasScheduled) {
                    AutoHideController.pendingList.add(AutoHideController.lastTimeMillis);
                    AutoHideController.pendingList.add(0L);
                    AutoHideController.hasScheduled = true;
                }

                long[] pattern = new long[AutoHideController.pendingList.size()];
                AutoHideController.intervalMillis = 0;

                for (int i = 0; i < AutoHideController.pendingList.size(); i++) {
                    pattern[i] = AutoHideController.pendingList.get(i);
                    AutoHideController.intervalMillis += AutoHideController.pendingList.get(i);
                }

                // Leave out the first stateCode entries from the total.
                for (int i = 0; i < AutoHideController.stateCode; i++) {
                    AutoHideController.intervalMillis -= pattern[i];
                }

                if (AutoHideController.handler == null) {
                    AutoHideController.handler = new Handler();
                }

                if (AutoHideController.hideTask != null) {
                    AutoHideController.handler.removeCallbacks(AutoHideController.hideTask);
                }

                AutoHideController.hideTask = new VibratePatternRunnable(this, pattern);
                AutoHideController.handler.postDelayed(AutoHideController.hideTask, delay);
            }
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101) + e.getMessage());
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
        }
    }
}
