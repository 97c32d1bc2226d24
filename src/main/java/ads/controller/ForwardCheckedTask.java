package ads.controller;

import crypto.StringDecoder;

import common.config.values.stringConstants.AppSettings;
import jalvaDex.stackEfficient.filetype.AppLogger;

class ForwardCheckedTask implements Runnable {
    final RequestTask requestTask;

    ForwardCheckedTask(RequestTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void run() {
        int eventType = this.requestTask.eventType;
        // Event types switched off by the current settings are only logged.
        boolean blocked = ((AppSettings.isCacheFirst() || this.requestTask.controller.forceLoad) && (eventType == 0 || eventType == 8 || eventType == 10))
                || (AppSettings.isDebugEnabled() && eventType == 1)
                || (AppSettings.isEmailEnabled() && eventType == 11)
                || (AppSettings.isAnalyticsEnabled() && (eventType == 2 || eventType == 6 || eventType == 7 || eventType == 9))
                || (AppSettings.isSecondaryFilterEnabled() && (eventType == 3 || eventType == 4 || eventType == 5));
        if (blocked) {
            AppLogger.error(StringDecoder.decodeSalted((byte) 115, new byte[0], new byte[0]), StringDecoder.decodeSalted((byte) 115, new byte[0], new byte[0]));
        } else {
            this.requestTask.controller.postEvent(this.requestTask.category, this.requestTask.eventType, this.requestTask.code, this.requestTask.message, this.requestTask.detail);
        }
    }
}
