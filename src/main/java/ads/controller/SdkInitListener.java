/*
 * Receives the AppLovin SDK initialization callback, logs it under AdController.logTag5, and
 * defers the rest of setup by handing a Runnable to AdMediatorBase.postToUiDelayed. When that
 * Runnable runs, it sets the static AdController.isInitialized flag and then calls initAfterDelay
 * with the controller's activity.
 */
package ads.controller;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;

import crypto.StringDecoder;

/**
 * Handles the SDK initialization callback.
 */
class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    final AdController manager;

    SdkInitListener(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLogger.error(AdController.logTag5,
                StringDecoder.decodeKeyFirst((byte) 122, new byte[]{}, new byte[]{}));

        // Continues the setup after a 1000 ms delay
        AdMediatorBase.postToUiDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before initAfterDelay, so code reached from that call already sees the flag
                // as true.
                AdController.isInitialized = true;
                manager.initAfterDelay(manager.activity);
            }
        }, 1000L);
    }
}
