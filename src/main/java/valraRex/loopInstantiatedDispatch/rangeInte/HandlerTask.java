/*
 * Runnable that calls processPending on the pixeMod host it was built with.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class HandlerTask implements Runnable {
    final pixeMod host;

    HandlerTask(pixeMod host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.processPending();
    }
}
