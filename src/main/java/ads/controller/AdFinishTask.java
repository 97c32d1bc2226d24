/*
 * Runnable that, when run, calls onDetach on the AdController it was given.
 */
package ads.controller;

class AdFinishTask implements Runnable {

    final AdController manager;

    AdFinishTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onDetach();
    }
}
