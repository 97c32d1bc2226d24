package ads.controller;

import android.app.Activity;

class ShowOnActivityRunnable implements Runnable {
    final AdManager manager;
    final Activity activity;

    ShowOnActivityRunnable(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.attachBanner(activity);
    }
}
