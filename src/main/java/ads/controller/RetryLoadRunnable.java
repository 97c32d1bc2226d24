/*
 * Delayed task that retries a load on the controller only when its alreadyShown2 flag is set, and
 * otherwise just logs.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class RetryLoadRunnable implements Runnable {
    final AdController manager;

    RetryLoadRunnable(AdController manager) {
        this.manager = manager;
    }

    public void run() {
        // The flag is read at run time, not at scheduling time. When it is set, the retry uses a
        // freshly built key and onAdShown follows it.
        if (manager.alreadyShown2) {
            manager.retryLoad(manager.buildKey());
            manager.onAdShown();
        } else {
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), manager.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + manager.alreadyShown2);
        }
    }
}
