/*
 * A background thread that sends one analytics report once the tracker can supply an OAID, and
 * otherwise schedules a further attempt. With an OAID, it fills the tracker's static report id and
 * counter on first use and then calls sendReport. Without one, it increments the tracker's shared
 * sendCount. Until that count passes three, it posts a FlushTask wrapping this thread to the main
 * looper 200 ms later.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import crypto.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jalvaDex.stackEfficient.filetype.AppLogger;

class RetryLoaderThread extends Thread {
    final AnalyticsTracker trackingManager;
    final Context appContext;

    RetryLoaderThread(AnalyticsTracker tracker, Context context) {
        this.trackingManager = tracker;
        this.appContext = context;
    }

    @Override
    public void run() {
        String oaid = this.trackingManager.getOaidOrNull(this.appContext);
        if (oaid != null) {
            String eventName = StringDecoder.decodeKeyed(new byte[]{}, (byte) 7, new byte[]{});
            // Zero means unset: the first report stores the current time in milliseconds and the
            // session duration, and later reports reuse those same static values.
            if (AnalyticsTracker.lastReportId == 0) {
                AnalyticsTracker.lastReportId = System.currentTimeMillis();
            }
            if (AnalyticsTracker.requestCounter == 0) {
                AnalyticsTracker.requestCounter = this.trackingManager.getSessionDuration();
            }

            AnalyticsTracker tracker = this.trackingManager;
            tracker.sendReport(this.appContext, eventName, oaid, true, tracker.sendMode, 0, "" + AnalyticsTracker.lastReportId,
                    "" + AnalyticsTracker.requestCounter, AnalyticsTracker.eventCounter);
        } else {
            // The count lives on the shared tracker, so it keeps growing across attempts: counts
            // 1, 2 and 3 lead to a repost, and count 4 stops the retries.
            this.trackingManager.sendCount++;
            AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) 7, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 7) + this.trackingManager.sendCount);
            // Give up after three attempts, otherwise try again shortly on the main thread
            if (this.trackingManager.sendCount > 3) {
                AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) 7, new byte[]{}), StringDecoder.decodeSalted((byte) 7, new byte[]{}, new byte[]{}) + this.trackingManager.sendCount);
            } else {
                (new Handler(Looper.getMainLooper())).postDelayed(new FlushTask(this), 200);
            }
        }
    }
}
