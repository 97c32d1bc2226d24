package ads.controller;

class CleanupTask implements Runnable {

    final AdManager manager;

    CleanupTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onInit();
    }
}
