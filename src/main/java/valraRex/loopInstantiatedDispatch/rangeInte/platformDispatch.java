package valraRex.loopInstantiatedDispatch.rangeInte;

/** Calls its listener through a DispatchRunnable. */
class platformDispatch {

    interface Listener {
        void onDispatch();
    }

    Listener listener;
}
