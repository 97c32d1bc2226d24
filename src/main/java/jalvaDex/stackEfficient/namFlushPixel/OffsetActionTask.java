/*
 * Captures an activity and a position so that a grid ad refresh can run later.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class OffsetActionTask implements Runnable {
    final Activity activity;
    final int left;
    final int top;
    OffsetActionTask(Activity activity, int left, int top) {
        this.activity = activity; this.left = left; this.top = top;
    }

    @Override
    public void run() {
        // Each coordinate is reduced by one: a task built with (5, 8) refreshes at (4, 7).
        BannerGridBridge.grid.refreshAds(activity, left - 1, top - 1);
    }
}
