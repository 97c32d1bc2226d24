/*
 * Runnable that asks the controller to requestAd when run, so a new ad request can be scheduled.
 */
package ads.controller;

class RefreshTask2 implements Runnable {

    final AdController manager;

    RefreshTask2(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestAd();
    }
}
