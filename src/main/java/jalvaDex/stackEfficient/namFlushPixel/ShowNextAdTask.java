package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

class ShowNextAdTask implements Runnable {
    final AdScheduler owner;
    final long startTime;
    final long endTime;
    ShowNextAdTask(AdScheduler owner, long startTime, long endTime) {
        this.owner = owner; this.startTime = startTime; this.endTime = endTime;
    }
    @Override
    public void run() {
        AppLogger.error(AdScheduler.logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) 45, new byte[]{}));
        boolean loaded = false;
        for (AdController m : operatingCreation.modules.values()) {
            if (m.getVisible() && !m.isReady2()) {
                m.setDeferred(true);
                m.loadDelayed(startTime);
                continue;
            }
            AppLogger.error(AdScheduler.logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) 45, new byte[]{}) + m.buildKey());
            if (!loaded) {
                if (AdScheduler.showCount < 30) {
                    m.show(operatingCreation.currentActivity);
                    owner.scheduleTask(startTime, endTime);
                    AdScheduler.showCount += 1;
                    loaded = true;
                }
            }
        }
    }
}
