/*
 * Task that, when run, calls the controller's onLoadStarted.
 */
package ads.controller;

class ShowAdRunnable implements Runnable {
    final AdController manager;

    ShowAdRunnable(AdController manager) {
        this.manager = manager;
    }

    public void run() {
        manager.onLoadStarted();
    }
}
