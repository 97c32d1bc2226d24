/*
 * Runnable that calls markRequestStart3 with the controller's key, then clearAdView, in that
 * order.
 */
package ads.controller;

class InterstitialTask implements Runnable {

    final AdController manager;

    InterstitialTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.markRequestStart3(manager.buildKey());

        manager.clearAdView();
    }
}
