/*
 * Last step of the hide chain: asks the controller to detach the holder that HideTipTask hid, then
 * writes a log entry.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class RemoveTipTask implements Runnable {
    final HideTipTask hideTask;

    RemoveTipTask(HideTipTask task) {
        this.hideTask = task;
    }

    @Override
    public void run() {
        // Reaches the controller through the hide task's pending task, so every task in the chain
        // works on one controller.
        this.hideTask.pendingTask.controller.detachAd(this.hideTask.holder);
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) 6), StringDecoder.decodeSalted((byte) 6, new byte[0], new byte[0]));
    }
}
