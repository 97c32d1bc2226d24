/*
 * Decides when and which ad modules load, show or hide, working over the shared module map and
 * active list kept by AdMediatorBase. Most public entry points first check
 * AdMediatorBase.checkExpiry, then post their work to the UI queue, so callers return before
 * anything loads or shows. Each show path takes one of two orders depending on the mediator
 * status: plain map order, or the ranked active list. buildAdSteps turns config flags into an
 * ordered list of AdStep entries and lets AdStepRunner pick a candidate. Two time gates, a start
 * delay and a second delay, are set through posted tasks and read later by isStartDelayPassed and
 * canShowAfterDelay.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.ArrayList;
import java.util.List;

import app.usage.UsageTracker;

import ads.controller.RateCounter;
import ads.controller.AdController;

/**
 * Schedules ad operations on the UI queue.
 */
public class AdScheduler extends LogTags {

    /**
     * Turns millisecond values into whole seconds for log text; integer division truncates, so
     * 4999 ms shows as 4.
     */
    private static final long SECOND_MS = 1000L;
    /**
     * Log tag used by every method in this class, and returned to other classes through getLogTag.
     */
    private static String TAG = StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{});

    /**
     * When set, resumeAll posts the release task; nothing in this class changes it.
     */
    public static boolean natiEnabled = false;
    /**
     * When set, resumeAll schedules the one-second delayed load; nothing in this class changes it.
     */
    public static boolean placementEnabled = false;
    /**
     * Read in buildAdSteps: only when false does a successful step run also call
     * AdController.markRequestTime. As a boxed Boolean it is unboxed on that read.
     */
    static Boolean autoMode = true;

    /**
     * Gate length in milliseconds, counted from AdController.lastRequestTime. Written only by the
     * task posted from setStartDelaySeconds and read by isStartDelayPassed; 0 means the gate is
     * open as soon as the current time reaches lastRequestTime.
     */
    private static long startDelayMs = 0;

    /**
     * Second gate length in milliseconds, added to AdController.clickCount in canShowAfterDelay.
     * Written only by the task posted from setDelaySeconds.
     */
    private static long delayMs = 0;

    /**
     * Shows the first ad that is ready to show.
     */
    public static void showReadyAds(){
        // Logs the call before the expiry check, so every call leaves a log line even when it
        // returns early.
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
        // When checkExpiry fails, nothing is posted and the ready listener is told at once that
        // the request is complete, so a caller waiting on it is not left hanging.
        if (!AdMediatorBase.checkExpiry()){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
            if (AdController.getReadyListener() != null){
                AdController.getReadyListener().onComplete();
            }
            return;
        }

        // The choice of ad runs later on the UI queue, so module readiness is read at run time,
        // not at call time.
        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run(){
                // resolveStatus is read twice; the ranked branch runs only for ORDERED or
                // WEIGHTED, and any other status uses plain map iteration.
                if (AdMediatorBase.resolveStatus() != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED){
                    // Map order decides which ad wins here; the first ready module is shown and
                    // the loop stops, and visibility is not checked in this branch.
                    for (AdController ad : AdMediatorBase.modules.values()){
                        if (ad.isReadyToShow()){
                            AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + ad.buildKey());
                            ad.showReady();
                            // The attempt counter is bumped once per ad shown, before the
                            // analytics event, and the return then skips the listener call below.
                            AdMediatorBase.incrementAttempts();
                            Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}),
                                    ad.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + AdController.labelClose);
                            return;
                        }
                    }
                } else {
                    // Ranked branch: entries are tried in list order and looked up by name in the
                    // module map, so a name with no module is skipped.
                    ArrayList<RateCounter> readyList = AdMediatorBase.getActiveAds();
                    for (int i = 0; i < readyList.size(); i++){
                        RateCounter m = readyList.get(i);
                        AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + m.getName());
                        // The try covers each entry alone, so an exception from one module is
                        // logged and the loop moves on to the next entry.
                        try {
                            AdController ad = AdMediatorBase.modules.get(m.getName());
                            // Unlike the map branch, a module must be both ready and visible here.
                            if (ad != null && ad.isReadyToShow() && ad.isVisible()){
                                AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + m.getName());
                                Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}),
                                        ad.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + AdController.labelReady);
                                ad.showReady();
                                // The counter for the chosen entry is bumped as well as the global
                                // attempt count.
                                m.increment();
                                AdMediatorBase.incrementAttempts();
                                return;
                            }
                        } catch (Exception e){
                            AppLogger.info(AdScheduler.getLogTag(), e.getMessage());
                        }
                    }
                    // With an empty ranked list the method returns without telling the ready
                    // listener; with a non-empty list where nothing qualified, the listener is
                    // still called below.
                    if (readyList.size() == 0){
                        return;
                    }
                }
                // Reached only when no ad was shown, so the listener learns the request ended
                // without a show.
                if (AdController.getReadyListener() != null){
                    AdController.getReadyListener().onComplete();
                }
            }
        });
    }

    /**
     * Package-level access to TAG, used by the anonymous and local tasks below.
     */
    static String getLogTag(){
        return TAG;
    }

    /**
     * True if any ad is ready to show and is visible or the coordinator is active.
     */
    public static boolean hasReadyAd(){
        // Holds the class monitor while scanning, the same lock taken by the synchronized static
        // method isAnyAdReady and by hasAdContent.
        synchronized (AdScheduler.class) {
            for (AdController ad : AdMediatorBase.modules.values()){
                // An UNRESTRICTED status lets a ready but invisible module count; otherwise it
                // must also be visible. The first match returns true, and an empty map gives
                // false.
                if (ad.isReadyToShow() && (ad.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads ads without the force option.
     */
    public static void loadAds(boolean isRoot, boolean bringToFront){
        // Passes force as false; isRoot and bringToFront are passed through unchanged.
        loadAdsWithOptions(isRoot, false, bringToFront);
    }

    /**
     * Load ads with options.
     */
    public static void loadAdsWithOptions(boolean isRoot, boolean force, boolean bringToFront){
        AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));

        // An expired state returns without posting, and no listener is called on this path.
        if (!AdMediatorBase.checkExpiry()){
            AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            return;
        }

        // LoadAdsTask receives all three flags and runs later on the UI queue.
        AdMediatorBase.postToUi(new LoadAdsTask(isRoot, force, bringToFront));
    }

    /**
     * Builds the ad steps from the config flags and hands them to AdStepRunner.
     */
    static boolean buildAdSteps(boolean isRoot){

        // Entries are added in a fixed order: rotation, scale, logging, the three price steps,
        // download, then placement. That order is the order handed to AdStepRunner.
        List<AdStep> steps = new ArrayList<>();
        // Both scales are read once and captured as final locals, so the price factories below use
        // the values from build time, not later config changes.
        final float layoutScale = ConfigHelper.getLayoutScale();
        final float alphaScale = ConfigHelper.getAlphaScale();

        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60) + alphaScale);
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60) + layoutScale);

        AdStep rotation = new AdStep();
        // Exactly one rotation step is always added; the flag only picks which policy pair it
        // carries.
        if (ConfigHelper.isRotationEnabled()){
            rotation.name = StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{});
            rotation.factory = new NoopLayerPolicy();
            rotation.listener = new ClearOnAttachPolicy(isRoot);
        } else {
            rotation.name = StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{});
            rotation.factory = new HideLayerPolicy();
            rotation.listener = new HideAdAction(isRoot);
        }
        steps.add(rotation);

        // The scale step uses layoutScale and is added whenever logging is enabled, with no debug
        // check.
        boolean loggingEnabled = ConfigHelper.isLoggingEnabled();
        if (loggingEnabled){
            AdStep scale = new AdStep();
            scale.name = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60);
            scale.factory = new ScaleMapper(layoutScale);
            scale.listener = new PriorityAdAction(isRoot);
            steps.add(scale);
        }

        // The flag is read again; its value here also decides priceSteps below.
        loggingEnabled = ConfigHelper.isLoggingEnabled();
        if (loggingEnabled){
            AdStep logging = new AdStep();
            logging.name = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60);
            logging.factory = new ScaleMapper(alphaScale);
            logging.listener = new PriorityAdAction(isRoot);
            // In debug mode the logging step is built but left out of the list, and only a log
            // line is written.
            if (!AdController.debugEnabled){
                steps.add(logging);
            } else {
                AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
            }
        }

        // All three price steps, for types 2, 7 and 9, need both the logging flag from the second
        // read and the vibrate flag.
        boolean priceSteps = loggingEnabled && ConfigHelper.isVibrateEnabled();
        boolean type2 = priceSteps;
        if (type2){
            AdStep type2Step = new AdStep();
            type2Step.name = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60);
            // Secondary keeps the raw max price for type 2, and primary is scaled only when that
            // price is not negative. Example: price 2.0 with alphaScale 0.8 gives primary 1.6 and
            // secondary 2.0; price -1 gives -1 for both.
            type2Step.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController ad){
                    AdResult res = new AdResult();
                    res.setPrimary(ad.getMaxPrice(2));
                    res.setSecondary(ad.getMaxPrice(2));
                    if (ad.getMaxPrice(2) < 0){
                        res.setPrimary(ad.getMaxPrice(2));
                    } else {
                        res.setPrimary(ad.getMaxPrice(2) * alphaScale);
                    }
                    return res;
                }
            };
            // The listener shows the ad full screen in a RelativeLayout and then hands the
            // response to the current activity, both with code -1001 and type 2. It reports the
            // key only for root loads and sets AdController.autoClose.
            type2Step.listener = new AdConsumer() {
                @Override
                public void accept(AdController ad){
                    AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77));
                    ad.showInLayout(AdController.getBatchSize(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 2);
                    ad.handleResponse(AdMediatorBase.currentActivity, -1001, 2, null);
                    if (isRoot){ ErrorReporter.reportError(ad.buildKey()); }
                    AdController.autoClose = true;
                }
            };
            // Like the logging step, price steps are left out in debug mode.
            if (!AdController.debugEnabled){
                steps.add(type2Step);
            } else {
                AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            }
        }

        // Resets type2 to priceSteps so the type 7 and type 9 blocks use the same condition as the
        // type 2 block.
        type2 = priceSteps;
        if (type2){
            AdStep type7Step = new AdStep();
            type7Step.name = StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{});
            // Same scaling rule as type 2, applied to the max price for type 7.
            type7Step.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController ad){
                    AdResult res = new AdResult();
                    res.setPrimary(ad.getMaxPrice(7));
                    res.setSecondary(ad.getMaxPrice(7));
                    if (ad.getMaxPrice(7) < 0){
                        res.setPrimary(ad.getMaxPrice(7));
                    } else {
                        res.setPrimary(ad.getMaxPrice(7) * alphaScale);
                    }
                    return res;
                }
            };
            // Same show and handle sequence as type 2, with type 7 passed to both calls.
            type7Step.listener = new AdConsumer() {
                @Override
                public void accept(AdController ad){
                    AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}));
                    ad.showInLayout(AdController.getBatchSize(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 7);
                    ad.handleResponse(AdMediatorBase.currentActivity, -1001, 7, null);
                    if (isRoot){ ErrorReporter.reportError(ad.buildKey()); }
                    AdController.autoClose = true;
                }
            };
            if (!AdController.debugEnabled){
                steps.add(type7Step);
            } else {
                AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            }
        }

        // Uses type2 as set at the reset above; nothing changes it in between, so the condition is
        // the same as for the type 7 step.
        if (type2){
            AdStep type9Step = new AdStep();
            type9Step.name = StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{});
            // Same scaling rule, applied to the max price for type 9.
            type9Step.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController ad){
                    AdResult res = new AdResult();
                    res.setPrimary(ad.getMaxPrice(9));
                    res.setSecondary(ad.getMaxPrice(9));
                    if (ad.getMaxPrice(9) < 0){
                        res.setPrimary(ad.getMaxPrice(9));
                    } else {
                        res.setPrimary(ad.getMaxPrice(9) * alphaScale);
                    }
                    return res;
                }
            };
            // Same show and handle sequence, with type 9 passed to both calls.
            type9Step.listener = new AdConsumer() {
                @Override
                public void accept(AdController ad){
                    AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76));
                    ad.showInLayout(AdController.getBatchSize(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 9);
                    ad.handleResponse(AdMediatorBase.currentActivity, -1001, 9, null);
                    if (isRoot){ ErrorReporter.reportError(ad.buildKey()); }
                    AdController.autoClose = true;
                }
            };
            if (!AdController.debugEnabled){
                steps.add(type9Step);
            } else {
                AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
            }
        }

        // The download step is added whenever downloads are enabled; unlike the price steps it has
        // no debug check.
        if (ConfigHelper.isDownloadEnabled()){
            AdStep downloadStep = new AdStep();
            downloadStep.name = StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{});
            // Both values come from resetBidLevel. Primary is raised to 9999 only when force
            // update is on, the level is 0, and the key formatted from the first call time equals
            // the configured default string, which lifts such a module above ordinary values.
            downloadStep.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController ad){
                    AdResult r = new AdResult();
                    r.setPrimary(ad.resetBidLevel());
                    r.setSecondary(ad.resetBidLevel());
                    String key = AdController.formatKey(ad.getFirstCallTime());
                    AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + key);
                    if (ConfigHelper.isForceUpdate() && ad.resetBidLevel() == 0 && ConfigHelper.getDefaultBaseString().equals(key)){
                        r.setPrimary(9999D);
                    }
                    return r;
                }
            };
            // The listener schedules a load and sets the priority threshold to 0. For root loads
            // it also reports the key, then records an analytics event.
            downloadStep.listener = new AdConsumer() {
                @Override
                public void accept(AdController ad){
                    AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76));
                    ad.scheduleLoad();
                    ad.setPriorityThreshold(0D);
                    if (isRoot){ ErrorReporter.reportError(ad.buildKey()); }
                    Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}), ad.buildKey());
                }
            };
            steps.add(downloadStep);
        }

        // The placement step shares the download flag, so the two steps are always added together.
        if (ConfigHelper.isDownloadEnabled()){
            AdStep placementStep = new AdStep();
            placementStep.name = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60);
            // Same rule as the download factory, but with the height ratio as the value and the
            // formatted placement key as the string compared.
            placementStep.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController ad){
                    AdResult r = new AdResult();
                    r.setPrimary(ad.getHeightRatio());
                    r.setSecondary(ad.getHeightRatio());
                    String key = AdController.formatKey(ad.getPlacementKey());
                    AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 77, new byte[]{}) + key);
                    if (ConfigHelper.isForceUpdate() && ad.getHeightRatio() == 0 && ConfigHelper.getDefaultBaseString().equals(key)){
                        r.setPrimary(9999D);
                    }
                    return r;
                }
            };
            // Resets the bid and sets the bid floor to 0, then reports the key for root loads and
            // records an analytics event.
            placementStep.listener = new AdConsumer() {
                @Override
                public void accept(AdController ad){
                    AppLogger.error(AdScheduler.getLogTag(), ad.buildKey() + StringDecoder.decodeSalted((byte) 77, new byte[]{}, new byte[]{}));
                    ad.resetBid();
                    ad.setBidFloor(0D);
                    if (isRoot){ ErrorReporter.reportError(ad.buildKey()); }
                    Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77), ad.buildKey());
                }
            };
            steps.add(placementStep);
        }

        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));

        // The runner gets the steps as an array in build order plus a name string. A false result
        // ends the method without counting an attempt.
        if (!AdStepRunner.findBestCandidate(steps.toArray(new AdStep[steps.size()]), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60))){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
            return false;
        }

        // The attempt count and request time change only after the runner reports success.
        AdMediatorBase.incrementAttempts();
        if (!AdScheduler.autoMode){
            AdController.markRequestTime();
        }

        return true;
    }

    /**
     * Set an initial delay before ads are allowed to show.
     */
    @SuppressLint("NamingConventionWarning")
    public static void setStartDelaySeconds(int seconds){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60) + seconds);
        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run(){
                // The product is computed in int before it is widened to long, so whole seconds
                // map to milliseconds, e.g. 5 becomes 5000.
                startDelayMs = seconds * 1000;
                // The first time the delay reaches 290 ms or more, and closable is still false,
                // the delay clock restarts from now and closable is set. Later calls change the
                // length but keep that start time, and a 0 delay changes neither.
                if (startDelayMs >= 290L && !AdController.closable){
                    AdController.lastRequestTime = System.currentTimeMillis();
                    AdController.closable = true;
                }
            }
        });
    }

    private static void placeholderHook() { }

    /**
     * Hide all placed ads.
     */
    @SuppressLint("NamingConventionWarning")
    public static void hideAllAds(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
        // Calls hideAd on every module in the map, whatever its state; an empty map does nothing.
        for (AdController s : AdMediatorBase.modules.values()){
            s.hideAd();
        }
    }

    /**
     * Posts a usage check, then loads ads with bringToFront set.
     */
    @SuppressLint("NamingConventionWarning")
    public static void destroy() {
        // The usage check is posted before loadAds posts its own task, and the call then asks for
        // a non-root load with bringToFront set.
        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().checkMilestoneFive();
            }
        });
        // loadAds runs its expiry check now, so an expired state skips the load while the usage
        // check stays queued.
        loadAds(false, true);
    }

    /**
     * Shows the first interstitial ad that is available.
     */
    public static void scheduleShow(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
        if (!AdMediatorBase.checkExpiry()){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            if (AdController.getLoadListener() != null){
                AdController.getLoadListener().onComplete();
            }
            return;
        }

        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run(){
                if (AdMediatorBase.resolveStatus() != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED){
                    for (AdController ad : AdMediatorBase.modules.values()){
                        if (ad.isInterstitial()){
                            AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77) + ad.buildKey());
                            ad.postCheck();
                            AdMediatorBase.incrementAttempts();
                            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77),
                                    ad.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 77, new byte[]{}) + AdController.labelClose);
                            return;
                        }
                    }
                } else {
                    ArrayList<RateCounter> currentAppsList = AdMediatorBase.getActiveAds();
                    for (int i = 0; i < currentAppsList.size(); i++){
                        RateCounter m = currentAppsList.get(i);
                        AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77) + m.getName());
                        try {
                            AdController ad = AdMediatorBase.modules.get(m.getName());
                            if (ad != null && ad.isInterstitial() && ad.isVisible() && ConfigHelper.isLiveEnabled()){
                                AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77) + m.getName());
                                Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77),
                                        ad.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 77, new byte[]{}) + AdController.labelClose);
                                ad.postCheck();
                                m.increment();
                                AdMediatorBase.incrementAttempts();
                                return;
                            }
                        } catch (Exception e){
                            AppLogger.info(AdScheduler.getLogTag(), e.getMessage());
                        }
                    }
                    if (currentAppsList.size() == 0){
                        return;
                    }
                }
                if (AdController.getLoadListener() != null){
                    AdController.getLoadListener().onComplete();
                }
            }
        });
    }

    /**
     * Refreshes ads.
     */
    public static void refreshAdsNow(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
        // Passes straight through to AdController.refreshAds, with no expiry check and no posting.
        AdController.refreshAds();
    }

    /**
     * Posts a usage check, resets the attempt count, then loads ads.
     */
    @SuppressLint("NamingConventionWarning")
    public static void resetAndLoad() {
        // Posts the usage check first; the attempt reset then runs on the calling thread before
        // the load task is posted.
        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().checkMilestoneFive();
            }
        });
        // Resets attempts to 0 before loading, so the load starts from a fresh count.
        AdController.resetAttempts(0);
        loadAds(false, false);
    }

    /**
     * Releases ads and schedules a delayed load, each if its flag is set.
     */
    public static void resumeAll(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
        // Both flags are read on the calling thread, and each action runs on its own, so both, one
        // or neither may run.
        if (natiEnabled){
            releaseAds();
        }
        if (placementEnabled){
            scheduleDelayedLoad();
        }
    }

    /**
     * True if ads are allowed, the start delay has passed and any ad has content.
     */
    public static synchronized boolean isAnyAdReady(){
        // Being a synchronized static method, it holds the class monitor across all three checks.
        // The nested lock in hasAdContent is the same monitor and is re-entered.
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));

        // The checks run in order: expiry, then the start delay gate, then module content. The
        // first to fail returns false.
        if (!AdMediatorBase.checkExpiry()){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            return false;
        }

        if (!isStartDelayPassed()){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
            return false;
        }

        boolean result = hasAdContent();
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}) + result);

        return result;
    }

    /**
     * Returns whether startDelayMs has elapsed since lastRequestTime.
     */
    public static boolean isStartDelayPassed(){
        // Example: with lastRequestTime 10000, startDelayMs 5000 and now 12000, 12000 < 15000, so
        // it returns false and logs 5 seconds and (15000 - 12000) / 1000 = 3 seconds left.
        long now = System.currentTimeMillis();
        if (now < (AdController.lastRequestTime + AdScheduler.startDelayMs)){
            AppLogger.info(AdScheduler.TAG, String.format(StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}), Long.valueOf(AdScheduler.startDelayMs)));
            AppLogger.error(StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}) + startDelayMs / SECOND_MS
                    + StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{})
                    + (AdController.lastRequestTime + startDelayMs - now) / SECOND_MS
                    + StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));

            return false;
        }

        // Open gate: logs the delay and the time past it in whole seconds, e.g. now 17500 in the
        // example above gives (17500 - 10000 - 5000) / 1000 = 2.
        AppLogger.error(StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}),
                StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}) + startDelayMs / SECOND_MS
                + StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{})
                + (now - AdController.lastRequestTime - startDelayMs) / SECOND_MS
                + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));

        return true;
    }

    /**
     * Logs a status line.
     */
    @SuppressLint("NamingConventionWarning")
    public static void logStatus(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the release task to the UI queue.
     */
    @SuppressLint("NamingConventionWarning")
    public static void releaseAds(){
        // Only posts the task, so the release happens later on the UI queue.
        AdMediatorBase.postToUi(new ReleaseAdsTask());
    }

    /**
     * Logs a diagnostics line.
     */
    @SuppressLint("NamingConventionWarning")
    public static void logDiagnostics(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
    }

    /**
     * Posts the delayed load task after one second.
     */
    @SuppressLint("NamingConventionWarning")
    public static void scheduleDelayedLoad(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
        // Delays the load request by 1000 ms on the UI queue, so a call from resumeAll returns
        // before the load starts.
        AdMediatorBase.postToUiDelayed(new RequestLoadTask(), 1000L);
    }

    /**
     * Starts loading the first supported ad that is available.
     */
    public static void showSupportedAds(){
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{}));
        // An expired state calls the show listener right away and posts nothing.
        if (!AdMediatorBase.checkExpiry()){
            AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
            if (AdController.getShowListener() != null){
                AdController.getShowListener().onComplete();
            }
            return;
        }

        AdMediatorBase.postToUi(new Runnable() {
            @Override
            public void run(){
                // Same two-branch choice as showReadyAds, but the test is isSupported and the
                // action is startLoading.
                if (AdMediatorBase.resolveStatus() != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED){
                    // Map branch: the first supported module starts loading, and visibility and
                    // config are not checked.
                    for (AdController ad : AdMediatorBase.modules.values()){
                        if (ad.isSupported()){
                            AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77) + ad.buildKey());
                            ad.startLoading();
                            AdMediatorBase.incrementAttempts();
                            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77),
                                    ad.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 77, new byte[]{}) + AdController.labelStart);
                            return;
                        }
                    }
                } else {
                    // Ranked branch: a module must be supported and visible, and
                    // ConfigHelper.hasAdContent must hold, at the time its entry is tried.
                    ArrayList<RateCounter> ourAppsList = AdMediatorBase.getActiveAds();
                    for (int i = 0; i < ourAppsList.size(); i++){
                        RateCounter p2 = ourAppsList.get(i);
                        AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSalted((byte) 77, new byte[]{}, new byte[]{}) + p2.getName());
                        try {
                            AdController ad = AdMediatorBase.modules.get(p2.getName());
                            if (ad != null && ad.isSupported() && ad.isVisible() && ConfigHelper.hasAdContent()){
                                AppLogger.error(AdScheduler.getLogTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77) + p2.getName());
                                Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 77),
                                        ad.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 77, new byte[]{}) + AdController.labelStart);
                                ad.startLoading();
                                p2.increment();
                                AdMediatorBase.incrementAttempts();
                                return;
                            }
                        } catch (Exception e){
                            AppLogger.info(AdScheduler.getLogTag(), e.getMessage());
                        }
                    }
                    // As in the other show paths, an empty ranked list returns without notifying
                    // the show listener.
                    if (ourAppsList.size() == 0){
                        return;
                    }
                }
                // Reached only when nothing started loading, so the listener sees the request end
                // without a start.
                if (AdController.getShowListener() != null){
                    AdController.getShowListener().onComplete();
                }
            }
        });
    }

    /**
     * Check if it's safe to show tasks after delay.
     */
    public static boolean canShowAfterDelay(){
        // AdController.clickCount is treated as a millisecond base time here. Example: clickCount
        // 20000, delayMs 3000, now 21000 gives 21000 < 23000, so it returns false and logs 2
        // seconds left.
        long now = System.currentTimeMillis();
        // With delayMs still 0, the gate opens as soon as the current time reaches clickCount.
        if (now < (AdController.clickCount + AdScheduler.delayMs)){
            AppLogger.info(AdScheduler.TAG, String.format(StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}), Long.valueOf(AdScheduler.delayMs)));
            AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60)
                    + delayMs / SECOND_MS + StringDecoder.decodeSalted((byte) 60, new byte[]{}, new byte[]{})
                    + (AdController.clickCount + delayMs - now) / SECOND_MS
                    + StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}));
            return false;
        }

        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{}) + delayMs / SECOND_MS
                + StringDecoder.decodeKeyed(new byte[]{}, (byte) 60, new byte[]{})
                + (now - AdController.clickCount - delayMs) / SECOND_MS
                + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
        return true;
    }

    /**
     * True if any ad has content and is visible or the coordinator is active.
     */
    public static boolean hasAdContent(){
        // Same scan and visibility rule as hasReadyAd, but testing content instead of readiness.
        // The first match returns true, and an empty map gives false.
        synchronized (AdScheduler.class) {
            for (AdController ad : AdMediatorBase.modules.values()){
                if (ad.hasAdContent() && (ad.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the delay checked by canShowAfterDelay.
     */
    @SuppressLint("NamingConventionWarning")
    public static void setDelaySeconds(final int stepGuard){
        // The log runs at call time, but delayMs changes only when the posted task runs. A
        // canShowAfterDelay call made before then still uses the old value.
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60) + stepGuard);
        final class SetDelayTask implements Runnable{
            @Override
            public void run(){
                // As in setStartDelaySeconds, seconds are multiplied in int and then widened, e.g.
                // 3 becomes 3000.
                delayMs = stepGuard * 1000;
            }
        }
        AdMediatorBase.postToUi(new SetDelayTask());
    }

    /**
     * Posts a load of ads with isRoot set.
     */
    public static void startDelayedLoad(){
        // The local task defers the call itself, so loadAds and its expiry check run on the UI
        // queue rather than on the calling thread.
        AppLogger.error(AdScheduler.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 60));
        final class StartDelayTask implements Runnable{
            @Override
            public void run(){
                // Asks for a root load without bringToFront, and loadAds then posts one more task,
                // so the load is queued twice before it runs.
                AdScheduler.loadAds(true, false);
            }
        }
        AdMediatorBase.postToUi(new StartDelayTask());
    }
}
