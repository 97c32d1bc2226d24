package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

class LapRecorder implements Runnable {
    final int startTime;
    final int endTime;

    LapRecorder(int start, int end) {
        startTime = start;
        endTime = end;
    }

    @Override
    public void run() {
        try {
            long start = startTime;
            long end = endTime;

            if (AutoHideController.pendingList == null) {
                AutoHideController.pendingList = new ArrayList<>();
            }

            // Drop the closing pair that SchedulerTask appended before recording a new pair.
            if (AutoHideController.hasScheduled) {
                AutoHideController.pendingList.remove(AutoHideController.pendingList.size() - 1);
                AutoHideController.pendingList.remove(AutoHideController.pendingList.size() - 1);
                AutoHideController.hasScheduled = false;
            }

            if (AutoHideController.pendingList.size() == 0) {
                AutoHideController.lastTimeMillis = start;
                AutoHideController.pendingList.add(0L);
            } else {
                AutoHideController.pendingList.add(start);
            }

            AutoHideController.pendingList.add(end);
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17) + e.getMessage());
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17), e.getMessage());
        }
    }
}
