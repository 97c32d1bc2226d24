/*
 * Handles a key/value request on the close side. Unless closeTracker defers it, it resets canShow5
 * and closed5 and stores text for the time elapsed since lastShownMillis. It then reports the key
 * and value to analytics and schedules a delayed load with the shared short timeout.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.TimeUtils;

class ShowDelayedTipTask implements Runnable {
    final AdController controller;
    final String key;
    final String value;

    ShowDelayedTipTask(AdController adController, String str, String str2) {
        this.controller = adController;
        this.key = str;
        this.value = str2;
    }

    @Override
    public void run() {
        // The tracker may take over the call and run the callback later.
        if (!this.controller.closeTracker.deferIfBusy(new ShowDelayedTipCallback(this))) {
            this.controller.canShow5 = false;
            this.controller.closed5 = false;
            long currentTimeMillis = System.currentTimeMillis();
            AdController adController = this.controller;
            // The current time is read once, so the formatted span runs from lastShownMillis to
            // this run.
            adController.startTimeText = TimeUtils.formatElapsed(adController.lastShownMillis, currentTimeMillis);
            Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 20, new byte[0], new byte[0]), StringDecoder.decodeSalted((byte) 20, new byte[0], new byte[0]) + this.key + StringDecoder.decodeKeyed(new byte[0], (byte) 20, new byte[0]) + this.value);
            this.controller.loadDelayed(AdController.shortTimeout);
        }
    }
}
