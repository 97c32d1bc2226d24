package jalvaDex.stackEfficient.namFlushPixel;

/** Starts the foreground ad once an allowed activity is attached. */
class ReportTask implements Runnable {
    final ForegroundAdManager owner;

    ReportTask(ForegroundAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.start();
    }
}
