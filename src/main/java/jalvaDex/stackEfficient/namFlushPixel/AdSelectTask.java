/*
 * Picks the first ad controller from the shared module map that is ready for the current mode and
 * accepted by canShow, passes it to handleAdResult, and then stops.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class AdSelectTask implements Runnable {
    final ForegroundAdManager selector;

    AdSelectTask(ForegroundAdManager selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        AppLogger.error(ForegroundAdManager.LOG_TAG, StringDecoder.decodeSalted(((byte) 114), new byte[]{}, new byte[]{}));
        // The controllers are checked in the map's iteration order. If none qualifies, no result
        // is handled.
        for (AdController controller : AdMediatorBase.modules.values()) {
            // The mode is checked again for every controller.
            if (OrientationManager.isEnabled()) {
                // In enabled mode, readiness means isLoaded5 and the result is passed with true.
                // Otherwise readiness means isInteractive and the result is passed with false.
                if (controller != null && controller.isLoaded5() && selector.canShow(controller)) {
                    selector.handleAdResult(controller, true);
                    return;
                }
            } else {
                if (controller != null && controller.isInteractive() && selector.canShow(controller)) {
                    selector.handleAdResult(controller, false);
                    return;
                }
            }
        }
    }
}
