package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the queued values to the engine on the engine thread. */
class FunctorTask implements Runnable {

    final String tag;
    final int row;

    FunctorTask(String tag, int row) {
        this.tag = tag;
        this.row = row;
    }

    @Override
    public void run() {
        incrDeviModifier.functorOv(tag, row);
    }
}
