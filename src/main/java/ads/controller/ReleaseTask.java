package ads.controller;

class ReleaseTask implements Runnable {

    final AdManager manager;

    ReleaseTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onHidden();
    }
}
