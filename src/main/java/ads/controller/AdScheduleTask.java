/*
 * Runnable that writes one error-level log entry and then calls onAdResumed on its AdController;
 * it holds no state apart from that controller.
 */
package ads.controller;

import jalvaDex.stackEfficient.filetype.AppLogger;

import crypto.StringDecoder;

class AdScheduleTask implements Runnable {

    final AdController manager;

    AdScheduleTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 40, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 40, new byte[]{}, new byte[]{}));
        manager.onAdResumed();
    }
}
