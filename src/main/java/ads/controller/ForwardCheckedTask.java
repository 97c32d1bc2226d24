/*
 * Gates a finished request's result before it reaches the owner. The event type comes from the
 * request task's resultCode and is checked against the settings flags. A blocked type only writes
 * a log entry; any other type is forwarded with the attempt, code, duration, message and detail
 * through the owner's postEvent.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

class ForwardCheckedTask implements Runnable {
    final RequestTask requestTask;

    ForwardCheckedTask(RequestTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void run() {
        // For example, eventType 8 is blocked when cache-first is on or the owner's forceLoad is
        // set, while eventType 12 matches no group and is always forwarded.
        int eventType = this.requestTask.resultCode;
        // Event types switched off by the current settings are only logged.
        boolean blocked = ((ConfigHelper.isCacheFirst() || this.requestTask.owner.forceLoad) && (eventType == 0 || eventType == 8 || eventType == 10))
                || (ConfigHelper.isDebugEnabled() && eventType == 1)
                || (ConfigHelper.isEmailEnabled() && eventType == 11)
                || (ConfigHelper.isAnalyticsEnabled() && (eventType == 2 || eventType == 6 || eventType == 7 || eventType == 9))
                || (ConfigHelper.isSecondaryFilterEnabled() && (eventType == 3 || eventType == 4 || eventType == 5));
        if (blocked) {
            AppLogger.error(StringDecoder.decodeSalted((byte) 115, new byte[0], new byte[0]), StringDecoder.decodeSalted((byte) 115, new byte[0], new byte[0]));
        } else {
            // The request task's fields are read only when this runs, so whatever values they hold
            // at that moment are the ones posted.
            this.requestTask.owner.postEvent(this.requestTask.attempt, this.requestTask.resultCode, this.requestTask.durationMs, this.requestTask.message, this.requestTask.detail);
        }
    }
}
