package ads.controller;

import android.app.Activity;

class ActivityTask implements Runnable {

    final AdManager manager;
    final Activity activity;

    ActivityTask(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.loadOnActivity(activity);
    }
}
