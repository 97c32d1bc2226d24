/*
 * Runnable that calls the controller's onHidden when run, so the call can be queued.
 */
package ads.controller;

class ReleaseTask implements Runnable {

    final AdController manager;

    ReleaseTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onHidden();
    }
}
