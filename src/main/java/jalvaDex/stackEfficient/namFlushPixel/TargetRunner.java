package jalvaDex.stackEfficient.namFlushPixel;

/** The foreground ad's timeout: the start phase is over, the load and show loops stop. */
class TargetRunner implements Runnable {
    final ForegroundAdManager owner;

    TargetRunner(ForegroundAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.markAdShown();
    }
}
