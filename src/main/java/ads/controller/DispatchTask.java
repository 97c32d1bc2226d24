/*
 * Runnable whose run only calls onAdDestroyed on the given AdController.
 */
package ads.controller;

class DispatchTask implements Runnable {

    final AdController manager;

    DispatchTask(AdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onAdDestroyed();
    }
}
