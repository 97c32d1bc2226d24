/*
 * Runnable that calls the controller's onInit when run, so that call can be scheduled.
 */
package ads.controller;

class CleanupTask implements Runnable {

    final AdController manager;

    CleanupTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onInit();
    }
}
