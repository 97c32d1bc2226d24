package ads.controller;

class ClearAdRunnable implements Runnable {
    final AdManager manager;

    ClearAdRunnable(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.scheduleCheck();
    }
}
