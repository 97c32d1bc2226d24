package jalvaDex.robPeDot.constantPrin.resolveQueRe;

// Runs the start-report thread again (RetryLoaderThread posts it while the device id is missing).
class FlushTask implements Runnable {
    final RetryLoaderThread thread;

    FlushTask(RetryLoaderThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        new RetryLoaderThread(thread.trackingManager, thread.appContext).start();
    }
}
