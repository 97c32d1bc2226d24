/*
 * Coordinates a set of ad controller modules that AdMediatorBase keeps in a shared map keyed by
 * string, through static entry points only. attachActivity2 stores the current activity, runs
 * one-time setup, rebuilds the module map and notifies every module; it then resumes queued work
 * only after startUp has set running. The lifecycle hooks (onPause, onResume, onStop) broadcast to
 * every module and toggle the shared paused flag. applyPriorities turns modules on or off from a
 * key-to-priority map and elects a single primary. Several actions are handed to the UI thread as
 * runnables through postToUi.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import ads.controller.AdController;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.StringPairCallback;
import jalvaDex.robPeDot.constantPrin.taskqueue.MainTaskQueue;
import app.shared.sdk.SdkEvents;
import app.shared.sdk.display.ScreenInfo;
import app.shared.sdk.bridge.Bridge;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Map;

public class AdMediator extends AdMediatorBase {

    /**
     * Tag used by most log calls here; getLogTag exposes the same value to other classes in the
     * package.
     */
    private static String logTag4 = StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{});static String getLogTag() { return logTag4; }

    /**
     * Set by the first initOnce call and never reset in this class, so base init and error-handler
     * registration happen at most once per process.
     */
    private static boolean initialized3 = false;
    /**
     * Set to true only by startUp; while it is false, attachActivity2 returns before resuming
     * bound tasks, the task queue and services.
     */
    public static boolean running;
    static boolean pendingInit;
    private static final long TIMEOUT_MS = 5000;


    /**
     * A single shared instance, so the addListener in attachActivity2 and the removeListener in
     * startUp act on the same object.
     */
    private static final StringPairCallback
            listener3 = new LogForwarder();

    /**
     * The gates run in order: eligibility, then suppression, then cooldown, and the first that
     * fails logs and stops. Past them, the orientation label is sent to analytics. If an ad is
     * available a load is requested; otherwise a second analytics event with an empty value is
     * sent and the config check runs.
     */
    public static void start(Context context) {
        if (AdShowManager.isEligible()) {
            AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}));
            if(AdController.isSuppressed()){
                AppLogger.trace(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
                return;
            }
            if(!AdShowManager.isCooldownOver()){
                AppLogger.trace(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
                return;
            }
            String t = (ScreenInfo.isPortrait())
                    ? StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{})
                    : StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{});
            Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40), t);
            if (AdShowManager.hasAdAvailable()) {
                AppLogger.error(logTag4,StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
                AdShowManager.requestLoad();
            }
            else {
                Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40), "");
                AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
                checkSnapshot(context);
            }
        } else {
            AppLogger.error(logTag4,StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}));
        }

    }

    /**
     * Reads a cached config value, falling back to a default. Only an exact match with the
     * expected string starts the grid with both flags true; any other value does nothing.
     */
    public static void checkSnapshot(Context context) {
        String snapshot = ConfigHelper.getCachedValueOrDefault(
                StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}),
                StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}));
        if ((StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}))
                .equals(snapshot)) {
            AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
            BannerGridBridge.getGrid().initAdsWithOptions(context,true,true);
        }
    }

    /**
     * Works on currentActivity, so it relies on attachActivity2 having stored one first. The
     * banner is paused and checkAndShow runs before the controller is bound, then the fixed
     * sequence of controller calls follows. applyPriorities calls this for modules that are not
     * yet visible.
     */
    public static void configureModule(AdController instance) {
        AppLogger.error(logTag4, StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40));
        instance.pauseBanner();
        AdMediatorBase.checkAndShow(currentActivity);
        ModuleBinder.bindController(instance);
        instance.showIfReady(currentActivity);
        instance.start2(currentActivity);
        instance.loadAd(currentActivity);
        instance.showAd3(currentActivity);
        instance.showAd2(currentActivity);
        instance.start(currentActivity);
        instance.prepare(currentActivity);
        instance.show3(currentActivity);
        instance.show2(currentActivity);
        instance.onResume(currentActivity);
        instance.attachActivity(currentActivity);
        instance.startChecks(currentActivity);

    }
    /**
     * Called only from initOnce, so the handler is set at most once, and only when test mode or
     * the haptic flag is on.
     */
    private static void registerErrorHandler() {
        if (ConfigHelper.isTestMode() || ConfigHelper.isHapticEnabled()) {
            SdkEvents
                    .setErrorHandler(new SdkErrorHandler());
        }
    }
    /**
     * Runs on the UI thread: it resets the cache when one exists and then deactivates every
     * module. The null check lets shutdown proceed before the cache is created.
     */
    static void scheduleShutdown() {
        AdMediatorBase.postToUi(new Runnable() {
            public void run() {
                RankStore gc = AdMediatorBase.adCache;
                if (gc != null) gc.resetAll();
                deactivateAll();
            }
        });
    }

    /**
     * Calls onAdImpression on each module currently in the map.
     */
    public static void destroyModules() {
        AppLogger.error(logTag4, StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40) + currentActivity);
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.onAdImpression();
        }
    }

    /**
     * A lower positive number means a higher priority. For example, with {a:3, b:1, c:0}, c is
     * deactivated and b ends up primary; if a is seen first it becomes primary and is then demoted
     * when b arrives. The order depends on the map's key iteration.
     */
    static void applyPriorities(Map<String, Integer> priorityMap) {
        // Defensive: check for null or empty priorityMap
        if (priorityMap == null || priorityMap.size() == 0) {
            AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
            return;
        }

        // Init defaults for highest priority selection
        int topPriority = Integer.MAX_VALUE;
        AdController topProvider = null;

        for (String adKey : priorityMap.keySet()) {
            int priority = priorityMap.get(adKey);
            try {
                // Record score if cache present
                RankStore adCache = AdMediatorBase.adCache;
                // Scores are recorded before the module lookup, so keys with no matching module
                // are still stored in the cache.
                if (adCache != null) {
                    adCache.recordScore(adKey, priority);
                }

                AdController adController = AdMediatorBase.modules.get(adKey);
                if (adController == null) { continue; }

                // A zero or negative priority deactivates the module and skips the primary
                // election, so such an entry is never primary.
                if (priority <= 0) {
                    // Not prioritized, deactivate
                    AppLogger.error(logTag4, StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40) + adController.buildKey());
                    adController.setActive(false);
                    continue;
                }

                AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}) + adController.buildKey());
                // Only modules that are not visible are activated and configured; visible ones
                // keep their state but still compete for primary.
                if (!adController.isVisible()) {
                    adController.setActive(true);
                    configureModule(adController);
                }
                // The comparison is strict, so among equal priorities the first one seen stays
                // primary. Since topPriority starts at Integer.MAX_VALUE, a priority of exactly
                // that value can never win.
                if (priority < topPriority) {
                    if (topProvider != null) { topProvider.setPrimary(false); }
                    adController.setPrimary(true);
                    topProvider = adController;
                    topPriority = priority;
                    AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}) + adController.buildKey());
                }
            } catch (Exception e) {
                AppLogger.info(logTag4, e.getMessage());
            }
        }
    }

    /**
     * Turns every module inactive; it is used by scheduleShutdown after the cache reset.
     */
    public static void deactivateAll() {
        for (AdController adPair : AdMediatorBase.modules.values()) {
            adPair.setActive(false);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void registerPort(String jsonString, int loadRetryDelaySec) {
        // The JSON string and the retry delay travel with the runnable, which is executed on the
        // UI thread.
        AdMediatorBase.postToUi(new PortRegistrar(jsonString, loadRetryDelaySec));
    }

    public static void attachActivity2(@NonNull Activity activity) {
        // @NonNull is not enforced at runtime, so this explicit check rejects null before any
        // shared state changes.
        if (activity == null) {
            throw new NullPointerException(StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte)-40));
        }
        SdkEvents
                .addListener(listener3);
        // Stored before initOnce and reloadInstances because loadModules reads currentActivity.
        AdMediatorBase.currentActivity = activity;
        AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}) + AdMediatorBase.currentActivity);
        initOnce();
        reloadInstances();
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}),
                StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
        Bridge.setListener(new BridgeCallback());
        if (AdMediatorBase.modules != null) {
            AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
            for (AdController adController : AdMediatorBase.modules.values()) {
                adController.onActivityAttached();
            }
        } else {
            AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
        }
        AdMediatorBase.checkAndShow(activity);
        // Without a prior startUp the method stops here, and bound tasks, the queue and services
        // stay as they are.
        if (!running) { return; }
        ModuleBinder.runPending();
        MainTaskQueue.getInstance().resume();
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}),
                StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}));
        ServiceHub.resumeServices();
    }

    /**
     * Calls resumeAd on each module; it pairs with onPause and onResume, which each call their own
     * module method.
     */
    public static void onStop() {
        AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}) + AdMediatorBase.currentActivity);
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.resumeAd();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void dispatchResult(boolean isAdPortrait, int containerWidth) {
        AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}) + isAdPortrait + StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}) + containerWidth);
        // Only logging happens on the caller's thread; the result is applied later on the UI
        // thread.
        AdMediatorBase.postToUi(new ResultDispatchTask(isAdPortrait, containerWidth));
    }

    /**
     * Clears the paused flag that onPause sets, after scheduling a retry, then calls onAdPaused on
     * each module.
     */
    public static void onResume() {
        AdMediatorBase.scheduleRetry();
        AppLogger.error(logTag4, StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}) + currentActivity);
        AdMediatorBase.paused = false;
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.onAdPaused();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearCache() {
        AdMediatorBase.postToUi(new CacheClearTask());
    }

    public static void onPause() {
        AppLogger.error(logTag4, StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}) + currentActivity);
        // The flag is set before the per-module showAd calls, so modules that read paused see it
        // already true.
        AdMediatorBase.paused = true;
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.showAd();
        }
    }

    /**
     * Suspends bound tasks, the task queue and services, marks running, and removes the event
     * listener; the next attachActivity2 adds the listener back and resumes that work.
     */
    public static void startUp() {
        AdMediatorBase.scheduleRetry();
        ModuleBinder.suspend();
        MainTaskQueue.getInstance().pause();
        ServiceHub.suspend();
        running = true;
        SdkEvents.removeListener(listener3);
    }

    public static void initOnce() {
        // The flag is set before init runs, so a second call returns at once even if init throws.
        if (initialized3) return;
        initialized3 = true;
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}),
                StringDecoder.decodeSalted((byte)-40,new byte[]{},new byte[]{}));
        AdMediatorBase.init();
        registerErrorHandler();
    }

    private static void reloadInstances() {
        // Clearing first drops stale modules; if loadModules throws, the map stays empty,
        // scanModules is skipped and only the message is logged.
        AdMediatorBase.modules.clear();
        try {
            AdMediatorBase.modules.putAll(
                    AdMediatorBase.loadModules(currentActivity)
            );
        ModuleBinder.scanModules();
        } catch (Exception e) {
        AppLogger.info(StringDecoder.decodeKeyed(new byte[]{},(byte)-40,new byte[]{}), e.getMessage());
        }
    }


}
