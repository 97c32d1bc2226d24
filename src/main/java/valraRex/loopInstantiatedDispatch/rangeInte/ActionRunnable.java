/*
 * Wraps a PointerController so its callback can be posted as a Runnable and invoked when run.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ActionRunnable implements Runnable {
    final PointerController owner;

    ActionRunnable(PointerController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.callback.invoke();
    }
}
