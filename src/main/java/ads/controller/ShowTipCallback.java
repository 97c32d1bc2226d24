/*
 * Replays the ShowTipTask's key and value through the controller's runOnMainThread when the open
 * tracker runs it later.
 */
package ads.controller;

class ShowTipCallback implements Runnable {
    final ShowTipTask showTip;

    ShowTipCallback(ShowTipTask task) {
        this.showTip = task;
    }

    @Override
    public void run() {
        this.showTip.controller.runOnMainThread(this.showTip.key, this.showTip.value);
    }
}
