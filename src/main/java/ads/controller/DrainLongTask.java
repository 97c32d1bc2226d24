/*
 * Runnable that passes its captured long value to the controller's drainDelayed when run.
 */
package ads.controller;

class DrainLongTask implements Runnable {

    final AdController manager;
    final long value;

    DrainLongTask(AdController manager, long value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void run() {
        manager.drainDelayed(value);
    }
}
