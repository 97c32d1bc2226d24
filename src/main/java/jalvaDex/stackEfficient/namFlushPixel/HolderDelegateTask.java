/*
 * Runnable whose run calls markAdShown on foSave's static delegate, keeping the given UiRouteTask.
 */
package jalvaDex.stackEfficient.namFlushPixel;

class HolderDelegateTask implements Runnable {
    HolderDelegateTask(UiRouteTask viewHolder) {
        this.holder = viewHolder;
    }

    @Override
   public void run() {
        foSave.delegate.markAdShown();
    }

    final UiRouteTask holder;
}
