/*
 * Runnable that sets host.contentView's keep-screen-on flag to the stored value; like other View
 * calls it belongs on the UI thread.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class KeepScreenOnTask implements Runnable {
    final pixeMod host;
    final boolean keepScreenOn;

    KeepScreenOnTask(pixeMod host, boolean keepScreenOn) {
        this.host = host;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        host.contentView.setKeepScreenOn(keepScreenOn);
    }
}
