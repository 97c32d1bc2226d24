/*
 * Task that forwards a single run to the controller's onHide.
 */
package ads.controller;

class HideAdRunnable implements Runnable {
    final AdController manager;

    HideAdRunnable(AdController manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onHide();
    }
}
