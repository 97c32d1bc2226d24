/*
 * Task that, when run, calls the controller's onAdDestroy.
 */
package ads.controller;

class ReloadAdRunnable implements Runnable {
    final AdController manager;

    ReloadAdRunnable(AdController manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onAdDestroy();
    }
}
