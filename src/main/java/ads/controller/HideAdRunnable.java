package ads.controller;

class HideAdRunnable implements Runnable {
    final AdManager manager;

    HideAdRunnable(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onHide();
    }
}
