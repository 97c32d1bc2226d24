package valraRex.loopInstantiatedDispatch.rangeInte;

/** Closes the input bar. */
class ResetTask implements Runnable {

    @Override
    public void run() {
        InputBar.hideInputStatic();
    }
}
