package ads.controller;

class AdRefreshTask implements Runnable {

    final AdManager manager;

    AdRefreshTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markShowStart(manager.buildKey());
        manager.destroyBanner();
    }
}
