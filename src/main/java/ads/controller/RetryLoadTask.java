/*
 * When run, logs the controller's built key, stores a key via storeKey, then calls onAdClicked2.
 * buildKey is called once for the log and again for storing, so the logged and stored keys match
 * only if buildKey returns the same value both times.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class RetryLoadTask implements Runnable {

    final AdController manager;

    RetryLoadTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeKeyed(new byte[] {}, (byte) 40, new byte[] {}), manager.buildKey() + StringDecoder.decodeKeyed(new byte[] {}, (byte) 40, new byte[] {}));
        manager.storeKey(manager.buildKey());
        manager.onAdClicked2();
    }
}
