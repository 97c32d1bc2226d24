/*
 * Restarts the owner's loading frames once the loading image has been laid out, then unregisters
 * itself so it acts on the first global layout only.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.view.ViewTreeObserver;

import jalvaDex.stackEfficient.filetype.AppLogger;

class LayoutStopListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashAdView owner;

    LayoutStopListener(SplashAdView splashAdView) {
        this.owner = splashAdView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from restarting the frames again.
        owner.loadingImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Stopping a running sequence first means start below begins it again rather than acting
        // on one already running.
        if (owner.loadingFrames.isRunning()) {
            owner.loadingFrames.stop();
        }
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) 95, new byte[]{}),
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 95));
        owner.loadingFrames.start();
    }
}
