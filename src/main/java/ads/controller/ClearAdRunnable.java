/*
 * Task that, when run, calls scheduleCheck on its AdController.
 */
package ads.controller;

class ClearAdRunnable implements Runnable {
    final AdController manager;

    ClearAdRunnable(AdController manager) {
        this.manager = manager;
    }

    public void run() {
        manager.scheduleCheck();
    }
}
