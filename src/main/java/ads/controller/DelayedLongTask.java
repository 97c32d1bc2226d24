/*
 * Runnable that passes its fixed delayMillis value to the controller's loadDelayed when run, so
 * the call can be queued.
 */
package ads.controller;

class DelayedLongTask implements Runnable {

    final AdController manager;
    final long delayMillis;

    DelayedLongTask(AdController manager, long delayMillis) {
        this.manager = manager;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        manager.loadDelayed(delayMillis);
    }
}
