/*
 * Task that captures an Activity at construction and later passes it to the controller's
 * attachBanner.
 */
package ads.controller;

import android.app.Activity;

class ShowOnActivityRunnable implements Runnable {
    final AdController manager;
    final Activity activity;

    ShowOnActivityRunnable(AdController manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.attachBanner(activity);
    }
}
