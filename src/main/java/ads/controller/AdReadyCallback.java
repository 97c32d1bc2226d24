/*
 * On completion, logs and then posts a task through AdMediatorBase.postToUiDelayed. When that task
 * runs, it sets the static AdController.isAdShowing flag and passes the flag to
 * RemoteConfig.matchesBoolean under a key. It then shows the ad on the stored activity.
 */
package ads.controller;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.config.RemoteConfig;

class AdReadyCallback implements jalvaDex.robPeDot.constantPrin.CompletionCallback {

    final AdController adapter;
    final Activity activity;

    AdReadyCallback(AdController adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AppLogger.error(AdController.logTag5, StringDecoder.decodeKeyed(new byte[] {}, (byte) 122, new byte[] {}));
        // The 1000 ms delay means showAd runs one second after onComplete, not at once.
        AdMediatorBase.postToUiDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is static, so it is shared by every AdController. It is set before the
                // config call and showAd so both see it as true.
                AdController.isAdShowing = true;
                RemoteConfig.matchesBoolean(StringDecoder.decodeKeyed(new byte[] {}, (byte) 51, new byte[] {}), AdController.isAdShowing);
                adapter.showAd(activity);
            }
        }, 1000L);
    }
}
