/*
 * Turns the tracker's finish flag on for message id 10 and off for id 11. Other ids and every
 * payload are ignored.
 */
package jalvaDex.stackEfficient.namFlushPixel.lifecycle;

import jalvaDex.robPeDot.constantPrin.creationPerformanceMi.MessageListener;

/**
 * Message listener for enabling/disabling flag.
 * 
 */
class FlagListener implements MessageListener {
    final ActivityLifecycleTracker tracker;

    FlagListener(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onMessage(int messageId, Object message) {
        // The latest of these two messages decides whether finishActivity schedules anything.
        if (10 == messageId) {
            tracker.finishEnabled = true;
        } else if (11 == messageId) {
            tracker.finishEnabled = false;
        }
    }
}
