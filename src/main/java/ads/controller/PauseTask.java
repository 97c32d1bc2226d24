/*
 * Runnable that calls the controller's onLoadFinished when run, so it can be posted for later.
 */
package ads.controller;

class PauseTask implements Runnable {

    final AdController manager;

    PauseTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onLoadFinished();
    }
}
