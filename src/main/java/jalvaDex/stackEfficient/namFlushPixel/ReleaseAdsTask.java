/*
 * Releases the shared AdController instance when one exists and does nothing when there is none.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** Releases the shared ad instance. */
class ReleaseAdsTask implements Runnable {
    @Override
    public void run() {
        if (AdController.getInstance() != null) {
            AdController.getInstance().release();
        }
    }
}
