/*
 * Callback that, when executed, asks the captured AdDisplayManager to start background ad
 * initialization for the captured activity with the flags false, false, true.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import android.app.Activity;

import ads.controller.ActionCallbackB;

class InitAdsCallback implements ActionCallbackB {
    final AdDisplayManager helper;
    final Activity activity;

    InitAdsCallback(AdDisplayManager helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void execute() {
        helper.initAdsInBackground(activity, false, false, true);
    }
}
