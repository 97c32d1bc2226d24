/*
 * Runnable that calls markShowStart with the controller's built key first and destroyBanner
 * second.
 */
package ads.controller;

class AdRefreshTask implements Runnable {

    final AdController manager;

    AdRefreshTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markShowStart(manager.buildKey());
        manager.destroyBanner();
    }
}
