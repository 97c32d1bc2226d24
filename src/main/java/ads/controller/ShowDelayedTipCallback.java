/*
 * Replays the ShowDelayedTipTask's key and value through the controller's postCallback when the
 * close tracker runs it later.
 */
package ads.controller;

class ShowDelayedTipCallback implements Runnable {
    final ShowDelayedTipTask showDelayed;

    ShowDelayedTipCallback(ShowDelayedTipTask task) {
        this.showDelayed = task;
    }

    @Override
    public void run() {
        this.showDelayed.controller.postCallback(this.showDelayed.key, this.showDelayed.value);
    }
}
