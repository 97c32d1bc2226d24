package valraRex.loopInstantiatedDispatch.rangeInte;

/** What the engine stand-in (stubs/native/engine.c) was called with since the last take, one line a call. */
public final class EngineCalls {

    public static native String take();
}
