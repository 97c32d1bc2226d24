/*
 * Open-side counterpart of ShowDelayedTipTask. Unless openTracker defers it, it resets canShow2
 * and closed4, stores text for the time since firstCallTime, reports the key and value to
 * analytics, and calls postDelayed2 with the short timeout.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.filetype.TimeUtils;

class ShowTipTask implements Runnable {
    final AdController controller;
    final String key;
    final String value;

    ShowTipTask(AdController adController, String str, String str2) {
        this.controller = adController;
        this.key = str;
        this.value = str2;
    }

    @Override
    public void run() {
        // The tracker may take over the call and run the callback later.
        if (!this.controller.openTracker.deferIfBusy(new ShowTipCallback(this))) {
            this.controller.canShow2 = false;
            this.controller.closed4 = false;
            long currentTimeMillis = System.currentTimeMillis();
            AdController adController = this.controller;
            // Elapsed time is measured from firstCallTime, not lastShownMillis as on the close
            // side.
            adController.startedAtText = TimeUtils.formatElapsed(adController.firstCallTime, currentTimeMillis);
            Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 20, new byte[0], new byte[0]), StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) 20) + this.key + StringDecoder.decodeKeyed(new byte[0], (byte) 20, new byte[0]) + this.value);
            // Uses the same shortTimeout constant as the close path.
            this.controller.postDelayed2(AdController.shortTimeout);
        }
    }
}
