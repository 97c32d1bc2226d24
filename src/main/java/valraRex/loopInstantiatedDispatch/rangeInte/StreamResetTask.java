/*
 * Runnable that calls modelingConReference.foStream with 2 and then sets modePrioCom's running
 * flag to false, in that order.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class StreamResetTask implements Runnable {
    final AudioFocusChangeListener controller;

    StreamResetTask(AudioFocusChangeListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        modelingConReference.foStream(2);
        modePrioCom.setRunning(false);
    }
}
