/*
 * Wraps a call to the controller's loadOnActivity with the captured activity, so the call can be
 * posted to run later.
 */
package ads.controller;

import android.app.Activity;

class ActivityTask implements Runnable {

    final AdController manager;
    final Activity activity;

    ActivityTask(AdController manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.loadOnActivity(activity);
    }
}
