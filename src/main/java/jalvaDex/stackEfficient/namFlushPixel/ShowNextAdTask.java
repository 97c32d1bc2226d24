/*
 * Walks every registered ad module once. Visible modules that are not ready are marked deferred
 * and asked to load after startTime. The first other module is shown while fewer than 30 shows
 * have happened, and that show makes the owner schedule the next round.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class ShowNextAdTask implements Runnable {
    final AdShowManager owner;
    final long startTime;
    final long endTime;
    ShowNextAdTask(AdShowManager owner, long startTime, long endTime) {
        this.owner = owner; this.startTime = startTime; this.endTime = endTime;
    }
    @Override
    public void run() {
        AppLogger.error(AdShowManager.logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) 45, new byte[]{}));
        boolean loaded = false;
        for (AdController m : AdMediatorBase.modules.values()) {
            // A visible module that is not ready is skipped here and never counts as the shown
            // one.
            if (m.getVisible() && !m.isReady2()) {
                m.setDeferred(true);
                m.loadDelayed(startTime);
                continue;
            }
            AppLogger.error(AdShowManager.logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) 45, new byte[]{}) + m.buildKey());
            // At most one module is shown per run; later eligible modules are only logged. Once
            // showCount reaches 30, nothing is shown and this run schedules no further task, which
            // ends the cycle.
            if (!loaded) {
                if (AdShowManager.showCount < 30) {
                    m.show(AdMediatorBase.currentActivity);
                    // Rescheduling with the same times right after each show is what keeps the
                    // cycle going.
                    owner.scheduleTask(startTime, endTime);
                    AdShowManager.showCount += 1;
                    loaded = true;
                }
            }
        }
    }
}
