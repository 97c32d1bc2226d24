package ads.controller;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import jalvaDex.stackEfficient.filetype.AppLogger;
import common.runtime.threading.MainHandler;

import crypto.StringDecoder;

/**
 * Handles the SDK initialization callback.
 */
class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    final AdRevenueHandler manager;

    SdkInitListener(AdRevenueHandler manager) {
        this.manager = manager;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLogger.error(AdRevenueHandler.logTag5,
                StringDecoder.decodeKeyFirst((byte) 122, new byte[]{}, new byte[]{}));

        // Continues the setup after a 1000 ms delay
        MainHandler.postToUiDelayed(new Runnable() {
            @Override
            public void run() {
                AdRevenueHandler.isInitialized = true;
                manager.initAfterDelay(manager.activity);
            }
        }, 1000L);
    }
}
