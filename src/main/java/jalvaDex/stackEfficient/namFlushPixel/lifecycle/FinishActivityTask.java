/*
 * Runnable that finishes the tracked activity after the scheduled delay, then reports through the
 * AdController.
 */
package jalvaDex.stackEfficient.namFlushPixel.lifecycle;

import android.app.Activity;

import ads.controller.AdController;

/**
 * Runnable for finishing an activity.
 * 
 */
class FinishActivityTask implements Runnable {
    final ActivityLifecycleTracker tracker;
    final AdController callback;
    final boolean notifyOnly;

    FinishActivityTask(ActivityLifecycleTracker tracker, AdController callback, boolean notifyOnly) {
        this.tracker = tracker;
        this.callback = callback;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public void run() {
        // Any of these can change during the delay. If one fails, nothing is finished and the
        // callback is not told.
        if (tracker.activityRef != null && tracker.activityRef.get() != null && !tracker.activityDestroyed) {

            tracker.activityRef.get().finish();

            if (callback != null) {
                callback.onStateChanged(notifyOnly);
            }
        }
    }
}
