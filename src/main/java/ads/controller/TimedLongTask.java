/*
 * Runnable that passes its captured long value to the controller's postDelayed2 when run.
 */
package ads.controller;

class TimedLongTask implements Runnable {

    final AdController manager;
    final long value;

    TimedLongTask(AdController manager, long value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public void run() {
        manager.postDelayed2(value);
    }
}
