/*
 * runnable that, when run, calls onDispatch on the listener held by the given platformDispatch.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class DispatchRunnable implements Runnable {

    final platformDispatch dispatcher;

    DispatchRunnable(platformDispatch dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.listener.onDispatch();
    }
}
