/*
 * Takes the controller's current ad view and clears the field at once, so the same holder is
 * handed on at most once. When that holder is non-null and ready, a HideTipTask for it is
 * scheduled through runDelayed.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;

class PendingTipTask implements Runnable {
    final AdController controller;

    PendingTipTask(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void run() {
        AppLogger.error(StringDecoder.decodeSeeded(new byte[0], new byte[0], (byte) 19), StringDecoder.decodeSalted((byte) 19, new byte[0], new byte[0]));
        AdController adController = this.controller;
        NativeAdViewHolder adView = adController.adView;
        // The field is cleared even when the view is not ready, and such a holder is then dropped
        // without being hidden.
        adController.adView = null;
        if (adView != null && adView.getReady()) {
            AdMediatorBase.runDelayed(new HideTipTask(this, adView));
        }
    }
}
