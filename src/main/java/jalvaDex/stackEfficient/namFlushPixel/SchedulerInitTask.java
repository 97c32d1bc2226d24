/*
 * Logs an error-level message under AdMediatorBase's tag, then initializes AdShowManager with the
 * activity captured at construction, so that start can be deferred as a Runnable.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.stackEfficient.filetype.AppLogger;

class SchedulerInitTask implements Runnable {
    final Activity activity;
    SchedulerInitTask(Activity activity) { this.activity = activity; }

    @Override
    public void run() {
        AppLogger.error(AdMediatorBase.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 23));
        AdShowManager.initialize(activity);
    }
}
