package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;

/** showAtCellWith off the main thread (1-based cell). */
class BannerShowTask implements Runnable {
    final Activity activity;
    final int column;
    final int row;
    final String bannerId;

    BannerShowTask(Activity activity, int column, int row, String bannerId) {
        this.activity = activity;
        this.column = column;
        this.row = row;
        this.bannerId = bannerId;
    }

    @Override
    public void run() {
        BannerGridBridge.grid.showAd(activity, column - 1, row - 1, bannerId, false);
    }
}
