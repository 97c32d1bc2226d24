package jalvaDex.stackEfficient.namFlushPixel.lifecycle;

/**
 * Holds singleton instance.
 * 
 */
class LifecycleHolder {
    
    /** Singleton instance */
    static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    private LifecycleHolder() {
        // prevent instantiation
    }
}
