package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands a video event to the engine on the engine thread. */
class PairEventTask implements Runnable {

    final explExitQuality owner;
    final int index;
    final int event;

    PairEventTask(explExitQuality owner, int index, int event) {
        this.owner = owner;
        this.index = index;
        this.event = event;
    }

    @Override
    public void run() {
        explExitQuality.videoEvent(index, event);
    }
}
