/*
 * Runnable that logs under RemoteConfig.TAG and then hands its stored Activity to each
 * AdController in AdMediatorBase.modules through onActivity; RemoteConfig.dispatchActivity creates
 * it and posts it to the UI thread with a one-second delay.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import crypto.StringDecoder;

import android.app.Activity;

import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class ActivityDispatcher implements Runnable {
    final RemoteConfig owner;
    final Activity activity;

    ActivityDispatcher(RemoteConfig remoteConfig, Activity activity) {
        owner = remoteConfig;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(RemoteConfig.TAG, StringDecoder.decodeSalted((byte) -45, new byte[]{}, new byte[]{}));
        // Passes the activity to every registered module.
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.onActivity(activity);
        }
    }
}
