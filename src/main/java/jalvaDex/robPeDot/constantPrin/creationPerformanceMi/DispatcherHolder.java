package jalvaDex.robPeDot.constantPrin.creationPerformanceMi;

// Holds the shared dispatcher, created when this class is first loaded.
class DispatcherHolder {
    static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private DispatcherHolder() {}
}
