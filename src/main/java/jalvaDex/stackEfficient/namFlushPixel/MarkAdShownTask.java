/*
 * Runs markAdShown on foSave's shared delegate whenever the task is posted.
 */
package jalvaDex.stackEfficient.namFlushPixel;

class MarkAdShownTask implements Runnable {
    final UiRouteTask owner;
    MarkAdShownTask(UiRouteTask owner) {
        this.owner = owner;
    }
    public void run() {
        foSave.delegate.markAdShown();
    }
}
