/*
 * Ad consumer that, for each controller it receives, logs its key, shows it in a full-size layout,
 * passes a response for the current activity, and can then report the key.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class PriorityAdAction extends AdConsumer {
    /**
     * Set in the constructor; when true, accept ends by passing the controller key to
     * ErrorReporter.reportError.
     */
    final boolean removeAfter;

    PriorityAdAction(boolean z) { this.removeAfter = z; }

    @Override
    public void accept(AdController ad) {
        AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeSalted((byte) 77, new byte[]{}, new byte[]{}));
        // -1, -1 are RelativeLayout MATCH_PARENT for width and height.
        ad.showInLayout(AdController.getBatchSize(), new RelativeLayout.LayoutParams(-1, -1), -1001, 6);
        ad.handleResponse(AdMediatorBase.currentActivity, -1001, 6, null);
        if (removeAfter) {
            ErrorReporter.reportError(ad.buildKey());
        }
    }
}
