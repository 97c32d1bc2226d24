/*
 * Runnable that records a request start under the controller's key through markRequestStart, then
 * calls onEnable, in that order.
 */
package ads.controller;

class AdLoadTask implements Runnable {

    final AdController manager;

    AdLoadTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markRequestStart(manager.buildKey());
        manager.onEnable();
    }

}
