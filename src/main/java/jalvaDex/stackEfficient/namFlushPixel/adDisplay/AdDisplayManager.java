/*
 * Decides whether and how to show an ad for a placement and ad type, across the AdController
 * modules held in AdMediatorBase.modules. The public show methods all lead into showAdCore. It
 * applies a chain of gates, may hand type-2 requests to AdShowManager depending on
 * ConfigHelper.getBaseIndex(), then tries a price-ranked AdStepRunner pass for banner-like types
 * (2, 7, 9) or fullscreen-like types (0, 8, 10). Last, it falls back to the modules, either in map
 * order or in AdMediatorBase.getActiveAds() order. bindActivity must run first, because it creates
 * the shared root RelativeLayout and registers this object as the SharedListener whose onFinished
 * replays a saved request. initAdsInBackground drives the startup sequence of floating placements
 * and the -1001 full-screen placement.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.DisplayUtils;
import jalvaDex.stackEfficient.filetype.LogManager;
import jalvaDex.stackEfficient.namFlushPixel.AdStep;
import jalvaDex.stackEfficient.namFlushPixel.AdStepRunner;
import jalvaDex.stackEfficient.namFlushPixel.AdState;
import jalvaDex.stackEfficient.namFlushPixel.AdResult;
import jalvaDex.stackEfficient.namFlushPixel.AdShowManager;
import jalvaDex.stackEfficient.namFlushPixel.ForegroundAdManager;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.namFlushPixel.AdConsumer;
import jalvaDex.stackEfficient.namFlushPixel.ResultFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import ads.controller.AdController;
import ads.controller.RateCounter;
import ads.sdk.mediation.controller.SharedListener;

public class AdDisplayManager implements SharedListener {
    /**
     * Log tag shared by nearly every LogManager call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
    private static final int RETRY_LIMIT = 10;
    public static final int RETRY_COUNT = 5;
    public static final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
    /**
     * The pending* fields and currentActivity hold a snapshot of the last type-2 request, taken
     * only when base index is 2. onFinished replays this snapshot through showAdCore with
     * fromCallback set to true.
     */
    public boolean pendingFlag;
    public boolean pendingLogEnabled;
    public String pendingPayload;
    public int pendingAdId;
    public int pendingType;
    public Activity currentActivity;
    /**
     * Horizontal inset in dp for floating buttons. Left-side buttons use it directly as the left
     * margin, and right-side buttons use the screen width minus it.
     */
    private static final int MARGIN_DP = 40;
    /**
     * Placement ids walked by initAdsInBackground for floating buttons. The loop count there is
     * clamped to this array's length, so indexing stays in range.
     */
    public static final int[] adTypeIds = {};
    private Activity launchActivity;
    /**
     * Set once by bindActivity so that a second bind does nothing. onActivityResume also ignores
     * calls until it is true, or whenever stopped is true.
     */
    private boolean started = false;
    private boolean stopped = false;
    /**
     * Ensures the shared root layout is added to an activity's content at most once.
     */
    private boolean contentViewAdded = false;

    /**
     * Placement ids marked by showAdCore. The ordered fallback branch requires the mark before it
     * shows anything, and refreshAds with placement -1 clears every mark.
     */
    private Map<Integer, Boolean> loadedAdIds = new HashMap<Integer, Boolean>();


    /**
     * Builds a list of AdSteps for banner-like requests, where each step pairs a factory that
     * scores a module with a consumer that shows it, and hands the list to AdStepRunner. Steps are
     * added in a fixed order: two steps using the MaxPriceMapper and StatMapper classes, one for
     * type 9, and a type-6 step only when vibrate is enabled. The returned flag tells showAdCore
     * whether to stop or fall through to its module fallback.
     */
    private static boolean tryShowBannerAds(final Activity activity, final int placement, final int adType, final boolean adMode, final String payload) {
        // Raw list, so it is cast back to AdStep[] when handed to the runner below.
        final List candidates = new ArrayList();
        final AdStep defaultAd = new AdStep();
        defaultAd.name = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
        defaultAd.factory = new MaxPriceMapper();
        defaultAd.listener = new DisplayModeTwoConsumer(placement, adMode, payload, activity);
        candidates.add(defaultAd);

        final AdStep BannerAD = new AdStep();
        BannerAD.name = StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{});
        BannerAD.factory = new StatMapper();
        BannerAD.listener = new DisplayModeSevenConsumer(placement, adMode, payload, activity);
        candidates.add(BannerAD);

        final AdStep VirtualAD = new AdStep();
        VirtualAD.name = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
        // Scores a module by its max price for type 9, and uses the same value for both primary
        // and secondary.
        VirtualAD.factory = new ResultFactory() {
            @Override
            public AdResult apply(AdController adId) {
                AdResult modifyHandle = new AdResult();
                modifyHandle.setPrimary(adId.getMaxPrice(9));
                modifyHandle.setSecondary(adId.getMaxPrice(9));
                return modifyHandle;
            }
        };

        VirtualAD.listener = new AdConsumer() {
            @Override
            public void accept(AdController module) {
                // Passes the analytics flag as bypassCache, so a show through this step gets the
                // suffix on its analytics label whenever analytics is enabled and the module can
                // show type 9.
                displayAd(module, placement, adMode, payload, activity, 9, ConfigHelper.isAnalyticsEnabled());
            }
        };
        candidates.add(VirtualAD);

        // The type-6 step exists only when vibrate is enabled. Without it, the runner never
        // considers type 6 for a banner-like request.
        if (ConfigHelper.isVibrateEnabled()) {
            final AdStep NativeAD = new AdStep();
            NativeAD.name = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
            NativeAD.factory = new ResultFactory() {
                @Override
                public AdResult apply(AdController adId) {
                    AdResult modifyHandle = new AdResult();
                    modifyHandle.setPrimary(adId.getMaxPrice(6));
                    modifyHandle.setSecondary(adId.getMaxPrice(6));
                    return modifyHandle;
                }
            };

            NativeAD.listener = new AdConsumer() {
                @Override
                public void accept(AdController module) {
                    displayAd(module, placement, adMode, payload, activity, 6, ConfigHelper.isAnalyticsEnabled());
                    // After a type-6 display, sets the static AdController.isEnabled flag, which
                    // is shared by every module.
                    AdController.isEnabled = true;
                }
            };
            candidates.add(NativeAD);

        }
        final String logTag = TAG;
        LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
        // Steps go to the runner in the order they were added above.
        final boolean displayed = AdStepRunner.findBestCandidate(
                (AdStep[]) candidates.toArray(new AdStep[candidates.size()]),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
        if (!displayed) {
            LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
        }
        return displayed;
    }

    /**
     * Fullscreen counterpart of tryShowBannerAds, with one step each for types 0, 8 and 10, all
     * scored by getMaxPrice of their own type. Each consumer passes bypassCache as true when the
     * config is cache-first or the chosen module prefers cached ads.
     */
    private static boolean tryShowFullscreenAds(final Activity activity, final int placement, final int adType, final boolean adMode, final String payload) {
        final List candidates = new ArrayList();
        final AdStep InterAD = new AdStep();
        InterAD.name = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93);
        InterAD.factory = new ResultFactory() {
            @Override
            public AdResult apply(AdController adId) {
                AdResult modifyHandle = new AdResult();
                modifyHandle.setPrimary(adId.getMaxPrice(0));
                modifyHandle.setSecondary(adId.getMaxPrice(0));
                return modifyHandle;
            }
        };

        InterAD.listener = new AdConsumer() {
            @Override
            public void accept(AdController module) {
                displayAd(module, placement, adMode, payload, activity, 0, ConfigHelper.isCacheFirst() || module.prefersCachedAds());
            }
        };
        candidates.add(InterAD);

        final AdStep FullAD = new AdStep();
        FullAD.name = StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{});
        FullAD.factory = new ResultFactory() {
            @Override
            public AdResult apply(AdController adId) {
                AdResult modifyHandle = new AdResult();
                modifyHandle.setPrimary(adId.getMaxPrice(8));
                modifyHandle.setSecondary(adId.getMaxPrice(8));
                return modifyHandle;
            }
        };
        FullAD.listener = new AdConsumer() {
            @Override
            public void accept(AdController module) {
                displayAd(module, placement, adMode, payload, activity, 8, ConfigHelper.isCacheFirst() || module.prefersCachedAds());
            }
        };
        candidates.add(FullAD);

        final AdStep oppAD = new AdStep();
        oppAD.name = StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{});
        oppAD.factory = new ResultFactory() {
            @Override
            public AdResult apply(AdController adId) {
                AdResult modifyHandle = new AdResult();
                modifyHandle.setPrimary(adId.getMaxPrice(10));
                modifyHandle.setSecondary(adId.getMaxPrice(10));
                return modifyHandle;
            }
        };
        oppAD.listener = new AdConsumer() {
            @Override
            public void accept(AdController module) {
                displayAd(module, placement, adMode, payload, activity, 10, ConfigHelper.isCacheFirst() || module.prefersCachedAds());
            }
        };
        candidates.add(oppAD);
        final String logTag = TAG;
        LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
        final boolean shown = AdStepRunner.findBestCandidate(
                (AdStep[]) candidates.toArray(new AdStep[candidates.size()]),
                StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
        if (!shown) {
            LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
        }
        return shown;
    }


    /**
     * Shows one ad of a fixed adType through a module. It records analytics, attaches the view
     * that matches the type to the shared root layout, then calls handleResponse and posts a log
     * with the module key. Types 2 and 6 use attachAdView, 7 uses attachOverlayView, and 9 uses
     * attachEmbeddedView, always at placement -1001. Types 0, 8 and 10 attach at the caller's
     * placement only when payload is non-empty.
     */
    static void displayAd(AdController module, int placement, boolean adMode, String payload, Activity activity, int adType, boolean bypassCache) {
        // True only when downloads are enabled and the module itself reports it can show this
        // placement and type.
        final boolean enabled = ConfigHelper.isDownloadEnabled() && module.canShowAd(placement, adType);
        // The label suffix is added only for an ad that can really be shown while scroll is
        // enabled or bypassCache is set, so analytics can tell these shows apart from ordinary
        // ones.
        final String suffix = (ConfigHelper.isScrollEnabled() || bypassCache) && enabled ? StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) : "";
        // In adMode, an extra analytics event without the suffix is sent before the main one.
        if (adMode)
            Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(adType));
        Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(adType) + suffix);
        LogManager.error(TAG, module.buildKey() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + placement + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + adType);

        if (adType == 2) {
            module.attachAdView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 7) {
            module.attachOverlayView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 9) {
            module.attachEmbeddedView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 6) {
            module.attachAdView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        // For example, with adType 8 and payload "x", an overlay view is attached at the caller's
        // placement. With a null payload nothing is attached, but handleResponse still runs.
        if (!TextUtils.isEmpty(payload)) {
            if (adType == 0) {
                module.attachAdView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, adType);
            }
            if (adType == 8) {
                module.attachOverlayView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, adType);
            }
            if (adType == 10) {
                module.attachEmbeddedView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, adType);
            }
        }


        module.handleResponse(activity, placement, adType, payload);
        // Marks the ad as shown only for types that AdController classifies as rewarded.
        if (AdController.isRewardedType(adType)) {
            AdController.markShown();
        }
        registerProcedure.postLog(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), module.buildKey());
    }

    /**
     * Returns whether the configured minimum interval has passed since AdController.elapsedTime3.
     * The interval is read in seconds from config and becomes 1 second when the value does not
     * parse as an int. For example, with 30 seconds and elapsedTime3 = T, a call at T+12000 ms
     * returns false and logs 18 seconds remaining, and a call at T+45000 ms returns true and logs
     * a 15-second overshoot.
     */
    public static boolean isLoadIntervalElapsed() {
        final String intervalKey = StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{});
        int intervalSeconds;
        try {
            final String intervalValue = ConfigHelper.getCachedValueOrDefault(intervalKey, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}));
            intervalSeconds = Integer.parseInt(intervalValue);
        } catch (NumberFormatException e) {
            LogManager.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
            intervalSeconds = 1;
        }

        // Seconds are converted to milliseconds in int arithmetic before the comparison with the
        // long timestamp.
        int intervalMs = intervalSeconds * 1000;
        final String logTag = TAG;
        LogManager.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + intervalMs);

        long currentTime = System.currentTimeMillis();
        if (currentTime < AdController.elapsedTime3 + intervalMs) {
            LogManager.info(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), intervalMs));
            LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + intervalMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + (AdController.elapsedTime3 + intervalMs - currentTime) / 1000 + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}));
            return false;
        } else {
            LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + intervalMs / 1000 + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + (currentTime - AdController.elapsedTime3 - intervalMs) / 1000 + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * Maps the four floating-button ids to screen corners: -1005 is bottom right, -1004 bottom
     * left, -1003 top right and -1002 top left. Each is a 10 dp square with callback 1 and a
     * vertical margin of 0. For example, with a 1080 px screen and 40 dp converting to 105 px, the
     * right-side left margin is 975. Any other id is only logged. The context must be an Activity,
     * since it is cast for the screen width.
     */
    private void addFloatingButton(Context context, int adRefe) {
        switch (adRefe) {
            case -1005:
                addAdViewToLayout(AdController.getRootLayout(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, MARGIN_DP), 0, false, -1005, 1, DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
                break;
            case -1004:
                addAdViewToLayout(AdController.getRootLayout(), DisplayUtils.dpToPx(context, MARGIN_DP), 0, false, -1004, 1, DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
                break;
            case -1003:
                addAdViewToLayout(AdController.getRootLayout(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, MARGIN_DP), 0, true, -1003, 1, DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
                break;
            case -1002:
                addAdViewToLayout(AdController.getRootLayout(), DisplayUtils.dpToPx(context, MARGIN_DP), 0, true, -1002, 1, DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
                break;
            default:
                LogManager.info(TAG, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + adRefe);
                break;
        }
    }


    /**
     * Supplies the ad-type label that is appended to analytics event values.
     */
    private static String describeAdType(int adType) {
        return AdController.labelOf(adType);
    }

    /**
     * Reads the static AdController.debugEnabled. initAdsInBackground uses it as the main gate for
     * its startup work.
     */
    public boolean isGlobalSwitchOn() {
        return AdController.debugEnabled;
    }

    /**
     * SharedListener callback, registered in bindActivity. When base index is 2, it replays the
     * request saved by showAdCore with fromCallback true, which skips both AdShowManager
     * diversions for type 2. Before any type-2 request has been saved, the replay uses the fields'
     * defaults, such as a null activity and placement 0.
     */
    @Override
    public void onFinished() {
        LogManager.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
        if (ConfigHelper.getBaseIndex() == 2) {
            LogManager.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
            showAdCore(currentActivity, pendingAdId, pendingType, pendingPayload, pendingLogEnabled, pendingFlag, true);
        }
    }


    /**
     * Entry point equal to initAdsInBackground with bypassCache false and fromCallback false.
     */
    public void initAds(Context context, boolean adMode) {
        initAdsWithOptions(context, adMode, false);
    }

    public void initAdsWithOptions(Context context, boolean adMode, boolean bypassCache) {
        initAdsInBackground(context, adMode, bypassCache, false);
    }

    /**
     * Entry point equal to showAdCore with adMode false and fromCallback false.
     */
    public void showAd(Activity activity, int placement, int adType, String payload, boolean logAd) {
        showAdExtended(activity, placement, adType, payload, logAd, false);
    }

    public void showAdExtended(Activity activity, int placement, int adType, String payload, boolean logAd, boolean adMode) {
        showAdCore(activity, placement, adType, payload, logAd, adMode, false);
    }

    /**
     * One-shot setup for an activity. It starts checks on each module that is visible, or on every
     * module when the mediator status is UNRESTRICTED. It then ensures the shared root layout
     * exists and registers this object and an InitAdsCallback as listeners. The root layout must
     * exist before displayAd, addAdViewToLayout or placeAdView can attach views to it.
     */
    public void bindActivity(Activity activity) {
        LogManager.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
        if (started) {
            return;
        }
        started = true;
        for (AdController module : AdMediatorBase.modules.values()) {
            if (module.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED) {
                LogManager.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
                module.startChecks(activity);
            }
        }

        // An existing root layout is reused, and it is neither recreated nor re-added to this
        // activity's content.
        if (AdController.getRootLayout() == null) {
            AdController.setRootLayout(new RelativeLayout(activity));
            if (!contentViewAdded) {
                contentViewAdded = true;
                activity.addContentView(AdController.getRootLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        AdController.setSharedListener(this);
        AdController.setActionListener(new InitAdsCallback(this, activity));
    }


    /**
     * Adds one ad view per module to the layout, and does nothing when the layout is null. w is
     * always the left margin. h is the top margin when alignTop is set; otherwise the view is
     * pinned to the parent bottom and h becomes the bottom margin. width and height set the view
     * size in pixels.
     */
    public void addAdViewToLayout(RelativeLayout layout, int w, int h, boolean alignTop, int placement, int callback, int width, int height) {
        if (layout != null) {
            for (AdController module : AdMediatorBase.modules.values()) {
                LogManager.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + module.buildKey());
                // A fresh params object is built for each module, so no two attached views share
                // one.
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = width;
                params.height = height;
                if (alignTop) {
                    params.setMargins(w, h, 0, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(w, 0, 0, h);
                }

                module.attachAdView(layout, params, placement, callback);
            }

        }
    }

    /**
     * Builds a small JSON report with one key set to an empty string and the callback and
     * placement each shifted up by one. For example, placement -1001 with callback 2 gives 3 and
     * -1000. Any exception is logged and an empty string is returned instead.
     */
    protected String buildReportJson(int placement, int callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), "");
            jsonObject.put(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), callback + 1);
            jsonObject.put(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), placement + 1);
            return jsonObject.toString();
        } catch (Exception ex) {
            LogManager.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + ex.getMessage());
        }
        return "";
    }

    /**
     * Placement -1 clears every mark in loadedAdIds before the refresh. The module loop sits
     * inside the single try, so an exception from one module also skips the modules after it in
     * this call.
     */
    public void refreshAds(Activity activity, int placement, int callback) {
        try {
            LogManager.info(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
            if (placement == -1) {
                loadedAdIds.clear();
            }
            for (AdController module : AdMediatorBase.modules.values()) {
                LogManager.info(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + module.buildKey());
                module.refresh(activity, placement, callback);
            }
        } catch (Exception ex) {
            LogManager.info(TAG, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + ex.getMessage());
        }
    }


    /**
     * Central show routine, reached by showAd, showAdExtended, onFinished and the startup
     * sequence. Gates and base-index rules run first and can return early. Then come the
     * AdStepRunner pass, the module fallback, and finally a failure event that fires only when
     * nothing was shown.
     */
    public void showAdCore(Activity activity, int placement, int callback, String payload, boolean logAd, boolean adMode, boolean fromCallback) {
        final String logTag = TAG;
        LogManager.error(logTag, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + placement + StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + callback + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + payload);
        // Clears the static autoClose flag at the start of every request, including requests that
        // are later refused.
        AdController.autoClose = false;

        // Marks the placement before any gate runs, so the mark in loadedAdIds is set even for
        // requests that return early.
        loadedAdIds.put(placement, true);

        if (!AdMediatorBase.checkExpiry()) {
            return;
        }
        if (!AdMediatorBase.canRequest()) {
            return;
        }


        // Only type-0 requests, except placement -1000, are held to the minimum interval.
        // Recording the load time after a pass makes the next type-0 request inside the interval
        // return false.
        if (callback == 0 && placement != -1000) {
            if (!isLoadIntervalElapsed()) {
                return;
            }
            AdController.recordLoadTime();
        }

        // In offline-first mode, fullscreen-like types are refused while fewer than
        // getThirtyScale() milliseconds have passed since AdController.lastEventTime.
        if (ConfigHelper.isOfflineFirst() && ((callback == 0) || (callback == 8) || (callback == 10))) {
            if (System.currentTimeMillis() - AdController.lastEventTime < ConfigHelper.getThirtyScale()) {
                LogManager.trace(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
                return;
            }
        }

        if (logAd) {
            LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + buildReportJson(placement, callback));
            // The report is built twice, once for the log line and once for the posted log.
            registerProcedure.postLog(StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}), buildReportJson(placement, callback));
        }
        Analytics.creationPerformanceMi(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(callback));
        LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));


        // Base index 4 suppresses type-2 requests entirely. Base index 0 hands a type-2 request to
        // AdShowManager only when notifications are enabled, no module can show type 2, no type 7
        // or 9 ad is available, and AdShowManager has an ad.
        if (ConfigHelper.getBaseIndex() == 4 && callback == 2) {
            LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
            return;
        } else if (ConfigHelper.getBaseIndex() == 0 && callback == 2) {
            final boolean lspNotificationAd = (ConfigHelper.isDownloadEnabled() && (canShowAd(placement, 7) || canShowAd(placement, 9)));
            if (ConfigHelper.isNotificationEnabled() && !canShowAd(placement, callback) && !lspNotificationAd && AdShowManager.hasAdAvailable()) {
                AdShowManager.requestLoad();
                return;
            }
        }

        final boolean deMode;
        // Base index 3 makes a random choice for type 2: nextInt(100) gives 0 to 99, and deMode is
        // set when getMaxItems() is larger. For example, getMaxItems() of 30 matches rolls 0 to
        // 29, which is about a 30 percent chance.
        if ((ConfigHelper.getBaseIndex() == 3) && callback == 2) {
            final int randomVal = new Random().nextInt(100);
            LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + randomVal);
            deMode = (ConfigHelper.getMaxItems() > randomVal);
        } else {
            deMode = false;
        }

        // Saves the request for onFinished before the diversion below, so the replay can run the
        // same request later.
        if (ConfigHelper.getBaseIndex() == 2 && callback == 2) {
            currentActivity = activity;
            pendingAdId = placement;
            pendingType = callback;
            pendingPayload = payload;
            pendingLogEnabled = logAd;
            pendingFlag = adMode;
        }

        // Applies to base index 1 or deMode for type 2, except on a replay. With notifications
        // disabled, the request always ends here, after AdShowManager is asked to load if it has
        // an ad. With notifications enabled, it ends only when AdShowManager has an ad; otherwise
        // it continues.
        if ((ConfigHelper.getBaseIndex() == 1 || deMode) && callback == 2 && !fromCallback) {
            if (!ConfigHelper.isNotificationEnabled()) {
                LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
                if (AdShowManager.hasAdAvailable()) {
                    AdShowManager.requestLoad();
                }
                return;
            } else if (AdShowManager.hasAdAvailable()) {
                LogManager.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93));
                AdShowManager.requestLoad();
                return;
            }
        }

        // Base index 2 defers to AdShowManager when it has an ad. The saved snapshot is what
        // onFinished later replays.
        if (ConfigHelper.getBaseIndex() == 2 && callback == 2 && !fromCallback && AdShowManager.hasAdAvailable()) {
            AdShowManager.requestLoad();
            return;
        }

        // The step-runner pass runs only with downloads enabled, and types outside both groups
        // skip it entirely.
        if (ConfigHelper.isDownloadEnabled()) {
            final boolean allowBanner = callback == 2 || callback == 7 || callback == 9;
            if (allowBanner) {
                if (tryShowBannerAds(activity, placement, callback, adMode, payload)) {
                    return;
                }
            }
            final boolean allowFullscreen = callback == 0 || callback == 8 || callback == 10;
            if (allowFullscreen) {
                if (tryShowFullscreenAds(activity, placement, callback, adMode, payload)) {
                    return;
                }
            }
        }

        // Statuses other than ORDERED and WEIGHTED show the ad with the first eligible module in
        // map iteration order. Those two statuses instead walk the active priority list.
        final AdState status = AdMediatorBase.resolveStatus();
        final String emptySuffix = "";
        if (status != AdState.ORDERED && AdMediatorBase.resolveStatus() != AdState.WEIGHTED) {
            // Show with the first module that may serve this placement
            for (AdController module : AdMediatorBase.modules.values()) {
                // Type 7 can stand in for a type-2 request, and types 8 and 10 can stand in for a
                // type-0 request, but only when downloads are enabled.
                final boolean hasRewarded = ConfigHelper.isDownloadEnabled() && callback == 2 && module.canShowAd(placement, 7);
                final boolean bannerFullscreen = ConfigHelper.isDownloadEnabled() && callback == 0 && (module.canShowAd(placement, 8) || module.canShowAd(placement, 10));
                if (!module.canShowAd(placement, callback) && !hasRewarded && !bannerFullscreen && !ConfigHelper.isScrollEnabled()
                        && (!ConfigHelper.isCacheFirst() && !module.prefersCachedAds()
                        || callback != 0 && callback != 8 && callback != 10)
                        && (!ConfigHelper.isDebugEnabled() || callback != 1)
                        && (!ConfigHelper.isAnalyticsEnabled() || callback != 2)
                        && (!ConfigHelper.isType3Forced() || callback != 3)) {
                    continue;
                }
                try {
                    final String suffix = (ConfigHelper.isScrollEnabled() || (ConfigHelper.isCacheFirst() || module.prefersCachedAds())
                            && (callback == 0 || callback == 8 || callback == 10)
                            || ConfigHelper.isDebugEnabled() && callback == 1
                            || ConfigHelper.isAnalyticsEnabled() && callback == 2
                            || ConfigHelper.isType3Forced() && callback == 3)
                            && (module.canShowAd(placement, callback) || hasRewarded || bannerFullscreen)
                            ? StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) : emptySuffix;
                    Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(callback) + suffix);
                    LogManager.error(TAG, module.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
                    if (!TextUtils.isEmpty(payload)) {
                        module.attachAdView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, callback);
                    }
                    module.handleResponse(activity, placement, callback, payload);
                    // In this fallback, markShown runs only for type 2, while displayAd uses
                    // AdController.isRewardedType.
                    if (callback == 2) {
                        AdController.markShown();
                    }
                    registerProcedure.postLog(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), module.buildKey());
                } catch (NullPointerException pe) {
                    LogManager.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}));
                } catch (NoClassDefFoundError e) {
                    LogManager.info(TAG, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}));
                }
                // Returns after the first eligible module even when its attempt threw one of the
                // caught errors, so later modules in the map are not tried.
                return;
            }
        } else {
            // Ordered branch: modules are tried in the order of the active priority list, each
            // looked up by name.
            final ArrayList<RateCounter> priorityList = AdMediatorBase.getActiveAds();

                // A placement without a true mark in loadedAdIds ends the request here, before the
                // failure event below.
                if (loadedAdIds.get(placement) == null || !loadedAdIds.get(placement))
                {
                    LogManager.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + String.valueOf(loadedAdIds.get(placement)));
                    return;
                }
                // Try the modules in the order of the pending list
                for (int i = 0; i < priorityList.size(); i++) {
                    final RateCounter pr = priorityList.get(i);
                    LogManager.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + pr.getName());
                    try {
                        AdController module = AdMediatorBase.modules.get(pr.getName());

                        final boolean hasRewarded = ConfigHelper.isDownloadEnabled() && callback == 2 && module.canShowAd(placement, 7);
                        final boolean bannerFullscreen = (ConfigHelper.isDownloadEnabled() && callback == 0 && (module.canShowAd(placement, 8) || module.canShowAd(placement, 10)));

                        // Same eligibility rule as the unordered branch, also guarded against a
                        // name with no module. An eligible module that is not visible is still
                        // skipped.
                        if (module != null && (module.canShowAd(placement, callback) || hasRewarded ||
                                bannerFullscreen || ConfigHelper.isScrollEnabled() || ((ConfigHelper.isCacheFirst() || module.prefersCachedAds())
                                && (callback == 0 || callback == 8 || callback == 10))
                                || ConfigHelper.isDebugEnabled() && callback == 1
                                || (ConfigHelper.isAnalyticsEnabled() && callback == 2)
                                || (ConfigHelper.isType3Forced() && callback == 3)
                        )
                                )
                        {
                            if (!module.isVisible())
                                continue;

                            final boolean skipDuplicate;

                            if ((ConfigHelper.isScrollEnabled() || (ConfigHelper.isCacheFirst() || module.prefersCachedAds()) && (callback == 0 || callback == 8 || callback == 10)))
                                skipDuplicate = (module.canShowAd(placement, callback) || hasRewarded || bannerFullscreen);
                            else if (ConfigHelper.isDebugEnabled() && callback == 1)
                                skipDuplicate = (module.canShowAd(placement, callback) || hasRewarded || bannerFullscreen);
                            else if (ConfigHelper.isAnalyticsEnabled() && callback == 2)
                                skipDuplicate = (module.canShowAd(placement, callback) || hasRewarded || bannerFullscreen);
                            else if (ConfigHelper.isType3Forced() && callback == 3)
                                skipDuplicate = (module.canShowAd(placement, callback) || hasRewarded || bannerFullscreen);
                            else
                                skipDuplicate = false;

                            String skipDevice = skipDuplicate ? StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) : "";
                            if (adMode) {
                                final String mi1Key = StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{});
                                Analytics.creationPerformanceMi(mi1Key, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(callback));
                            }

                            Analytics.creationPerformanceMi(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(callback) + skipDevice);
                            LogManager.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + placement + StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + callback);

                            if (!TextUtils.isEmpty(payload)) {
                                module.attachAdView(AdController.getRootLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), placement, callback);
                            }


                            module.handleResponse(activity, placement, callback, payload);

                            if (callback == 2) {
                                AdController.markShown();
                            }
                            // Counts the show against this priority entry, then posts the entry's
                            // name.
                            pr.increment();
                            registerProcedure.postLog(StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}), pr.getName());
                            return;
                        }
                    } catch (Exception ex) {
                        LogManager.info(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), ex.getMessage());
                    }
                }


        }


        // Reached when no path showed an ad, including after an empty or fully skipped module
        // loop. For type 2, it also posts a report for placement -1001 and, when search is
        // enabled, sets the AdController state to 0.
        Analytics.creationPerformanceMi(StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) 93, new byte[]{}) + describeAdType(callback));
        if (callback == 2) {
            LogManager.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + buildReportJson(-1001, 2));
            registerProcedure.postLog(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93), buildReportJson(-1001, 2));
            if (ConfigHelper.isSearchEnabled()) {
                AdController.updateState(0);
            }
        }

    }


    /**
     * Runs the startup sequence later through AdMediatorBase.runDelayed. The context must be an
     * Activity, since it is cast in several places.
     */
    public void initAdsInBackground(final Context context, final boolean adMode, final boolean bypassCache, final boolean fromCallback) {

        AdMediatorBase.runDelayed(new Runnable() {
            @Override
            public void run() {
                LogManager.error(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + AdController.debugEnabled);


                // With fromCallback set, the sequence proceeds only when the global switch is off.
                // Otherwise it also needs ForegroundAdManager to have an ad. For example, if
                // debugEnabled is true the sequence always stops here, posting the -1001/type-2
                // report and, when search is enabled, setting the AdController state to 0.
                if (!(fromCallback ? !isGlobalSwitchOn() : !isGlobalSwitchOn() && ForegroundAdManager.hasAdAvailable())) {
                    LogManager.error(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}) + buildReportJson(-1001, 2));
                    registerProcedure.postLog(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), buildReportJson(-1001, 2));
                    if (ConfigHelper.isSearchEnabled()) {
                        AdController.updateState(0);
                    }
                    return;
                }

                // loopSize starts at the array length. In floating mode it is replaced by the
                // configured count clamped to that length, and it keeps the array length if
                // reading the config throws.
                int loopSize = adTypeIds.length;

                boolean floatingAdStatus = Boolean.parseBoolean(ConfigHelper.getCachedValueOrDefault(StringDecoder.decodeSeeded(new byte[]{}, (byte) 106, new byte[]{}), StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{})));

                if (floatingAdStatus) {
                    try {
                        loopSize = ConfigHelper.getInt(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), 0);
                        loopSize = Math.min(loopSize, adTypeIds.length);
                        LogManager.error(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}) + loopSize);
                    } catch (Exception e) {
                        LogManager.info(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                    if (loopSize > 0) {
                        for (int i = 0; i < loopSize; i++) {
                            LogManager.debug(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + adTypeIds[i]);
                            addFloatingButton(context, adTypeIds[i]);
                            // Each floating placement is shown as type 1 with a null payload and
                            // logging on, right after its button view is added.
                            showAd((Activity) context, adTypeIds[i], 1, null, true);
                        }

                    } else {
                        LogManager.debug(StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}), StringDecoder.decodeSalted((byte) 106, new byte[]{}, new byte[]{}));
                    }
                }

                // A screen-sized type-2 view is added at placement -1001 before it is shown. Note
                // the argument order in showAdExtended: this method's adMode is passed as logAd,
                // and bypassCache is passed as adMode.
                addAdViewToLayout(AdController.getRootLayout(), 0, 0, false, -1001/*placementId*/, 2, DisplayUtils.getScreenWidth((Activity) context), DisplayUtils.getScreenHeight((Activity) context));
                showAdExtended((Activity) context, -1001/* placement */, 2/*callType*/, null, adMode, bypassCache);

                // Copies loopSize into a final local so the inner runnable can capture it.
                final int total = loopSize;
                // Once AdController reports ready, each floating placement is refreshed with
                // callback 1, using the activity from registerProcedure rather than the original
                // context.
                AdController.runWhenReady(new Runnable() {
                    @Override
                    public void run() {
                        if (floatingAdStatus) {
                            Activity activity = registerProcedure.getActivity();

                            if (total > 0) {
                                for (int i = 0; i < total; i++) {

                                    LogManager.debug(StringDecoder.decodeSalted((byte) -71, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, (byte) -71, new byte[]{}) + adTypeIds[i]);
                                    refreshAds(activity, adTypeIds[i], 1);
                                }
                            } else {
                                LogManager.debug(StringDecoder.decodeSalted((byte) -71, new byte[]{}, new byte[]{}), StringDecoder.decodeSalted((byte) -71, new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Does nothing before bindActivity has run or while stopped is true. Otherwise it asks every
     * module to schedule its checks for this activity.
     */
    public void onActivityResume(Activity activity) {
        if (stopped || !started) {
            return;
        }
        for (AdController module : AdMediatorBase.modules.values()) {
            module.scheduleChecks(activity);
        }
    }

    /**
     * Wrapper around addAdViewToLayout that does nothing until bindActivity has created the shared
     * root layout.
     */
    public void placeAdView(int w, int h, boolean alignTop, int placementId, int callback, int width, int height) {
        if (AdController.getRootLayout() != null) {
            addAdViewToLayout(AdController.getRootLayout(), w, h, alignTop, placementId, callback, width, height);
        }
    }

    /**
     * Returns true early when a config override covers the type. Scroll covers any type,
     * cache-first covers 0, 8 and 10, debug covers 1, analytics covers 2 and 7, and type-3 forced
     * covers 3. It also returns true when any module prefers cached ads for 0, 8 or 10. Failing
     * those, it needs a module that can show the placement and is visible, or the status must be
     * UNRESTRICTED. With no modules and no override it returns false.
     */
    public boolean canShowAd(int placement, int adType) {
        LogManager.error(TAG, StringDecoder.decodeSalted((byte) 93, new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 93) + adType);
        if ((ConfigHelper.isScrollEnabled() || ((ConfigHelper.isCacheFirst()) && (adType == 0 || adType == 8 || adType == 10)))
                || (ConfigHelper.isDebugEnabled() && adType == 1)
                || (ConfigHelper.isAnalyticsEnabled() && (adType == 2 || adType == 7))
                || (ConfigHelper.isType3Forced() && adType == 3)
        ) {
            return true;
        }
        for (AdController module : AdMediatorBase.modules.values()) {
            if (module.prefersCachedAds() && (adType == 0 || adType == 8 || adType == 10)) {
                return true;
            }
        }

        for (AdController module : AdMediatorBase.modules.values()) {
            if (module.canShowAd(placement, adType) && (module.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)) {
                return true;
            }

        }
        return false;
    }

}
