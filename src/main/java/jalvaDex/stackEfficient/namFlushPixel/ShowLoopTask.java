package jalvaDex.stackEfficient.namFlushPixel;

/** The foreground ad's show loop: try to show, then come back after the interval. */
class ShowLoopTask implements Runnable {
    final ForegroundAdManager owner;
    final long loopMillis;
    final long intervalMillis;

    ShowLoopTask(ForegroundAdManager owner, long loopMillis, long intervalMillis) {
        this.owner = owner;
        this.loopMillis = loopMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        owner.dismiss();
        owner.postDelayedShow(loopMillis, intervalMillis);
    }
}
