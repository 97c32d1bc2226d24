package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.PerformanceTracker;
import jalvaDex.stackEfficient.namFlushPixel.AdState;
import jalvaDex.stackEfficient.namFlushPixel.AdRegistry;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.RateCounter;
import ads.controller.AdController;

class ShowNextAdTask implements Runnable {
    final AdScheduler service;

    ShowNextAdTask(AdScheduler service) {
        this.service = service;
    }

    // Resets every controller, then shows the first one that can be displayed.
    @Override
    public void run() {
        for (AdController monitor : AdRegistry.modules.values()) {
            AppLogger.info(
                    StringDecoder.decodeSalted(
                            (byte) -45,
                            new byte[]{},
                            new byte[]{}
                    ),
                    monitor.buildKey() + StringDecoder.decodeKeyed(new byte[]{},
                            (byte) -45,
                            new byte[]{}
                    )
            );
            monitor.setRequestCode(0);
            monitor.setActivity(AdRegistry.currentActivity);
        }
        if (AdRegistry.dirty) {
            AppLogger.error(AdScheduler.listener, StringDecoder.decodeSeeded(
                    new byte[]{},
                    new byte[]{},
                    (byte) -45
            ));
        } else {
            if (!AdScheduler.isReady()) {
                return;
            }
        }
        PerformanceTracker.logPerformance(StringDecoder.decodeKeyed(new byte[]{},
                (byte) -45,
                new byte[]{}
        ), null);
        if (AdRegistry.resolveStatus() != AdState.adMode && AdRegistry.resolveStatus() != AdState.listener) {
            for (AdController monitor : AdRegistry.modules.values()) {
                if (monitor.isAdSupported(AdRegistry.currentActivity)) {
                    AppLogger.error(AdScheduler.listener, StringDecoder.decodeSeeded(new byte[]{},
                            new byte[]{},
                            (byte) -45
                    ) + monitor.buildKey());
                    monitor.markDisplayed(AdRegistry.currentActivity);
                    AdRegistry.incrementAttempts();
                    PerformanceTracker.logPerformance(StringDecoder.decodeSalted(
                            (byte) -45,
                            new byte[]{},
                            new byte[]{}
                    ), monitor.buildKey());
                    if (!AdScheduler.keepVisible) {
                        AdController.resetState();
                    }
                    return;
                }
            }
            PerformanceTracker.logPerformance(StringDecoder.decodeKeyed(new byte[]{},
                    (byte) -45,
                    new byte[]{}
            ), null);
        } else {
            AppLogger.error(AdScheduler.listener, StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{},
                    (byte) -45
            ));
            ArrayList<RateCounter> activeAds = AdRegistry.getActiveAds();
            for (int i = 0; i < activeAds.size(); i++) {
                RateCounter rateCapping = activeAds.get(i);
                AppLogger.error(AdScheduler.listener, StringDecoder.decodeSalted(
                        (byte) -45,
                        new byte[]{},
                        new byte[]{}
                ) + rateCapping.getName());
                try {
                    AdController monitor = AdRegistry.modules.get(rateCapping.getName());
                    if (monitor != null && monitor.isAdSupported(AdRegistry.currentActivity) && monitor.isVisible()) {
                        PerformanceTracker.logPerformance(StringDecoder.decodeSalted(
                                (byte) -45,
                                new byte[]{},
                                new byte[]{}
                        ), monitor.buildKey());
                        monitor.markDisplayed(AdRegistry.currentActivity);
                        rateCapping.increment();
                        AdRegistry.incrementAttempts();
                        if (!AdScheduler.keepVisible) {
                            AdController.resetState();
                        }
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.info(AdScheduler.listener, e.getMessage());
                }
            }
            if (activeAds.size() == 0) {
                return;
            }
            PerformanceTracker.logPerformance(StringDecoder.decodeKeyed(new byte[]{},
                    (byte) -45,
                    new byte[]{}
            ), null);
        }
        PerformanceTracker.logPerformance(StringDecoder.decodeKeyed(new byte[]{},
                (byte) -45,
                new byte[]{}
        ), null);
    }
}
