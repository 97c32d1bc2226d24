package ads.controller;

class ShowAdRunnable implements Runnable {
    final AdManager manager;

    ShowAdRunnable(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onLoadStarted();
    }
}
