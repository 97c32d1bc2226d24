/*
 * Runnable that calls show on its AdController when run.
 */
package ads.controller;

class DisplayTask implements Runnable {

    final AdController manager;

    DisplayTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.show();
    }
}
