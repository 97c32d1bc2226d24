package valraRex.loopInstantiatedDispatch.rangeInte;

/** Runs its callback through an ActionRunnable. */
class PointerController {

    interface Callback {
        void invoke();
    }

    Callback callback;
}
