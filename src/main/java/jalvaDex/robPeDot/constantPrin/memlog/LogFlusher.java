/*
 * Background thread that, every 500 ms while MemoryLogger is running and writing is enabled, joins
 * all queued memory records into one string, empties the shared queue and passes the text to
 * MemoryLogger.writeLog for its activity.
 */
package jalvaDex.robPeDot.constantPrin.memlog;

import android.app.Activity;

import jalvaDex.stackEfficient.filetype.AppLogger;

class LogFlusher extends Thread {
    final Activity activity;

    LogFlusher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final long slp = 500L;
        // Both flags are read on every pass, so stop() or a false writeEnabled ends the loop after
        // the current sleep.
        while (MemoryLogger.isRunning() && MemoryLogger.writeEnabled) {
            try {
                if(MemoryLogger.pendingRecords != null && MemoryLogger.pendingRecords.size() > 0) {
                    String content = "";
                    for (String temp : MemoryLogger.pendingRecords) {
                        content = content + temp;
                    }
                    MemoryLogger.pendingRecords.clear();
                    MemoryLogger.writeLog(activity, content);
                }
                Thread.sleep(slp);
            } catch (Exception e) {
                AppLogger.info(MemoryLogger.TAG, e.getMessage());
                MemoryLogger.running = true;
            }
        }
    }
}
