/*
 * Runnable that only forwards to the controller's onAdLoadStart when run.
 */
package ads.controller;

class LoadStartTask implements Runnable {

    final AdController manager;

    LoadStartTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onAdLoadStart();
    }
}
