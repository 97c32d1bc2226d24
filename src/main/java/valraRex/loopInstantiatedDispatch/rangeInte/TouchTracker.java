package valraRex.loopInstantiatedDispatch.rangeInte;

/** Owner of touch points. */
class TouchTracker {
}
