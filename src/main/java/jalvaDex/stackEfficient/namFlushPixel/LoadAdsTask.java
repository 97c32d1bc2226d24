package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.widget.RelativeLayout;

import app.tracking.events.EventTracker;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import app.config.constants.stringConstants.AppSettings;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.RateCounter;
import ads.controller.AdController;

class LoadAdsTask implements Runnable {

    final boolean background;
    final boolean force;
    final boolean retry;

    LoadAdsTask(boolean force, boolean background, boolean retry){
        this.force = force;
        this.background = background;
        this.retry = retry;
    }

    @Override
    public void run() {
        for (AdController current : AdRegistry.modules.values()) {
            if (current.getPosition() >= current.getRetryLimit()) {
                AppLogger.info(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]),
                        current.buildKey() + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92));
                current.setRetries(0);
                current.scheduleRefresh4();
            }
        }
        AdController.isEnabled = false;
        if (!force && !background) {
            if (!retry) {
                if (!DelayScheduler.isDelayPassed()) {
                    return;
                }
            } else if (!DelayScheduler.isStartDelayed()) {
                return;
            }
        }
        EventTracker.logPerformance(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
        if ((AppSettings.isLoggingEnabled() || AppSettings.isDownloadEnabled())
                && !AppSettings.isSplashEnabled()
                && !retry
                && DelayScheduler.isAllowed(force)) {
            return;
        }
        if (AdRegistry.resolveStatus() != AdState.adMode && AdRegistry.resolveStatus() != AdState.listener) {
            for (AdController current2 : AdRegistry.modules.values()) {
                if (!AppSettings.isSplashEnabled()) {
                    if (retry) {
                        if (current2.hasLoaded()) {
                            AppLogger.error(DelayScheduler.getLogTag(),
                                    StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]) + current2.buildKey());
                            current2.loadAsync();
                            AdRegistry.incrementAttempts();
                            EventTracker.logPerformance(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                    current2.buildKey());
                            if (!DelayScheduler.enabled) {
                                AdController.resetSession();
                            }
                            return;
                        }
                    } else if (current2.hasAdContent()) {
                        AppLogger.error(DelayScheduler.getLogTag(),
                                StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + current2.buildKey());
                        EventTracker.logPerformance(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                current2.buildKey());
                        current2.startLoad();
                        current2.setBidPrice(0.0d);
                        AdRegistry.incrementAttempts();
                        if (!DelayScheduler.enabled) {
                            AdController.markRequestTime();
                        }
                        if (this.force) {
                            PlacementHelper.reportError(current2.buildKey());
                        }
                        return;
                    }
                } else {
                    AppLogger.error(DelayScheduler.getLogTag(),
                            StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + current2.buildKey());
                    current2.onDestroy();
                    AdRegistry.incrementAttempts();
                    return;
                }
            }
            if (AppSettings.isAnimationEnabled()) {
                AdController.setAnimationFrame(0);
            }
            AppLogger.error(DelayScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            if (!this.force) {
                EventTracker.logPerformance(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
                EventBus.runCompletionTasks();
            }
        } else {
            AppLogger.error(DelayScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            ArrayList<RateCounter> list = AdRegistry.getActiveAds();
            int i = 0;
            while (i < list.size()) {
                RateCounter rateCounter = list.get(i);
                AppLogger.error(DelayScheduler.getLogTag(),
                        StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + rateCounter.getName());
                try {
                    AdController module = AdRegistry.modules.get(rateCounter.getName());
                    if (!AppSettings.isSplashEnabled()) {
                        if (retry) {
                            if (module != null && module.hasLoaded() && module.isVisible()) {
                                AppLogger.error(DelayScheduler.getLogTag(),
                                        StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0])
                                                + rateCounter.getName()
                                                + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + module.isVisible());

                                EventTracker.logPerformance(
                                        StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                        module.buildKey());

                                AppLogger.error(DelayScheduler.getLogTag(),
                                        StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + rateCounter.getName()
                                                + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + module.isVisible());

                                module.loadAsync();
                                rateCounter.increment();
                                AdRegistry.incrementAttempts();
                                // result unused; the flag is only unboxed
                                DelayScheduler.enabled.booleanValue();
                                return;
                            }
                        } else if (module != null && module.hasAdContent() && module.isVisible()) {
                            EventTracker.logPerformance(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                    module.buildKey());

                            if (AppSettings.isRotationEnabled()) {
                                module.showInLayout(AdController.getBatchSize(),
                                        new RelativeLayout.LayoutParams(-1, -1), -10001, 11);
                                module.handleResponse(AdRegistry.currentActivity, -10001, 11, null);
                            } else {
                                module.startLoad();
                                module.setBidPrice(0.0d);
                            }
                            rateCounter.increment();
                            AdRegistry.incrementAttempts();
                            if (!DelayScheduler.enabled) {
                                AdController.markRequestTime();
                            }
                            if (this.force) {
                                PlacementHelper.reportError(rateCounter.getName());
                            }
                            return;
                        }
                    } else if (module != null && module.isVisible()) {
                        module.onDestroy();
                        rateCounter.increment();
                        AdRegistry.incrementAttempts();
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.info(DelayScheduler.getLogTag(), e.getMessage());
                }
                i++;
            }
            if (AppSettings.isAnimationEnabled()) {
                AdController.setAnimationFrame(0);
            }
            if (list.size() == 0) {
                return;
            }
            AppLogger.error(DelayScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            if (!this.force) {
                EventTracker.logPerformance(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
                EventBus.runCompletionTasks();
            }
        }
    }
}
