/*
 * Runs one selection pass that acts on at most one ad module, reading the shared module map and
 * status in AdMediatorBase and the flags in AdScheduler and ConfigHelper. It first resets modules
 * whose position reached their retry limit, then applies a start-delay gate unless forced or in
 * background, and may hand the pass to AdScheduler.buildAdSteps. Without an ORDERED or WEIGHTED
 * status it scans modules in map order; otherwise it follows the active-ad list by name. The first
 * qualifying module is loaded, shown or destroyed, attempts are counted and run returns; if none
 * qualifies, completion tasks run unless forced.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.widget.RelativeLayout;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;

import ads.controller.RateCounter;
import ads.controller.AdController;

class LoadAdsTask implements Runnable {

    /**
     * background and force each skip the delay gate; force also suppresses the completion tasks at
     * the end and triggers ErrorReporter when a module is picked on the fresh path; retry chooses
     * the reload path and which delay check applies.
     */
    final boolean background;
    final boolean force;
    final boolean retry;

    /**
     * Arguments arrive as force, background, retry, not in field order, so callers must match this
     * order.
     */
    LoadAdsTask(boolean force, boolean background, boolean retry){
        this.force = force;
        this.background = background;
        this.retry = retry;
    }

    @Override
    public void run() {
        // A module with position 3 and retry limit 3 gets its retries zeroed and a refresh
        // scheduled before any selection happens.
        for (AdController current : AdMediatorBase.modules.values()) {
            if (current.getPosition() >= current.getRetryLimit()) {
                AppLogger.info(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]),
                        current.buildKey() + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92));
                current.setRetries(0);
                current.scheduleRefresh4();
            }
        }
        // Cleared on every run, even when the delay gate below returns early.
        AdController.isEnabled = false;
        // A fresh run waits for the start delay and a retry run for the show-after-delay check; a
        // forced or background run goes straight on.
        if (!force && !background) {
            if (!retry) {
                if (!AdScheduler.isStartDelayPassed()) {
                    return;
                }
            } else if (!AdScheduler.canShowAfterDelay()) {
                return;
            }
        }
        Analytics.creationPerformanceMi(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
        // buildAdSteps is only called when logging or download is enabled, splash is off and this
        // is not a retry; a true result ends the pass, a false one falls through to normal
        // selection.
        if ((ConfigHelper.isLoggingEnabled() || ConfigHelper.isDownloadEnabled())
                && !ConfigHelper.isSplashEnabled()
                && !retry
                && AdScheduler.buildAdSteps(force)) {
            return;
        }
        // Modules are tried in the map's iteration order, so which one wins depends on that map.
        if (AdMediatorBase.resolveStatus() != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED) {
            for (AdController current2 : AdMediatorBase.modules.values()) {
                // When splash is on, the else branch destroys the very first module visited and
                // returns, whatever that module's state.
                if (!ConfigHelper.isSplashEnabled()) {
                    if (retry) {
                        // The retry path takes the first module that has already loaded and asks
                        // it to load asynchronously; resetSession runs only when autoMode is
                        // false.
                        if (current2.hasLoaded()) {
                            AppLogger.error(AdScheduler.getLogTag(),
                                    StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]) + current2.buildKey());
                            current2.loadAsync();
                            AdMediatorBase.incrementAttempts();
                            Analytics.creationPerformanceMi(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                    current2.buildKey());
                            if (!AdScheduler.autoMode) {
                                AdController.resetSession();
                            }
                            return;
                        }
                    } else if (current2.hasAdContent()) {
                        AppLogger.error(AdScheduler.getLogTag(),
                                StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + current2.buildKey());
                        Analytics.creationPerformanceMi(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                current2.buildKey());
                        current2.startLoad();
                        current2.setBidPrice(0.0d);
                        AdMediatorBase.incrementAttempts();
                        if (!AdScheduler.autoMode) {
                            AdController.markRequestTime();
                        }
                        if (this.force) {
                            ErrorReporter.reportError(current2.buildKey());
                        }
                        return;
                    }
                } else {
                    AppLogger.error(AdScheduler.getLogTag(),
                            StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + current2.buildKey());
                    current2.onDestroy();
                    AdMediatorBase.incrementAttempts();
                    return;
                }
            }
            // Reached only when no module qualified: the animation frame is reset to 0 if enabled,
            // then completion tasks run unless the run was forced.
            if (ConfigHelper.isAnimationEnabled()) {
                AdController.setAnimationFrame(0);
            }
            AppLogger.error(AdScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            if (!this.force) {
                Analytics.creationPerformanceMi(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
                EventBus.runCompletionTasks();
            }
        } else {
            // Entries follow the active-ad list order and each is looked up by name in the module
            // map; a name with no module fails every check and is skipped.
            AppLogger.error(AdScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            ArrayList<RateCounter> list = AdMediatorBase.getActiveAds();
            int i = 0;
            while (i < list.size()) {
                RateCounter rateCounter = list.get(i);
                AppLogger.error(AdScheduler.getLogTag(),
                        StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]) + rateCounter.getName());
                // An exception while handling one entry is logged at info level and the loop moves
                // to the next entry instead of ending the pass.
                try {
                    AdController module = AdMediatorBase.modules.get(rateCounter.getName());
                    if (!ConfigHelper.isSplashEnabled()) {
                        if (retry) {
                            // Here the module must also be visible; on success both the entry's
                            // own counter and the global attempt count go up.
                            if (module != null && module.hasLoaded() && module.isVisible()) {
                                AppLogger.error(AdScheduler.getLogTag(),
                                        StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0])
                                                + rateCounter.getName()
                                                + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + module.isVisible());

                                Analytics.creationPerformanceMi(
                                        StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                        module.buildKey());

                                AppLogger.error(AdScheduler.getLogTag(),
                                        StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + rateCounter.getName()
                                                + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -92)
                                                + module.isVisible());

                                module.loadAsync();
                                rateCounter.increment();
                                AdMediatorBase.incrementAttempts();
                                // result unused; the flag is only unboxed
                                AdScheduler.autoMode.booleanValue();
                                return;
                            }
                        } else if (module != null && module.hasAdContent() && module.isVisible()) {
                            Analytics.creationPerformanceMi(StringDecoder.decodeKeyFirst((byte) -92, new byte[0], new byte[0]),
                                    module.buildKey());

                            if (ConfigHelper.isRotationEnabled()) {
                                module.showInLayout(AdController.getBatchSize(),
                                        new RelativeLayout.LayoutParams(-1, -1), -10001, 11);
                                module.handleResponse(AdMediatorBase.currentActivity, -10001, 11, null);
                            } else {
                                module.startLoad();
                                module.setBidPrice(0.0d);
                            }
                            rateCounter.increment();
                            AdMediatorBase.incrementAttempts();
                            if (!AdScheduler.autoMode) {
                                AdController.markRequestTime();
                            }
                            if (this.force) {
                                ErrorReporter.reportError(rateCounter.getName());
                            }
                            return;
                        }
                    } else if (module != null && module.isVisible()) {
                        module.onDestroy();
                        rateCounter.increment();
                        AdMediatorBase.incrementAttempts();
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.info(AdScheduler.getLogTag(), e.getMessage());
                }
                i++;
            }
            if (ConfigHelper.isAnimationEnabled()) {
                AdController.setAnimationFrame(0);
            }
            // An empty active list ends here, so the completion tasks below run only when at least
            // one entry was tried and none qualified.
            if (list.size() == 0) {
                return;
            }
            AppLogger.error(AdScheduler.getLogTag(),
                    StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]));
            if (!this.force) {
                Analytics.creationPerformanceMi(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -92, new byte[0]), null);
                EventBus.runCompletionTasks();
            }
        }
    }
}
