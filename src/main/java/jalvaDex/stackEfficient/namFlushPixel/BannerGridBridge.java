/*
 * Static entry points that forward cell-based banner calls to one shared AdDisplayManager, turning
 * the caller's 1-based indices into the grid's 0-based ones. Each method that touches views checks
 * whether it runs on the main looper: if so it calls the grid at once, otherwise it posts a
 * Runnable task to the current activity's UI thread that makes the same grid call later. The
 * posted tasks reach that grid through the package-visible static field. logRelease and logDestroy
 * only write a log line.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.stackEfficient.namFlushPixel.adDisplay.AdDisplayManager;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Locale;

@SuppressLint("NamingConventionWarning")
public class BannerGridBridge {
    /**
     * Tag used by every AppLogger call in this class.
     */
    private static final String logTag = StringDecoder.decodeKeyed(new byte[]{}, (byte) 58, new byte[]{});

    /**
     * Created once when the class loads and package-visible, so posted tasks such as CellDrawTask
     * act on the same instance as the direct calls.
     */
    static AdDisplayManager grid = new AdDisplayManager();

    private static boolean loaded = false;

    public static AdDisplayManager getGrid() {
        return grid;
    }

    // Callers pass 1-based cell indices; the grid works with 0-based ones.
    public static void placeCell(int col, int row, boolean clearFirst, int endCol, int endRow, int colorA, int colorB) {
        AppLogger.error(logTag, String.format(StringDecoder.decodeSalted((byte) 58, new byte[]{}, new byte[]{}), col, row, endCol, endRow, colorA, colorB));
        // The activity is fetched before the thread check but is only needed when the call has to
        // be posted to its UI thread.
        Activity activity = modePrioCom.getActivity();
        // Android views may only be changed on the main thread, so the grid is called directly
        // only there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // For example, an end cell of (3, 2) reaches the grid as (2, 1).
            grid.placeAdView(col, row, clearFirst, endCol - 1, endRow - 1, colorA, colorB);
        } else {
            // The task gets the unshifted end indices and subtracts one itself, so both paths pass
            // the grid the same values.
            activity.runOnUiThread(new CellDrawTask(col, row, clearFirst, endCol, endRow, colorA, colorB));
        }
    }

    public static void showAtCell(int col, int row) {
        AppLogger.error(logTag, String.format(Locale.CHINA, StringDecoder.decodeKeyed(new byte[]{}, (byte) 58, new byte[]{}), col, row));
        Activity activity = modePrioCom.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // An empty banner id and false are passed, so cell (1, 1) is shown at grid position
            // (0, 0).
            grid.showAd(activity, col - 1, row - 1, "", false);
        } else {
            activity.runOnUiThread(new ActivityBannerRunnable(activity, col, row));
        }
    }

    public static void logRelease() {
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 58));
    }

    public static boolean isCellSet(int column, int row) {
        // Only queries state, so it runs on the caller's thread without posting and can return the
        // answer at once; the result is also appended to the log line.
        boolean canShow = grid.canShowAd(column - 1, row - 1);
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 58) + canShow);
        return canShow;
    }

    public static void attachGrid() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 58, new byte[]{}));
        Activity activity = modePrioCom.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Binds the current activity to the grid so later placement and show calls have a
            // host.
            grid.bindActivity(activity);
        } else {
            activity.runOnUiThread(new ShowAdTask(activity));
        }
    }

    public static void logDestroy() {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 58, new byte[]{}));
    }

    public static void resumeGrid() {
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 58));
        Activity activity = modePrioCom.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Lets the grid react to the activity resuming; off the main thread GridRefreshTask is
            // posted instead.
            grid.onActivityResume(activity);
        } else {
            activity.runOnUiThread(new GridRefreshTask(activity));
        }
    }

    public static void refreshCell(int column, int row) {
        AppLogger.error(logTag, String.format(Locale.CHINA, StringDecoder.decodeSalted((byte) 58, new byte[]{}, new byte[]{}), column, row));
        Activity activity = modePrioCom.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Refreshes the ads at the 0-based cell, e.g. column 2, row 1 becomes (1, 0).
            grid.refreshAds(activity, column - 1, row - 1);
        } else {
            activity.runOnUiThread(new OffsetActionTask(activity, column, row));
        }
    }

    public static void showAtCellWith(int column, int row, String bannerId) {
        AppLogger.error(logTag, String.format(Locale.CHINA, StringDecoder.decodeKeyed(new byte[]{}, (byte) 58, new byte[]{}), column, row, bannerId));
        Activity activity = modePrioCom.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Same as showAtCell, but the caller's banner id replaces the empty one.
            grid.showAd(activity, column - 1, row - 1, bannerId, false);
        } else {
            activity.runOnUiThread(new BannerShowTask(activity, column, row, bannerId));
        }
    }
}
