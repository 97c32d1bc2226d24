/*
 * Holds a request code, dismissable flag, message and activity, and passes them with the fixed
 * value 2 to AdDisplayManager.displayAd once an AdController is supplied.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import android.app.Activity;

import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.namFlushPixel.AdConsumer;

import ads.controller.AdController;

class DisplayModeTwoConsumer extends AdConsumer {
    final int requestCode;
    final boolean dismissable;
    final String message;
    final Activity activity;

    DisplayModeTwoConsumer(int requestCode, boolean dismissable, String message, Activity activity) {
        this.requestCode = requestCode;
        this.dismissable = dismissable;
        this.message = message;
        this.activity = activity;
    }

    /**
     * ConfigHelper.isAnalyticsEnabled() is evaluated at accept time, so the flag reflects the
     * configuration when the ad is displayed, not when this object was created.
     */
    @Override
    public void accept(AdController monitor) {
        AdDisplayManager.displayAd(monitor,
                requestCode,
                dismissable,
                message,
                activity,
                2,
                ConfigHelper.isAnalyticsEnabled()
        );
    }
}
