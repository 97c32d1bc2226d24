package valraRex.loopInstantiatedDispatch.rangeInte;

/** Receives a video view's events: the view's index and the event. */
interface PairEventListener {
    void onPair(int key, int value);
}
