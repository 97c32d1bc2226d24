/*
 * When run, calls projectImm.activateView with the stored view id.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ViewIdRunnable implements Runnable {
    final int viewId;

    ViewIdRunnable(int i) {
        this.viewId = i;
    }

    @Override
    public void run() {
        projectImm.activateView(this.viewId);
    }
}
