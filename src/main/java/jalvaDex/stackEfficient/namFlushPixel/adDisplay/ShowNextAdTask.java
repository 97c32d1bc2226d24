/*
 * Picks and shows one ad from the controllers registered in AdMediatorBase.modules. It first
 * points every controller at the current activity with request code 0. Then, unless the mediator
 * is dirty, it stops if the RemoteConfig cooldown has not elapsed. When the status is neither
 * ORDERED nor WEIGHTED, it shows the first supported controller in map iteration order. Otherwise
 * it walks the active rate counters in list order and looks up each controller by the counter's
 * name. Showing an ad increments the attempt count and, unless RemoteConfig.isDefault is set,
 * resets AdController's shared state.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.stackEfficient.namFlushPixel.AdState;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.RateCounter;
import ads.controller.AdController;

class ShowNextAdTask implements Runnable {
    final RemoteConfig service;

    ShowNextAdTask(RemoteConfig service) {
        this.service = service;
    }

    // Resets every controller, then shows the first one that can be displayed.
    @Override
    public void run() {
        for (AdController monitor : AdMediatorBase.modules.values()) {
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
            // Every controller gets request code 0 and the current activity before selection, so
            // whichever one is shown uses them.
            monitor.setRequestCode(0);
            monitor.setActivity(AdMediatorBase.currentActivity);
        }
        // A dirty mediator bypasses the cooldown and only logs an error. Otherwise an unelapsed
        // cooldown ends the run with nothing shown or reported.
        if (AdMediatorBase.dirty) {
            AppLogger.error(RemoteConfig.TAG, StringDecoder.decodeSeeded(
                    new byte[]{},
                    new byte[]{},
                    (byte) -45
            ));
        } else {
            if (!RemoteConfig.isCooldownElapsed()) {
                return;
            }
        }
        Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{},
                (byte) -45,
                new byte[]{}
        ), null);
        if (AdMediatorBase.resolveStatus() != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED) {
            for (AdController monitor : AdMediatorBase.modules.values()) {
                // The iteration order of modules decides which supported controller wins, and the
                // first match ends the run.
                if (monitor.isAdSupported(AdMediatorBase.currentActivity)) {
                    AppLogger.error(RemoteConfig.TAG, StringDecoder.decodeSeeded(new byte[]{},
                            new byte[]{},
                            (byte) -45
                    ) + monitor.buildKey());
                    monitor.markDisplayed(AdMediatorBase.currentActivity);
                    AdMediatorBase.incrementAttempts();
                    Analytics.creationPerformanceMi(StringDecoder.decodeSalted(
                            (byte) -45,
                            new byte[]{},
                            new byte[]{}
                    ), monitor.buildKey());
                    if (!RemoteConfig.isDefault) {
                        AdController.resetState();
                    }
                    return;
                }
            }
            // Reached only when no controller is supported. It reports the failure and then falls
            // through to the final report as well.
            Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{},
                    (byte) -45,
                    new byte[]{}
            ), null);
        } else {
            AppLogger.error(RemoteConfig.TAG, StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{},
                    (byte) -45
            ));
            // Each counter's name is the key into modules, and a name with no registered
            // controller is skipped by the null check.
            ArrayList<RateCounter> activeAds = AdMediatorBase.getActiveAds();
            for (int i = 0; i < activeAds.size(); i++) {
                RateCounter rateCapping = activeAds.get(i);
                AppLogger.error(RemoteConfig.TAG, StringDecoder.decodeSalted(
                        (byte) -45,
                        new byte[]{},
                        new byte[]{}
                ) + rateCapping.getName());
                // An exception from lookup or display for one counter is logged at info level, and
                // the loop moves on to the next counter.
                try {
                    AdController monitor = AdMediatorBase.modules.get(rateCapping.getName());
                    if (monitor != null && monitor.isAdSupported(AdMediatorBase.currentActivity) && monitor.isVisible()) {
                        Analytics.creationPerformanceMi(StringDecoder.decodeSalted(
                                (byte) -45,
                                new byte[]{},
                                new byte[]{}
                        ), monitor.buildKey());
                        monitor.markDisplayed(AdMediatorBase.currentActivity);
                        // Unlike the first path, this path also increments the rate counter of the
                        // controller it shows.
                        rateCapping.increment();
                        AdMediatorBase.incrementAttempts();
                        if (!RemoteConfig.isDefault) {
                            AdController.resetState();
                        }
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.info(RemoteConfig.TAG, e.getMessage());
                }
            }
            // With no active counters the run ends silently, skipping both failure reports.
            if (activeAds.size() == 0) {
                return;
            }
            Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{},
                    (byte) -45,
                    new byte[]{}
            ), null);
        }
        // Runs after either failure path, so a failed selection produces two reports.
        Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{},
                (byte) -45,
                new byte[]{}
        ), null);
    }
}
