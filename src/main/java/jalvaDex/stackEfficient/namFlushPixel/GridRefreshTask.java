/*
 * Captures an activity so that the call to BannerGridBridge.grid.onActivityResume for it can run
 * later as a Runnable.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class GridRefreshTask implements Runnable {
    final Activity activity;
    GridRefreshTask(Activity activity) { this.activity = activity; }

    @Override
    public void run() {
        BannerGridBridge.grid.onActivityResume(activity);
    }
}
