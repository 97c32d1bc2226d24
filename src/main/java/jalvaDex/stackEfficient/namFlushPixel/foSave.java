/*
 * Static facade over a shared ForegroundAdManager. It reads a timeout and a mode flag from
 * ConfigHelper's cached values and posts a UiRouteTask after that timeout. It decides ad
 * availability from either the banner grid or the foreground manager, and attaches or detaches the
 * manager to the current activity on the main thread. Calls made off the main thread are sent
 * through Activity.runOnUiThread as an AttachTask or DetachTask.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

@SuppressLint("NamingConventionWarning")
public class foSave {

    /**
     * One manager from getInstance, captured when the class initializes and shared by the attach
     * and detach paths.
     */
    static ForegroundAdManager delegate = ForegroundAdManager.getInstance();

    private static final String TAG = foSave.class.getName();

    /**
     * Reads the cached value as seconds and returns milliseconds: 2.5 gives 2500. A value that
     * fails to parse as a float falls back to 1 second, which gives 1000.
     */
    public static long readTimeoutMs() {
        float timeout;
        try {
            timeout = Float.parseFloat(ConfigHelper.getCachedValueOrDefault(
                    StringDecoder.decodeKeyed(new byte[]{}, (byte) 22, new byte[]{}),
                    StringDecoder.decodeSalted((byte) 22, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 22, new byte[]{}));
            timeout = 1f;
        }
        // The cast truncates, so 0.0015 seconds becomes 1.5 and then 1 ms.
        return (long) (timeout * 1000f);
    }

    public static void flagRanInheritance() {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 22, new byte[]{}, new byte[]{}));
        long timeout = readTimeoutMs();
        // When AdMediatorBase.dirty is set, the route task is posted with no delay; otherwise it
        // waits the configured timeout.
        long delay = AdMediatorBase.dirty ? 0 : timeout;
        AdMediatorBase.postToUiDelayed(new UiRouteTask(), delay);
    }

    /**
     * Boolean.parseBoolean yields true only for the text true in any letter case. That case asks
     * the grid's canShowAd(-1001, 2); any other value falls through to
     * ForegroundAdManager.hasAdAvailable, and only that path logs its result.
     */
    public static boolean itemBitResolution() {
        final boolean foregroundDetect = Boolean.parseBoolean(ConfigHelper.getCachedValueOrDefault(
                StringDecoder.decodeSalted((byte) 22, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyed(new byte[]{}, (byte) 22, new byte[]{})));
        if (foregroundDetect) {
            return BannerGridBridge.getGrid().canShowAd(-1001, 2);
        }
        final boolean isInForeground = ForegroundAdManager.hasAdAvailable();
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 22) + isInForeground);
        return isInForeground;
    }

    public static void memoRval() {
        AppLogger.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 22, new byte[]{}));
    }

    public static void natiHy() {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 22));
        final Activity activity = modePrioCom.getActivity();
        // On the main thread the attach happens directly. From any other thread it is handed to
        // the activity's UI thread and happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.attach(activity);
        } else {
            activity.runOnUiThread(new AttachTask(activity));
        }
    }

    public static void opaqueDest() {
        AppLogger.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 22, new byte[]{}));
    }

    public static void placementHard() {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) 22, new byte[]{}, new byte[]{}));
        final Activity activity = modePrioCom.getActivity();
        // Uses the same thread check as natiHy but detaches the manager instead of attaching it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.detach(activity);
        } else {
            activity.runOnUiThread(new DetachTask(activity));
        }
    }
}
