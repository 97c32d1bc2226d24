/*
 * Keeps per-type caches of MAX native ads for one ad network module, loads them, and places them
 * into layouts or a shared full-screen host. Loading runs loadAll or requestLoad, which posts a
 * delayed load; load starts the type's MaxNativeAdLoader, and its listener either queues the ad
 * through onLoaded or reports a failure through postEvent. Showing runs handleResponse, showFull
 * or attachView into place, which takes the oldest pending ad, renders it, marks the type's gate
 * busy and records full-screen shows in the static showing field. When the holder's callback
 * fires, onAdHidden undoes that. Static fields (handler, layouts, listeners, ready queue) are
 * shared by every module. Loads need a non-null activity and an unpaused module, and startChecks
 * must first start the SDK.
 */
package ads.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import ads.sdk.mediation.controller.SharedListener;
import jalvaDex.robPeDot.constantPrin.CompletionCallback;
import jalvaDex.robPeDot.constantPrin.analytics.AdRevenueEvent;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.lifecycle.ActivityLifecycleTracker;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.namFlushPixel.widget.TouchTargetLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One ad network module (the MAX one: the same class stands as AdManager and AdRevenueHandler). It loads ads by
 * integer type 0-11 into per-type caches, shows and hides them, and handles failed requests. Types 3, 4 and 5 are
 * the full-screen group (one cached ad each): 3 interstitial, 4 return/app-open ad, 5 the same in the alternate
 * orientation mode; 11 is rewarded; 1 is the second full-screen format; the others are shown in layouts.
 */
public class AdController {

    /**
     * Sizes every per-type array, so valid types are 0 to 11; getCache, getSlot and setFlag return
     * null or do nothing outside that range.
     */
    public static final int TYPES = 12;

    /**
     * Tag for the AppLogger lines written on load, drop, hide and every timing mark.
     */
    static String logTag5 = "AdController";
    public static String labelClose = "close";
    public static String labelReady = "ready";
    public static String labelStart = "start";

    // shared state of all modules
    public static boolean adShown2;
    public static boolean autoClose;
    public static boolean closable;
    public static boolean debugEnabled;
    public static boolean debugEnabled2;
    public static boolean isEnabled;
    public static boolean isAdShowing;
    public static boolean isInitialized;
    /**
     * Set by markRequestTime and zeroed by resetSession.
     */
    public static long lastRequestTime;
    /**
     * Set by markShowTime; isIntervalElapsed measures from it, and resetSession's zero makes that
     * check pass at once.
     */
    public static long lastLoadTime3;
    public static long elapsedTime3;
    /**
     * Written by recordLoadTime (through onAdLoadStart) and by onAdClicked2.
     */
    public static long lastEventTime;
    /**
     * Holds whatever value recordTimestamp is given, not a tally.
     */
    public static long clickCount;
    /**
     * Holds the wall-clock time of the last onReset, not a number of failures.
     */
    public static long failureCount;
    static long delayMillis2 = 5000L;
    /**
     * Minimum gap in milliseconds that isIntervalElapsed requires after lastLoadTime3.
     */
    static long shortTimeout = 3000L;

    /**
     * Handler on the main looper; every load, follow-up task and delayed refill is posted here, so
     * they run on the UI thread in posting order.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Full-screen host, created by showFull the first time it is null and then reused by every
     * module.
     */
    private static RelativeLayout rootLayout;
    /**
     * Banner strip; resetState2 hides only the ads whose container is this layout.
     */
    private static RelativeLayout adLayout;
    private static RelativeLayout overlayView;
    /**
     * Replaced in initAfterDelay with an AdReadyCallback for the activity passed there.
     */
    private static CompletionCallback readyListener;
    private static CompletionCallback loadListener;
    private static CompletionCallback showListener;
    /**
     * Told onReady, onFailure and onSuccess only for type 0.
     */
    private static AdStateListener listener2;
    /**
     * Notified by onHidden.
     */
    private static SharedListener sharedListener;
    /**
     * Executed once in each initAfterDelay call, after the queued runnables.
     */
    private static ActionCallbackB actionListener;
    /**
     * Set by place for full-screen types; onAdHidden clears it only while it still points at the
     * same module, so a later show by another module takes it over.
     */
    private static AdController showing;
    /**
     * Runnables that runWhenReady received before isInitialized; initAfterDelay runs them in order
     * and then empties the list.
     */
    private static final List<Runnable> whenReady = new ArrayList<>();
    private static int animationFrame;
    private static int state;

