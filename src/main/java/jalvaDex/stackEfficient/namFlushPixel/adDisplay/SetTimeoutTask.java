package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

class SetTimeoutTask implements Runnable {
    final AdScheduler service;
    final int seconds;

    SetTimeoutTask(AdScheduler service, int seconds) {
        this.service = service;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        AdScheduler.timeoutMillis = seconds * 1000; // seconds to milliseconds
    }
}
