/*
 * Runnable that records times under the controller's key through markTimes, then calls
 * onLoadStarted2.
 */
package ads.controller;

class ReloadTask implements Runnable {

    final AdController manager;

    ReloadTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markTimes(manager.buildKey());

        manager.onLoadStarted2();
    }
}