    // this module
    private final String name;
    /**
     * Needed by load and showFull; while null, both return without doing anything. Many setters
     * and show methods overwrite it.
     */
    Activity activity;
    boolean forceLoad;
    boolean canShow = true;
    boolean alreadyShown2;
    boolean allowedSixth = true;
    boolean allowedEighth = true;
    boolean allowedNinth = true;
    /**
     * Reset by refreshPages and by a successful load of types 3 to 5, and set by resetAttempts;
     * position uses it to stretch delays.
     */
    int consecutiveFailures;
    int adState;
    boolean canShow2;
    boolean canShow5;
    boolean closed4;
    boolean closed5;
    long firstCallTime;
    long lastShownMillis;
    String startedAtText;
    String startTimeText;
    /**
     * The holder most recently taken off screen by hide; attachView2 checks whether its view still
     * sits in the target layout.
     */
    NativeAdViewHolder adView;
    final AdLoadGate openTracker = new AdLoadGate();
    final AdLoadGate closeTracker = new AdLoadGate();

    /**
     * One gate per type: place marks it busy and onAdHidden releases it, which runs any call the
     * gate held back meanwhile.
     */
    private final AdLoadGate[] gates = new AdLoadGate[TYPES];
    /**
     * Per type: pending holds loaded, unshown ads (place polls the oldest), all holds every ad
     * loaded so far (findValueForAd indexes it), completed holds placed ads until detachAd removes
     * them.
     */
    private final AdList<MaxAd>[] caches;
    /**
     * True from the start of load until onLoaded; a second load of the same type returns early
     * while it is set.
     */
    private final boolean[] loading = new boolean[TYPES];
    /**
     * True between requestLoad and the run of its delayed load, so loadAll does not queue the same
     * type twice.
     */
    private final boolean[] scheduled = new boolean[TYPES];
    /**
     * Retry number of the type's current request, zeroed on success; failures report it plus one.
     */
    final int[] attempts = new int[TYPES];
    /**
     * Created on the type's first load with labelOf(type) as ad unit id, then reused; place
     * renders through the loader that produced the ad.
     */
    private final MaxNativeAdLoader[] loaders = new MaxNativeAdLoader[TYPES];
    /**
     * Last wall-clock time of each mark, keyed by the mark name followed by the key.
     */
    private final Map<String, Long> marks = new HashMap<>();
    /**
     * Static so SDK initialisation is requested once across all modules, even before isInitialized
     * becomes true.
     */
    private static boolean sdkStarted;
    /**
     * Set by resumeAd and onAdPaused, cleared by showAd(); load drops requests while it is set.
     */
    private boolean paused;
    private boolean active;
    private boolean primary;
    /**
     * When set, a loaded full-screen ad posts DisplayTask instead of PauseTask; show() clears it.
     */
    private boolean deferred;
    /**
     * Holders currently placed by this module; hide walks it, and isEligible and getVisible test
     * whether it is empty.
     */
    private final List<NativeAdViewHolder<MaxAd>> shown = new ArrayList<>();
    /**
     * Layouts registered by showInLayout, keyed "placement:type", for example placement 7 and type
     * 2 give "7:2"; spotParams uses the same keys.
     */
    private final Map<String, RelativeLayout> spots = new HashMap<>();
    private final Map<String, RelativeLayout.LayoutParams> spotParams = new HashMap<>();
    /**
     * Incremented by each successful place; setRetries and setRequestCode overwrite it.
     */
    private int showCount;
    private double bidPrice;
    private double bidFloor;
    private double priorityThreshold;

