package jalvaDex.stackEfficient.namFlushPixel;

/** Logs that the return-to-app ad manager has an activity. */
class ServiceStatusReporter implements Runnable {
    final AdShowManager owner;

    ServiceStatusReporter(AdShowManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdShowManager.logStart();
    }
}
