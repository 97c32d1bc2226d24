/*
 * Runnable that follows the same sequence as StreamResetTask but passes 3 to foStream before
 * clearing modePrioCom's running flag.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class StreamStopTask implements Runnable {
    final AudioFocusChangeListener controller;

    StreamStopTask(AudioFocusChangeListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        modelingConReference.foStream(3);
        modePrioCom.setRunning(false);
    }
}
