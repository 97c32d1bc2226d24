/*
 * Appends a start/end pair to the shared registerProcedure.pendingList, which SchedulerTask copies
 * into a long[] pattern. The list is created on first use. Any exception is caught and logged.
 */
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
            // The ints are widened to long so that they box to Long for the List<Long>.
            long start = startTime;
            long end = endTime;

            if (registerProcedure.pendingList == null) {
                registerProcedure.pendingList = new ArrayList<>();
            }

            // Drop the closing pair that SchedulerTask appended before recording a new pair.
            if (registerProcedure.hasScheduled) {
                registerProcedure.pendingList.remove(registerProcedure.pendingList.size() - 1);
                registerProcedure.pendingList.remove(registerProcedure.pendingList.size() - 1);
                registerProcedure.hasScheduled = false;
            }

            // For example, LapRecorder(100, 300) on an empty list sets lastTimeMillis to 100 and
            // gives [0, 300]. A following (500, 200) gives [0, 300, 500, 200].
            if (registerProcedure.pendingList.size() == 0) {
                registerProcedure.lastTimeMillis = start;
                registerProcedure.pendingList.add(0L);
            } else {
                registerProcedure.pendingList.add(start);
            }

            registerProcedure.pendingList.add(end);
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17),
                    StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17) + e.getMessage());
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17), e.getMessage());
        }
    }
}
