package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** The load loop beside the show loop: asks modules that are not ready to load, up to 30 rounds. */
class DelayedTask implements Runnable {
    final AdShowManager owner;
    final long offset;
    final long delayMillis;

    DelayedTask(AdShowManager owner, long offset, long delayMillis) {
        this.owner = owner;
        this.offset = offset;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (AdShowManager.loadCount >= 30) {
            return;
        }
        AdShowManager.loadCount += 1;
        for (AdController module : AdMediatorBase.modules.values()) {
            if (!module.isReady3()) {
                module.requestLoad2();
            }
        }
        owner.scheduleDelayed(offset, delayMillis);
    }
}
