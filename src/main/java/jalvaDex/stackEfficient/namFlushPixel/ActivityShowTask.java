package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

/** UiRouteTask's grid start off the main thread. */
class ActivityShowTask implements Runnable {
    final UiRouteTask owner;
    final Activity activity;

    ActivityShowTask(UiRouteTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        BannerGridBridge.getGrid().initAds(activity, false);
    }
}
