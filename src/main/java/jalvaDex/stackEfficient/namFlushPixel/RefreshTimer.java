package jalvaDex.stackEfficient.namFlushPixel;

/** When the banner strip's refresh period started, and whether it runs. */
class RefreshTimer {
    static boolean paused;
    static boolean enabled;
    static long startMillis;

    static void markStart() {
        startMillis = System.currentTimeMillis();
        enabled = true;
    }
}