    /** The MAX module for the activity, keyed "max". */
    public AdController(Activity activity) {
        // The delegated constructor fills the caches and gates; the activity is stored afterwards.
        this("max");
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public AdController(String name) {
        this.name = name;
        // Java cannot create an array of a generic type, so a raw AdList array is made, hence the
        // unchecked suppression.
        this.caches = new AdList[TYPES];
        // Fills every slot, so caches[type] and gates[type] are non-null for each type from 0 to
        // 11.
        for (int i = 0; i < TYPES; i++) {
            caches[i] = new AdList<>();
            gates[i] = new AdLoadGate();
        }
    }

    // ---- names, labels, keys

    public String buildKey() {
        return name;
    }

    public static String labelOf(int type) {
        return "type" + type;
    }

    public static String formatKey(long time) {
        // Formats the time's calendar day in the default time zone as yyyyMMdd; Locale.US keeps
        // the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    String buildAdCode(String placement, String key) {
        // For example, module "max", placement "home" and key "k" give "max:home:k".
        return buildKey() + ":" + placement + ":" + key;
    }

    String buildJsonPayload(int attempt, int type) {
        // For example, attempt 2 of type 3 after one failure gives
        // {"module":"max","attempt":2,"type":3,"failures":1}.
        return "{\"module\":\"" + buildKey() + "\",\"attempt\":" + attempt + ",\"type\":" + type
                + ",\"failures\":" + consecutiveFailures + "}";
    }

    static int resolveAdSlot(int slot) {
        // Cache capacity that loadAll fills to: 2 for types 0, 8 and 10, otherwise 1.
        return (slot == 0 || slot == 8 || slot == 10) ? 2 : 1;
    }

    public static boolean isRewardedType(int type) {
        return type == 11;
    }

    static boolean isFullScreen(int type) {
        // Types that set the static showing field when placed and clear it when hidden.
        return type == 1 || type == 3 || type == 4 || type == 5 || type == 11;
    }

    // ---- shared views and listeners

    public static RelativeLayout getRootLayout() { return rootLayout; }
    public static void setRootLayout(RelativeLayout layout) { rootLayout = layout; }
    public static RelativeLayout getBatchSize() { return rootLayout; }
    public static RelativeLayout getAdView() { return adLayout; }
    public static void setAdView(RelativeLayout layout) { adLayout = layout; }
    public static RelativeLayout getOverlayView() { return overlayView; }
    public static void setOverlayView(RelativeLayout layout) { overlayView = layout; }
    public static CompletionCallback getReadyListener() { return readyListener; }
    public static CompletionCallback getLoadListener() { return loadListener; }
    public static CompletionCallback getShowListener() { return showListener; }
    public static void setListener2(AdStateListener l) { listener2 = l; }
    public static void setSharedListener(SharedListener l) { sharedListener = l; }
    public static void setActionListener(ActionCallbackB l) { actionListener = l; }

    /** The module whose full-screen ad is on screen, or null. */
    public static AdController getInstance() { return showing; }

    /**
     * Hiding is posted, so ads are still on screen when release returns.
     */
    public void release() { hideAd(); }

    // ---- shared time stamps and checks

    public static void markRequestTime() { lastRequestTime = System.currentTimeMillis(); }
    public static void markShowTime() { lastLoadTime3 = System.currentTimeMillis(); }
    public static void markShown() { elapsedTime3 = System.currentTimeMillis(); }
    public static void recordLoadTime() { lastEventTime = System.currentTimeMillis(); }
    public static void recordTimestamp(long time) { clickCount = time; }
    /**
     * These three checks return true while any module's full-screen ad is on screen.
     */
    public static boolean isAdEnabled() { return showing != null; }
    public static boolean isDebugMode() { return showing != null; }
    public static boolean isSuppressed() { return showing != null; }

    public static boolean isIntervalElapsed() {
        // For example, with markShowTime at t this is false at t + 2999 ms and true from t + 3000
        // ms.
        return System.currentTimeMillis() - lastLoadTime3 >= shortTimeout;
    }

    public static void setAnimationFrame(int frame) { animationFrame = frame; }
    public static void updateState(int s) { state = s; }

    /**
     * Once initialised, the runnable runs at once on the caller's thread; before that it waits in
     * whenReady.
     */
    public static void runWhenReady(Runnable r) {
        if (isInitialized) {
            r.run();
        } else {
            whenReady.add(r);
        }
    }

    public static void refreshAds() {
        // Posts one DelayedLongTask per module registered in AdMediatorBase.modules.
        for (AdController c : AdMediatorBase.modules.values()) {
            main.post(new DelayedLongTask(c, 0L));
        }
    }

    public static void resetAttempts(int n) {
        for (AdController c : AdMediatorBase.modules.values()) {
            for (int i = 0; i < TYPES; i++) {
                c.attempts[i] = n;
            }
            c.consecutiveFailures = n;
        }
    }

    public static void resetSession() {
        lastRequestTime = 0;
        lastLoadTime3 = 0;
    }

    public static void resetState() {
        adShown2 = false;
        autoClose = false;
    }

    // ---- activation (network priority list)

    public void setActive(boolean active) { this.active = active; }
    public boolean isVisible() { return active; }
    public void setPrimary(boolean primary) { this.primary = primary; }
    public boolean isPrimary() { return primary; }

    // ---- caches

    public AdList<MaxAd> getCache(int type) {
        // The null for an out-of-range type is the range check that handleResponse and refresh
        // rely on.
        return type >= 0 && type < TYPES ? caches[type] : null;
    }

    AdLoadGate getSlot(int type) {
        return type >= 0 && type < TYPES ? gates[type] : null;
    }

    void setFlag(int type, boolean isLoading) {
        if (type >= 0 && type < TYPES) {
            loading[type] = isLoading;
        }
    }

    private boolean ready(int type) {
        // A type counts as ready only if it is in range and has at least one pending ad.
        return type >= 0 && type < TYPES && !caches[type].pending.isEmpty();
    }

    public boolean canShowAd(int placement, int type) { return ready(type); }
    public double getMaxPrice(int type) {
        // Reads the revenue of the oldest pending ad without removing it; -1 means nothing is
        // cached.
        NativeAdViewHolder<MaxAd> h = ready(type) ? caches[type].pending.peek() : null;
        return h == null ? -1 : h.getData().getRevenue();
    }
    public boolean prefersCachedAds() { return forceLoad; }

    // readiness of the full-screen formats
    public boolean isInterstitial() { return ready(3); }
    public boolean hasAdContent() { return ready(3); }
    public boolean hasLoaded() { return ready(3); }
    public boolean isReady2() { return ready(3); }
    public boolean isReady3() { return ready(4); }
    public boolean isInteractive() { return ready(4); }
    public boolean isSessionOpen() { return ready(5); }
    public boolean isLoaded5() { return ready(5); }
    public boolean isReadyToShow() { return ready(11); }
    public boolean isSupported() { return ready(1); }
    public boolean isAdSupported(Activity a) { return ready(1); }
    public boolean isAdReady() { return isInitialized; }
    public boolean isEligible() { return shown.isEmpty(); }
    public boolean getVisible() { return !shown.isEmpty(); }

    // ---- loading

    /** Loads every type whose cache is below its capacity, after the delay. */
    void loadAll(long delay) {
        for (int t = 0; t < TYPES; t++) {
            // For example, type 0 with one pending ad is below its capacity of 2 and loads, while
            // type 3 with one pending ad is full and is skipped.
            if (!loading[t] && !scheduled[t] && caches[t].pending.size() < resolveAdSlot(t)) {
                requestLoad(0, t, delay);
            }
        }
    }

    /** Loads one ad of the type after the delay (a retry passes its attempt number). */
    void requestLoad(final int attempt, final int type, long delay) {
        // A retry, that is an attempt above 0, posts ShowTask ahead of the usual ShowAdRunnable.
        if (attempt > 0) {
            main.post(new ShowTask(this));
        }
        // The attempt is stored now so load can choose its task and a failure can report attempts
        // + 1.
        attempts[type] = attempt;
        scheduled[type] = true;
        main.post(new ShowAdRunnable(this));
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                load(type);
            }
        }, Math.max(0L, delay));
    }

    private void load(final int type) {
        // Cleared before the early return, so a dropped request does not keep loadAll from
        // scheduling the type again.
        scheduled[type] = false;
        // The request is dropped, not rescheduled, when a load is already running, no activity is
        // set, or the module is paused.
        if (loading[type] || activity == null || paused) {
            return;
        }
        // Set before loadAd, so another scheduled load of this type returns early until onLoaded
        // clears it.
        setFlag(type, true);
        MaxNativeAdLoader loader = loaders[type];
        if (loader == null) {
            loader = new MaxNativeAdLoader(labelOf(type), activity);
            loader.setNativeAdListener(new NativeAdListenerBase(this, type, loader) {
                @Override
                public void onAdReady(int slot, int t, MaxAd ad, MaxNativeAdLoader l) {
                    onLoaded(t, ad);
                }

                @Override
                public void onAdClicked(int slot, int t, MaxAd ad) {
                    main.post(new RetryLoadTask(AdController.this));
                }

                @Override
                public void onAdFailed(MaxError error, int slot, int t) {
                    main.post(new ResumeSessionTask(AdController.this));
                    // The first try, with attempts 0, reports attempt 1.
                    postEvent(attempts[t] + 1, t, error.getCode(), error.getMessage(), "");
                }
            });
            loader.setRevenueListener(new AdRevenueListener(this, activity));
            loaders[type] = loader;
        }
        main.post(new LoadStartTask(this));
        // Type 3 posts InterstitialTask; other types post ReloadTask on a retry and AdLoadTask on
        // a first try.
        main.post(type == 3 ? new InterstitialTask(this) : attempts[type] > 0 ? new ReloadTask(this) : new AdLoadTask(this));
        loader.loadAd();
    }

    private void onLoaded(int type, MaxAd ad) {
        setFlag(type, false);
        attempts[type] = 0;
        // Only the full-screen group resets the failure streak, so banner successes do not shorten
        // the delays from position.
        if (type >= 3 && type <= 5) {
            consecutiveFailures = 0;
        }
        NativeAdViewHolder<MaxAd> holder = new NativeAdViewHolder<>();
        holder.setData(ad);
        // The holder's count is the type; onAdHidden and detachAd use it to find the gate and the
        // cache.
        holder.setCount(type);
        holder.setLoaded(true);
        caches[type].pending.add(holder);
        // all keeps every loaded ad after it is shown, so findValueForAd can still find it.
        caches[type].all.add(holder);
        AppLogger.error(logTag5, buildKey() + " loaded " + labelOf(type));
        if (type == 0 && listener2 != null) {
            listener2.onReady();
        }
        main.post(deferred && isFullScreen(type) ? new DisplayTask(this) : new PauseTask(this));
    }

    /** Hands a failed request to the failure handling (RequestTask), on the main thread. */
    void postEvent(int attempt, int type, int code, String message, String detail) {
        // For type 0, listener2 hears of the failure before RequestTask is queued.
        if (type == 0 && listener2 != null) {
            listener2.onFailure();
        }
        main.post(new RequestTask(this, attempt, type, code, detail, message));
    }

    long position(long base) {
        // Scales the base by the failure streak plus one, capped at 5: base 1000 gives 1000 with
        // no failures, 3000 after two, 5000 after seven.
        return base * Math.min(consecutiveFailures + 1, 5);
    }

    /** Drops the cached ad of the type after repeated failures. */
    void removePage(int placement, int type) {
        // Only the unshown ads go; all and completed keep their entries.
        caches[type].pending.clear();
        AppLogger.error(logTag5, buildKey() + " dropped " + labelOf(type) + " at " + placement);
    }

    void refreshPages() {
        consecutiveFailures = 0;
    }

    // ---- showing and hiding

    /** Shows the first cached ad of the type in the layout; false if none is cached. */
    private boolean place(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        // Takes the oldest pending ad; if there is no layout, the ad goes back at the end of the
        // queue, behind any others.
        final NativeAdViewHolder<MaxAd> holder = caches[type].pending.poll();
        if (holder == null || layout == null) {
            if (holder != null) {
                caches[type].pending.add(holder);
            }
            return false;
        }
        // The TouchTargetLayout is the holder's view, and the rendered MaxNativeAdView sits inside
        // it.
        final TouchTargetLayout view = new TouchTargetLayout(layout.getContext());
        layout.addView(view, params);
        holder.setAdView(view);
        holder.setContainer(layout);
        holder.setPosition(placement);
        holder.setVisible(true);
        holder.setReady(true);
        holder.setCallback(new AdSlotBase() {
            @Override
            public void onHidden() {
                onAdHidden(holder);
            }
        });
        // The holder stays in completed until detachAd and in shown until hide.
        caches[type].completed.add(holder);
        shown.add(holder);
        showCount++;
        lastShownMillis = System.currentTimeMillis();
        // Recorded only on this module's first show.
        if (firstCallTime == 0) {
            firstCallTime = lastShownMillis;
        }
        // The gate stays busy until the holder's onHidden callback reaches onAdHidden.
        gates[type].busy = true;
        if (isFullScreen(type)) {
            showing = this;
            main.post(new OpenSessionTask(this));
        }
        if (type == 0 && listener2 != null) {
            listener2.onSuccess();
        }
        if (type == 0) {
            main.post(new AdRefreshTask(this));
        }
        alreadyShown2 = true;
        main.post(new RetryLoadRunnable(this));
        MaxNativeAdView adView = new MaxNativeAdView(view.getContext());
        view.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        // loaders[type] is the loader that produced this ad, so it is set by the time an ad of
        // this type is cached.
        loaders[type].render(adView, holder.getData());
        runOnMainThread(buildKey(), labelOf(type));
        return true;
    }

    private boolean showFull(int type) {
        if (activity == null) {
            return false;
        }
        // With an activity set, a layout is always available, so place returns false here only
        // when nothing is cached.
        RelativeLayout layout = rootLayout;
        if (layout == null) {
            layout = new RelativeLayout(activity);
            activity.addContentView(layout, new ViewGroup.LayoutParams(-1, -1));
            rootLayout = layout;
        }
        // Placement -2000 marks full-screen shows, while the banner strip uses -1001.
        return place(layout, new RelativeLayout.LayoutParams(-1, -1), -2000, type);
    }

    /** Places where the ad of the type shows for the placement; handleResponse shows it there. */
    public void showInLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        // Only registers the layout; a later call with the same placement and type replaces it.
        spots.put(placement + ":" + type, layout);
        spotParams.put(placement + ":" + type, params);
    }

    public void attachAdView(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        showInLayout(layout, params, placement, type);
    }

    public void attachOverlayView(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        showInLayout(layout, params, placement, type);
    }

    public void attachEmbeddedView(RelativeLayout layout, RelativeLayout.LayoutParams params, int placement, int type) {
        showInLayout(layout, params, placement, type);
    }

    /** The banner strip (type 0). */
    public void attachView(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        place(layout, params, -1001, 0);
    }

    public void attachView2(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        // Updates only the layout params if the last hidden banner's view is still a child of this
        // layout; otherwise it places a new banner.
        if (adView != null && adView.getAdView() != null && adView.getAdView().getParent() == layout) {
            adView.getAdView().setLayoutParams(params);
        } else {
            attachView(layout, params);
        }
    }

    /** Takes this module's banner out of the strip. */
    public void resetState2() {
        if (adLayout != null) {
            hide(adLayout);
        }
    }

    /**
     * These aliases show the first cached ad of the named type through the shared full-screen
     * host.
     */
    public void postCheck() { showFull(3); }
    public void startLoad() { showFull(3); }
    public void loadAsync() { showFull(3); }
    public void onDestroy() { showFull(3); }
    public void postUpdate() { showFull(4); }
    public void scheduleRefresh2() { showFull(4); }
    public void scheduleTask2() { showFull(5); }
    public void scheduleRefresh() { showFull(5); }
    public void showReady() { showFull(11); }
    public void startLoading() { showFull(1); }
    public void markDisplayed(Activity a) { activity = a; showFull(1); }

    /** Shows the first cached full-screen ad. */
    public void show(Activity a) {
        activity = a;
        // Tries types 4, 5, 3, 1 and 11 in that order; a miss leaves that type's queue unchanged.
        for (int t : new int[] {4, 5, 3, 1, 11}) {
            if (showFull(t)) {
                return;
            }
        }
    }

    /** Shows the cached ad of the type where it was placed for the placement, else full screen; loads one if none. */
    public void handleResponse(Activity a, int placement, int type, String payload) {
        activity = a;
        if (getCache(type) == null) {
            return;
        }
        RelativeLayout layout = spots.get(placement + ":" + type);
        // With a registered layout the ad goes there, otherwise full screen; if neither shows an
        // ad and none is loading, a load starts at once with attempt 0.
        if ((layout == null ? !showFull(type) : !place(layout, spotParams.get(placement + ":" + type), placement, type)) && !loading[type]) {
            requestLoad(0, type, 0L);
        }
    }

    public void refresh(Activity a, int placement, int type) {
        activity = a;
        // Loads only when the type has no pending ad and no load is checked for; a running load is
        // not tested here.
        if (getCache(type) != null && caches[type].pending.isEmpty()) {
            requestLoad(0, type, 0L);
        }
    }

    /** Hides every ad of this module on screen (HideAdRunnable). */
    public void hideAd() {
        main.post(new HideAdRunnable(this));
    }

    /** Hides the shown ads in the layout (all if null): PendingTipTask, HideTipTask, then RemoveTipTask each. */
    private void hide(ViewGroup in) {
        // Walks a copy because matching holders are removed from shown during the loop;
        // PendingTipTask runs at once, on the caller's thread, with adView set to that holder.
        for (NativeAdViewHolder<MaxAd> h : new ArrayList<>(shown)) {
            if (in == null || h.getContainer() == in) {
                shown.remove(h);
                adView = h;
                new PendingTipTask(this).run();
            }
        }
    }

    private void onAdHidden(NativeAdViewHolder<MaxAd> holder) {
        int type = holder.getCount();
        // Another module may have taken over the showing field since this ad was placed; it is
        // left alone then.
        if (showing == this && isFullScreen(type)) {
            showing = null;
            main.post(new CloseSessionTask(this));
        }
        // Releasing the gate runs the call it held while the ad was on screen, if there was one.
        gates[type].release();
        postCallback(buildKey(), labelOf(type));
        main.post(new ReleaseTask(this));
    }

    void handleResult(int position, int type, String cta, String title, String advertiser) {
        AppLogger.error(logTag5, buildKey() + " hidden " + labelOf(type) + " at " + position + " " + title);
    }

    void detachAd(NativeAdViewHolder holder) {
        // Removes the view from whatever parent holds it, then drops the holder from completed;
        // all keeps it.
        View view = holder.getAdView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        AdList list = getCache(holder.getCount());
        if (list != null) {
            list.completed.remove(holder);
        }
        main.post(new AdFinishTask(this));
    }

    void runOnMainThread(String key, String value) {
        main.post(new ShowTipTask(this, key, value));
    }

    void postCallback(String key, String value) {
        main.post(new ShowDelayedTipTask(this, key, value));
    }

    /** After a show: refills the caches after the delay (RefreshTask2). */
    void postDelayed2(long delay) {
        main.postDelayed(new RefreshTask2(this), delay);
    }

    /** After a hide, or deferred: refills the caches after the delay. */
    public void loadDelayed(long delay) {
        postDelayed2(delay);
    }

    void drainDelayed(long delay) {
        postDelayed2(delay);
    }

    public void setDeferred(boolean deferred) { this.deferred = deferred; }

    /** The ad's activity was closed: its ads count as hidden (DispatchTask), then reload (ReloadAdRunnable). */
    public void onStateChanged(boolean notifyOnly) {
        // DispatchTask is posted in every case, and ReloadAdRunnable only when notifyOnly is
        // false.
        main.post(new DispatchTask(this));
        if (!notifyOnly) {
            main.post(new ReloadAdRunnable(this));
        }
    }

    // ---- counters and bids

    public int getPosition() { return showCount; }
    public int getLoadCount() { return showCount; }
    public int getRetryLimit() { return ConfigHelper.getMinRetries(); }
    public void setRetries(int n) { showCount = n; }
    public void setRequestCode(int n) { showCount = n; }
    public void scheduleRefresh4() { main.post(new TimedLongTask(this, 0L)); }
    public long getFirstCallTime() { return firstCallTime; }
    public long getPlacementKey() { return lastShownMillis; }
    public double resetBidLevel() { return priorityThreshold; }
    public void setPriorityThreshold(double v) { priorityThreshold = v; }
    public double getHeightRatio() { return bidFloor; }
    public void setBidFloor(double v) { bidFloor = v; }
    public void setBidPrice(double v) { bidPrice = v; }
    public void resetBid() { main.post(new DrainLongTask(this, 0L)); }
    public void scheduleLoad() { main.post(new TimedLongTask(this, 0L)); }
    public void requestLoad2() { main.post(new TimedLongTask(this, 0L)); }

    // ---- activity and lifecycle

    public void setActivity(Activity a) { activity = a; }
    public void bindActivity(Activity a) { activity = a; }
    public void attachToActivity(Activity a) { activity = a; }
    public void onActivity(Activity a) { activity = a; }
    public void attachActivity(Activity a) { activity = a; }

    /** Starts the SDK (once) and the loads for the activity. */
    public void startChecks(Activity a) {
        // Before initialisation, only the first caller starts the SDK; later calls store the
        // activity and load nothing.
        activity = a;
        if (isInitialized) {
            loadAll(0L);
        } else if (!sdkStarted) {
            sdkStarted = true;
            AppLovinSdk.getInstance(a).initializeSdk(new SdkInitListener(this));
        }
    }

    public void scheduleChecks(Activity a) {
        activity = a;
        main.post(new ClearAdRunnable(this));
    }

    void initAfterDelay(Activity a) {
        activity = a;
        readyListener = new AdReadyCallback(this, a);
        // Runs the queued runnables in order, then empties the queue.
        for (Runnable r : new ArrayList<>(whenReady)) {
            r.run();
        }
        whenReady.clear();
        if (actionListener != null) {
            actionListener.execute();
        }
        // CleanupTask is posted after the listener and the queue have run.
        main.post(new CleanupTask(this));
    }

    /** Readies the module for the activity: starts the SDK once, else loads what the caches lack. */
    public void showAd(Activity a) {
        startChecks(a);
    }

    void onAdRevenue(Activity a, MaxAd ad) {
        // Copies the MAX ad's unit, network, format label, revenue and precision into one event
        // for EventBus.
        AdRevenueEvent event = new AdRevenueEvent();
        event.adUnit = ad.getAdUnitId();
        event.network = ad.getNetworkName();
        event.adFormat = ad.getFormat().getLabel();
        event.revenue = ad.getRevenue();
        event.precision = ad.getRevenuePrecision();
        event.adObject = ad;
        EventBus.notifyPayload(event);
    }

    int findValueForAd(int type, MaxAd ad) {
        List<NativeAdViewHolder<MaxAd>> all = caches[type].all;
        for (int i = 0; i < all.size(); i++) {
            // Matches by object identity and returns the ad's index in all, or -1 if it was never
            // cached.
            if (all.get(i).getData() == ad) {
                return i;
            }
        }
        return -1;
    }

    // configureModule's per-activity hooks
    public void pauseBanner() { }
    public void showIfReady(Activity a) { activity = a; }
    public void start2(Activity a) { activity = a; }
    public void loadAd(Activity a) { activity = a; }
    public void showAd3(Activity a) { activity = a; }
    public void showAd2(Activity a) { activity = a; }
    public void start(Activity a) { activity = a; }
    public void prepare(Activity a) { activity = a; }
    public void show3(Activity a) { activity = a; }
    public void show2(Activity a) { activity = a; }
    public void onResume(Activity a) { activity = a; }

    // activity lifecycle fan-out (AdMediator)
    public void onActivityAttached() {
        // Does nothing until AdMediatorBase has a current activity.
        if (AdMediatorBase.currentActivity != null) {
            main.post(new ShowOnActivityRunnable(this, AdMediatorBase.currentActivity));
        }
    }

    public void onAdImpression() { }

    /** The activity is in the foreground: loads resume and the caches are refilled. */
    public void showAd() {
        // Unpauses first, so loads posted by AdScheduleTask are not dropped by load.
        paused = false;
        main.post(new AdScheduleTask(this));
    }

    /** The activity left the foreground: no new loads start. */
    public void resumeAd() { paused = true; }

    public void onAdPaused() { paused = true; }

    // ---- timing marks with their hooks (the small tasks)

    private void mark(String what, String key) {
        // The map key joins both strings, so mark("show", "max") stores under "showmax"; a repeat
        // overwrites the time.
        marks.put(what + key, System.currentTimeMillis());
        AppLogger.info(logTag5, key + " " + what);
    }
    void markRequestStart(String key) { mark("request", key); }
    void markRequestStart3(String key) { mark("request3", key); }
    void recordClose(String key) { mark("close", key); }
    void recordTimestamps2(String key) { mark("open", key); }
    void markTimes(String key) { mark("reload", key); }
    void markRetryEnd(String key) { mark("retryEnd", key); }
    void markRetryStart(String key) { mark("retryStart", key); }
    void markShowStart(String key) { mark("show", key); }
    void storeKey(String key) { mark("click", key); }
    void retryLoad(String key) { mark("retry", key); }

    void onEnable() { }
    /** A full-screen ad closed: the cooldown starts and the ad's activity may be finished. */
    void onReset() {
        // Stores a wall-clock time, not a count, then asks the lifecycle tracker to finish this
        // module's activity with false.
        failureCount = System.currentTimeMillis();
        ActivityLifecycleTracker.getInstance().finishActivity(this, false);
    }
    void onCleared() { }
    void clearAdView() { }
    void onLoadStarted2() { }
    void onAdFailed() { }
    void onPrepare() { }
    void show() {
        // Clears deferred before showing, so ads loaded afterwards post PauseTask again.
        deferred = false;
        show(activity);
    }
    void onAdDestroyed() { hide(null); }
    void onAdLoadStart() { recordLoadTime(); }
    void destroyBanner() { }
    void onAdClicked2() { lastEventTime = System.currentTimeMillis(); }
    void onAdShown() { }
    void loadOnActivity(Activity a) { activity = a; }
    void attachBanner(Activity a) { startChecks(a); }
    void onDetach() { }
    void onInit() { loadAll(0L); }
    void scheduleCheck() { loadAll(0L); }
    void onHide() { hide(null); }
    void onLoadFinished() { }
    void requestAd() { loadAll(0L); }
    void onHidden() {
        if (sharedListener != null) {
            sharedListener.onFinished();
        }
    }
    void onAdDestroy() { loadAll(0L); }
    void onLoadStarted() { }
    void onAdResumed() {
        // Before initialisation nothing loads; startChecks is the path that starts the SDK.
        if (isInitialized) {
            loadAll(0L);
        }
    }
    void notifyCallback() { }

    /** Forced load of the slot now (AdLoadTask2). */
    void onAdError(int index, int slot, String key) {
        // The index becomes the attempt number, so any index above 0 is treated as a retry.
        requestLoad(index, slot, 0L);
    }

    /** Gated load of the slot (AdLoadTask2): through RetryTask. */
    void setBannerSize(int index, int slot) {
        // Unlike onAdError, this posts a RetryTask and starts no load directly.
        main.post(new RetryTask(this, slot, index, 0L));
    }
}
