/*
 * Picks one of three UI actions from shared flags and configuration values. Each action runs
 * directly when the caller is already on the main looper. Otherwise a wrapper task is posted
 * through the current activity's runOnUiThread.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.app.Activity;
import android.os.Looper;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;

class UiRouteTask implements Runnable {
    @Override
    public void run() {
        // This branch requires dirty to be set and the configured value to equal the decoded
        // string. The delegate then marks the ad shown.
        if (AdMediatorBase.dirty && StringDecoder.decodeKeyed(new byte[]{}, ((byte) -4), new byte[]{}).equals(AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, ((byte) -4), new byte[]{})))) {
            Activity activity = modePrioCom.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                foSave.delegate.markAdShown();
            } else {
                activity.runOnUiThread(new MarkAdShownTask(this));
            }
        } else if (Boolean.parseBoolean(ConfigHelper.getCachedValueOrDefault(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, ((byte) -4)), StringDecoder.decodeSalted(((byte) -4), new byte[]{}, new byte[]{})))) {
            // This branch is reached only when the cached value parses as true.
            // Boolean.parseBoolean returns false for any other text, including null.
            Activity activity = modePrioCom.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BannerGridBridge.getGrid().initAds(activity, false);
            } else {
                activity.runOnUiThread(new ActivityShowTask(this, activity));
            }
        } else {
            // The fallback also marks the ad shown, through a different wrapper when off the main
            // thread.
            Activity activity = modePrioCom.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                foSave.delegate.markAdShown();
            } else {
                activity.runOnUiThread(new HolderDelegateTask(this));
            }
        }
    }
}
