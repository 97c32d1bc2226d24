package jalvaDex.stackEfficient.namFlushPixel;

/** Starts the foreground ad once an allowed activity is attached. */
class StartTask implements Runnable {
    final ForegroundAdManager owner;

    StartTask(ForegroundAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.start();
    }
}
