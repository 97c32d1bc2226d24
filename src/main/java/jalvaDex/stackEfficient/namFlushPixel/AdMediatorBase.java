package jalvaDex.stackEfficient.namFlushPixel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ads.controller.AdController;
import ads.controller.RateCounter;
import jalvaDex.stackEfficient.namFlushPixel.lifecycle.ActivityLifecycleTracker;

/**
 * The mediator's shared state (also called AdCoordinator, AdRegistry, ModuleRegistry): the ad
 * modules by name, the current activity, posting to the UI thread, the mode and the ranked list.
 */
public class AdMediatorBase {

    private static final String logTag = "AdMediatorBase";

    public static final Map<String, AdController> modules = new LinkedHashMap<>();
    public static Activity currentActivity;
    public static Map<String, Integer> viewIdMap;
    public static RankStore adCache;
    public static boolean initialized;
    public static boolean dirty;
    public static boolean paused;
    static AdState mode = AdState.NORMAL;
    static long retryDelayMillis;
    static int attempts;

    static String getLogTag() {
        return logTag;
    }

    /** Runs the task now when already on the main thread, else posts it there. */
    public static void postToUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void postToUiDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        postToUiDelayed(task, delayMillis);
    }

    /** Runs the task later on the main thread, after the current work. */
    public static void runDelayed(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Ads may be shown once the mediator is set up (init ran on attach). */
    public static boolean checkExpiry() {
        return adCache != null;
    }

    /** Requests need an activity to show in. */
    public static boolean canRequest() {
        return currentActivity != null;
    }

    public static AdState resolveStatus() {
        return mode;
    }

    /** The modules ranked by the rank store: all-time ranks when ORDERED, the persisted ranks when WEIGHTED. */
    public static ArrayList<RateCounter> getActiveAds() {
        if (adCache == null) {
            return new ArrayList<>();
        }
        return resolveStatus() == AdState.WEIGHTED ? adCache.getPersistedRanks() : adCache.getAllTimeRanks();
    }

    public static void incrementAttempts() {
        attempts++;
    }

    /** Hands the activity to the foreground (app-open) ad manager, which checks it and starts its show. */
    public static void checkAndShow(Activity activity) {
        ForegroundAdManager.getInstance().attach(activity);
    }

    /** Creates the rank store; registers the tracker that closes an ad's tracked activity after the ad. */
    static void init() {
        adCache = new RankStore();
        if (currentActivity != null) {
            currentActivity.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        }
    }

    /** One module per network, keyed by its name. */
    static Map<String, AdController> loadModules(Activity activity) {
        Map<String, AdController> loaded = new LinkedHashMap<>();
        AdController module = new AdController(activity);
        loaded.put(module.buildKey(), module);
        return loaded;
    }

    /** Asks every module to load again after the retry delay that registerPort set. */
    static void scheduleRetry() {
        postToUiDelayed(new RequestLoadTask(), retryDelayMillis);
    }
}
