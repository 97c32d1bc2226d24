package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

/** attachGrid off the main thread: binds the grid to the activity. */
class ShowAdTask implements Runnable {
    final Activity activity;

    ShowAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BannerGridBridge.grid.bindActivity(activity);
    }
}
