/*
 * Background thread that calls MemoryLogger.recordMemory for its activity every 500 ms while
 * MemoryLogger is running, passing an empty start activity and a fixed stop label; exceptions are
 * logged and the loop goes on.
 */
package jalvaDex.robPeDot.constantPrin.memlog;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.stackEfficient.filetype.AppLogger;

class MemorySampler extends Thread {
    final Activity activity;

    MemorySampler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final long slp = 500L;
        while (MemoryLogger.isRunning()) {
            try {
                MemoryLogger.recordMemory(activity, "",
                        StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 111));
                Thread.sleep(slp);
            } catch (Exception e) {
                AppLogger.info(MemoryLogger.TAG, e.getMessage());
            }
        }
    }
}
