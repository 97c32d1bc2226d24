package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** The foreground ad's load loop: modules without an ad load one, then come back after the interval. */
class LoadTask implements Runnable {
    final ForegroundAdManager owner;
    final long loopMillis;
    final long intervalMillis;

    LoadTask(ForegroundAdManager owner, long loopMillis, long intervalMillis) {
        this.owner = owner;
        this.loopMillis = loopMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        for (AdController module : AdMediatorBase.modules.values()) {
            if (!module.isInteractive()) {
                module.requestLoad2();
            }
        }
        owner.postDelayedLoad(loopMillis, intervalMillis);
    }
}
