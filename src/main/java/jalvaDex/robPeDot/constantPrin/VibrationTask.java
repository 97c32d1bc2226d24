package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Vibrator;

import jalvaDex.stackEfficient.filetype.AppLogger;

class VibrationTask implements Runnable {
    final Activity activity;
    final boolean repeat;

    VibrationTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        int i = 0;
        try {
            if (OverlayController.showTask != null) {
                OverlayController.handler.removeCallbacks(OverlayController.showTask);
            }
            if (OverlayController.patternList != null) {
                long[] pattern;
                if (!OverlayController.listbool) {
                    OverlayController.patternList.add(Long.valueOf(OverlayController.PERIOD));
                    OverlayController.patternList.add(Long.valueOf(0));
                    OverlayController.listbool = true;
                }
                pattern = new long[OverlayController.patternList.size()];
                OverlayController.DURATION = 0;
                int index = 0;
                while (index < OverlayController.patternList.size()) {
                    pattern[index] = ((Long) OverlayController.patternList.get(index)).longValue();
                    OverlayController.DURATION = OverlayController.DURATION + ((Long) OverlayController.patternList.get(index)).longValue();
                    index++;
                }
                // Leave out the entries before the current position from the total duration.
                int skipped = 0;
                while (skipped < OverlayController.pos) {
                    OverlayController.DURATION = OverlayController.DURATION - pattern[skipped];
                    skipped++;
                }
                try {
                    Vibrator vibrator = (Vibrator) this.activity.getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101));
                    vibrator.cancel();
                    if (!this.repeat) {
                        i = -1;
                    }
                    vibrator.vibrate(pattern, i);
                } catch (NullPointerException e) {
                    AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
                }
                OverlayController.startMillis = System.currentTimeMillis();
            }
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101) + e.getMessage());
            AppLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 101), e.getMessage());
        }
    }
}
