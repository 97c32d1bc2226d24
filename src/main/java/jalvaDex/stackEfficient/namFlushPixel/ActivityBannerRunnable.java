/*
 * Carries an activity and two margins into a runnable that, when run, asks the shared banner grid
 * to show an ad in that activity.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

class ActivityBannerRunnable implements  Runnable {

    final Activity activity;
    final int marginX;
    final int marginY;

    ActivityBannerRunnable(Activity activity, int marginX, int marginY){
        this.activity = activity;
        this.marginX = marginX;
        this.marginY = marginY;
    }
    @Override
    public void run() {
        // Both margins are passed one lower than stored, so marginX 5 reaches showAd as 4; the
        // string argument is empty and the flag is false.
        BannerGridBridge.grid.showAd(this.activity, this.marginX - 1, this.marginY - 1, "", false);
    }
}
