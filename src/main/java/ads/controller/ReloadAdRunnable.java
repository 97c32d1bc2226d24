package ads.controller;

class ReloadAdRunnable implements Runnable {
    final AdManager manager;

    ReloadAdRunnable(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onAdDestroy();
    }
}
