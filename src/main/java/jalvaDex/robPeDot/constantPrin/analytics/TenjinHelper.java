/*
 * Connects an attribution and analytics SDK to the activity lifecycle and forwards app events to
 * it. getSdk lazily builds one shared TenjinSDK instance from the current activity and the stored
 * API key, and every tracking method goes through it, so events are dropped when no activity is
 * available. onResume calls connectSdk, which requests attribution data only while a stored value
 * is empty and copies the returned map into RemoteConfig, and then runs the first-open check. init
 * reads configuration and registers the event-bus consumers. scheduleDailyCheck and trackFirstOpen
 * keep counters in RemoteConfig so that their retention events fire once. All state is static and
 * shared by every caller.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.prinDebug.DeviceIdentifier;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.robPeDot.constantPrin.resolveQueRe.AnalyticsTracker;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.config.RemoteConfig;

import java.util.Map;

public class TenjinHelper {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the window isReady allows after first launch.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;
    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * Preference keys and event names shared with RemoteConfig, AppConfig and the SDK, each
     * resolved once when the class loads.
     */
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String flagKey = StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{});
    public static final String installKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String purchaseKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String storeKey = StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{});
    public static final String purchaseFlagKey = StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String firstOpenEvent = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String dayOneEvent = StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{});
    public static final String day3Event = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String retryCounterKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String enabledKey = StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{});
    public static final String eventKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String registerKey = StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{});
    public static final String lastSeenKey = StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{});
    public static final String firstOpenTimeKey = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String installEvent = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80);
    public static final String counterKey = StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{});
    public static final String enabledFlagKey = StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{});
    /**
     * Set by connectSdk each time it goes on to request attribution.
     */
    private static long lastConnectTime = 0;
    /**
     * isReady treats an empty value as not ready, whatever the config flag says.
     */
    private static String attributionId = "";
    private static boolean enabled = false;
    public static String apiKey = "";
    /**
     * Null until getSdk builds the instance; once set, getSdk returns it without configuring it
     * again.
     */
    public static TenjinSDK sdkInstance = null;
    /**
     * Set by the attribution callback, either when the source key arrives or at the end of any
     * non-null response, and never reset.
     */
    private static boolean attributionReceived = false;
    /**
     * Minimum gap of 5 seconds between attribution requests, checked against
     * lastAttributionRequestTime.
     */
    private static long attributionDelayMillis = 5000;
    /**
     * Starts at 0, so on the first request timeSince equals the current epoch time, far above
     * 5,000 ms, and the request goes ahead.
     */
    private static long lastAttributionRequestTime = 0;

    /**
     * Recomputes the shared enabled field on every call, overwriting the value init set. With
     * checkDay true, the first launch must also be within one day: 20 hours ago (72,000,000 ms)
     * passes, 25 hours ago (90,000,000 ms) fails.
     */
    static boolean isReady(boolean checkDay) {
        enabled = ConfigHelper.getBoolean(enabledFlagKey, false) && !TextUtils.isEmpty(attributionId);
        long firstLaunchTime = AppConfig.getFirstLaunchTime();
        if (checkDay) {
            return enabled && (System.currentTimeMillis() - firstLaunchTime) <= ONE_DAY_MILLIS;
        } else {
            return enabled;
        }
    }

    /**
     * Connects first so the shared SDK instance exists before trackFirstOpen, which may need it to
     * send an event.
     */
    public static void onResume(Activity activity) {
        connectSdk(activity);
        trackFirstOpen(activity);
    }

    public static void onStart(Activity activity, Application application, boolean z) {
    }

    /**
     * Must run before the first tracking call, because getSdk passes apiKey to the SDK only when
     * it first builds the instance. Before that, the key is still empty. Each consumer is
     * registered under its own key on its own EventBus channel.
     */
    public static void init(Application application, boolean z) {
        apiKey = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
        enabled = Boolean.parseBoolean(AppConfig.gettOper(enabledFlagKey));

        EventBus.addPayloadListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new AdImpressionConsumer());
        EventBus.addErrorListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new ConditionalTenjinConsumer());
        EventBus.addStateListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new ConditionalEventConsumer());
        EventBus.addProgressListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new IntegerConsumer());
        EventBus.addLevelListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new IntegerEventConsumer());
        EventBus.addTagListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new TenjinEventConsumer());
        EventBus.addTrackListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new EventObjectConsumer());
        EventBus.addWarningListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new StringEventConsumer());
        EventBus.addInfoListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new SdkStringConsumer());
        EventBus.addLogListener(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), new ForwardStringConsumer());

    }

    public static void onPause(Activity activity) {
    }

    /**
     * The stored counter starts at 1 and rises by one per call. Calls with 1 and 2 only increment
     * it. The call with 3 may send the day-one and day-three events and then stores 4. From then
     * on the early return keeps it at 4.
     */
    public static void scheduleDailyCheck() {
        try {
            int value = RemoteConfig.getInt(retryCounterKey, 1);
            AppLogger.info(logTag, StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}) + value);

            // Returns before the increment, so the counter stops growing once it passes 3.
            if (value > 3) {
                AppLogger.info(logTag, StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}));
                return;
            }

            if (value == 3) {
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                // The day-one event needs the stored install value to equal the expected string.
                // The log line after it runs even when getSdk returned null.
                if (StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}).equals(AppConfig.gettOper(installKey))) {
                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(dayOneEvent);
                    }
                    AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                }

                // The day-three event also needs the launch to fall within a day and a remote flag
                // to be true, in addition to the purchase value match.
                if (AppConfig.isLaunchedWithinDay()) {
                    AppLogger.info(logTag, StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}) + RemoteConfig.getBoolean(StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}), false));

                    if (RemoteConfig.getBoolean(StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}), false) && StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}).equals(AppConfig.gettOper(purchaseKey))) {
                        TenjinSDK sdk = getSdk();
                        if (sdk != null) {
                            sdk.eventWithName(day3Event);
                        }
                        AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                    }
                }
            }
            // The counter is written last, so an exception in an earlier step skips the write and
            // the next call retries the same value.
            RemoteConfig.matchesInt(retryCounterKey, value + 1);
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Sends only while onboarding is enabled in ConfigHelper; with no SDK available the event is
     * dropped without logging.
     */
    public static void trackEvent(String str) {
        if (ConfigHelper.isOnboardingEnabled()) {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.eventWithName(str);
            }
        }
    }

    /**
     * Same gate as trackEvent, but the event name is logged before the check, so it appears in
     * logs even when nothing is sent.
     */
    public static void logAndTrackEvent(String str) {
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80) + str);
        if (ConfigHelper.isOnboardingEnabled()) {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.eventWithName(str);
            }
        }
    }

    // Lazily creates and configures the shared TenjinSDK instance
    static TenjinSDK getSdk() {
        // Reads the field once into a local so the fast path returns one consistent reference.
        TenjinSDK sdkLocal = sdkInstance;
        if (sdkLocal != null) {
            return sdkLocal;
        }
        // Needs a current activity from modePrioCom. When there is none, nothing is cached and the
        // next call tries again.
        Activity activity = modePrioCom.getActivity();
        if (activity == null) {
            return null;
        }
        try {
            // Setup order: cache events, append the stored count as subversion, set the store, set
            // the device id as customer id, then publish the installation and customer ids to the
            // EventBus session. If a step after getInstance throws, the field already holds the
            // instance, so later calls return it without the remaining setup.
            sdkInstance = TenjinSDK.getInstance(activity, apiKey);
            sdkInstance.setCacheEventSetting(true);
            sdkInstance.appendAppSubversion(AppConfig.getStoredCount());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            sdkInstance.setCustomerUserId(DeviceIdentifier.getDeviceId());
            RemoteConfig.matches(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80), StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
            EventBus.setSession(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
            return sdkInstance;
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Sends only when the stored purchase flag equals the expected string. It reports the event's
     * network, currency, quantity 1, revenue, ad value and ad unit as one transaction.
     */
    public static void trackPurchase(AdImpressionEvent event) {
        if (!StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}).equals(AppConfig.gettOper(purchaseFlagKey))) {
            AppLogger.debug(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
            return;
        } else {
            AppLogger.info(StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}));
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.transaction(event.network, event.currency, 1, event.revenue, event.adValue, event.adUnit);
            }
        }
    }

    /**
     * Checks first that a class can be loaded by name and returns quietly when it cannot, and then
     * that an SDK is present. Only after both checks does it apply the rate limit and ask for
     * attribution.
     */
    private static void requestAttribution(final TenjinSDK sdk, final Activity activity) {
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80));
        try {
            try {
                Class.forName(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80));
            } catch (ClassNotFoundException e) {
                AppLogger.trace(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                return;
            }
            if (sdk == null) {
                AppLogger.trace(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                return;
            }
            // The plain Handler constructor binds to the calling thread's looper, so this path
            // must run on a thread that has one.
            long timeSince = System.currentTimeMillis() - lastAttributionRequestTime;
            // Too soon after the last request: reconnect once the delay has passed
            if (timeSince < attributionDelayMillis) new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLogger.error(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}));
                    connectSdk(activity);
                }
            }, attributionDelayMillis);
            // Same test as the retry above: once the retry is scheduled, nothing is requested now.
            // Example: last response 2,000 ms ago, 2,000 < 5,000, so connectSdk runs again after
            // 5,000 ms.
            if (timeSince < attributionDelayMillis) {
                AppLogger.debug(logTag, StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}));
                return;
            }

            // The result arrives asynchronously, so the static fields below are updated on
            // whatever thread the SDK calls back on.
            sdk.getAttributionInfo(new AttributionInfoCallback() {
                @Override
                public void onSuccess(Map<String, String> data) {

                    try {
                        // Recorded only when a response arrives, so the rate limit measures from
                        // the last response rather than the last request.
                        lastAttributionRequestTime = System.currentTimeMillis();

                        if (data != null) {
                            AppLogger.error(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}) + data.toString());
                            // Every pair with a non-empty key and value is stored under a prefixed
                            // key; pairs with an empty key or value are skipped.
                            for (Map.Entry<String, String> entry : data.entrySet()) {
                                String key = entry.getKey();
                                String val = entry.getValue();
                                AppLogger.error(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82) + key);

                                AppLogger.error(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82) + val);
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                                    RemoteConfig.matches(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}) + key, val);
                                }
                            }

                            // Selected keys are also copied to their own entries, each in its own
                            // try so one failure does not stop the others.
                            if (data.containsKey(StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}))) {
                                try {
                                    RemoteConfig.matches(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82), data.get(StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{})));
                                } catch (Exception ex) {
                                    AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), ex.getMessage());
                                }
                            }

                            if (data.containsKey(StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}))) {
                                try {
                                    RemoteConfig.matches(StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}), data.get(StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{})));
                                } catch (Exception ex) {
                                    AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), ex.getMessage());
                                }
                            }

                            if (data.containsKey(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}))) {
                                try {
                                    RemoteConfig.matches(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), data.get(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{})));
                                } catch (Exception ex) {
                                    AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), ex.getMessage());
                                }
                            }

                            if (data.containsKey(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}))) {
                                try {
                                    // Marked before the source is normalized, so a failure later
                                    // in this block still counts as received.
                                    attributionReceived = true;
                                    String source = data.get(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}));
                                    // Several source values are normalized to a single one
                                    if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82).equalsIgnoreCase(source) ||
                                            StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}).equalsIgnoreCase(source) ||
                                            StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}).equalsIgnoreCase(source) ||
                                            StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}).equalsIgnoreCase(source)
                                    ) {
                                        source = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82);
                                    }
                                    // The anonymous Runnable can only capture an effectively final
                                    // variable, hence the copy.
                                    String finalSource = source;
                                    RemoteConfig.matches(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), source);
                                    registerProcedure.postLog(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82));
                                    // Posted to the main looper so the tracker runs on the main
                                    // thread whatever thread delivered the callback.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsTracker.getInstance().execute();
                                            AnalyticsTracker.getInstance().setProperty(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -29), finalSource);
                                        }
                                    });
                                } catch (Exception ex) {
                                    AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), ex.getMessage());
                                }
                            }

                            // Ensures the log is posted when the source key is missing. Because
                            // the flag is static and never cleared, this happens at most once per
                            // process.
                            if (!attributionReceived) {
                                attributionReceived = true;
                                registerProcedure.postLog(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 82));
                            }

                        } else {
                            // A null map is only logged; no retry is scheduled from here.
                            AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) 82, new byte[]{}));
                        }
                    } catch (Exception ex) {
                        AppLogger.info(StringDecoder.decodeSalted((byte) 82, new byte[]{}, new byte[]{}), ex.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            AppLogger.info(logTag, ex.getMessage());
        }
    }

    /**
     * The counter starts at 1 and the first-open time at 0, which is replaced by now on the first
     * call. While a resume is within AppConfig.isWithinOneDay of the stored time, it copies a
     * remote flag into installEvent and returns unchanged. The first resume outside that window
     * raises the counter to 2, may send the first-open event, and stores both values. Every later
     * call then returns at the counter check.
     */
    private static void trackFirstOpen(Activity activity) {
        try {
            Long firstOpenTime = RemoteConfig.getLong(firstOpenTimeKey, 0L);
            int counter = RemoteConfig.getInt(counterKey, 1);

            if (counter >= 2) {
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                return;
            }

            Long currentTime = System.currentTimeMillis();

            // A stored 0 means no first open has been recorded; the Long is unboxed for this
            // comparison.
            if (firstOpenTime == 0L) {
                RemoteConfig.matchesLong(firstOpenTimeKey, currentTime);
                firstOpenTime = currentTime;
            }

            if (AppConfig.isWithinOneDay(currentTime, firstOpenTime)) {
                AppLogger.info(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80));
                RemoteConfig.matchesBoolean(installEvent, RemoteConfig.getBoolean(StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}), false));
                return;
            } else {
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
            }

            counter++;

            // The event needs the counter at exactly 2, installEvent set during the first day, and
            // the stored flag equal to the expected string.
            if (counter == 2 && RemoteConfig.getBoolean(installEvent, false) && StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}).equals(AppConfig.gettOper(flagKey))) {
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
                TenjinSDK sdk = getSdk();
                if (sdk != null) {
                    sdk.eventWithName(firstOpenEvent);
                }
                AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80));
            }

            RemoteConfig.matchesInt(counterKey, counter);
            // Stores the current time as well, replacing the original first-open time.
            RemoteConfig.matchesLong(firstOpenTimeKey, currentTime);

        } catch (Exception ex) {
            AppLogger.info(logTag, ex.getMessage());
        }
    }

    public static void onStop(Activity activity) {
    }

    /**
     * Sends only names listed in AppConfig.getTags, logging both outcomes. Unlike trackEvent,
     * there is no onboarding check.
     */
    static void trackAllowedEvent(String eventName) {
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80) + eventName);
        if (!AppConfig.getTags().contains(eventName)) {
            AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}) + eventName);
            return;
        }
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}));
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    /**
     * Connects on every call but requests attribution only while the stored string is empty. The
     * delayed retry in requestAttribution calls back into this method. The consumer registration
     * runs even when the SDK is null or an exception was caught, and each call registers a new
     * listener instance.
     */
    public static void connectSdk(Activity activity) {
        AppLogger.error(logTag, StringDecoder.decodeSalted((byte) 80, new byte[]{}, new byte[]{}));
        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.connect();
                String temp = RemoteConfig.getString(StringDecoder.decodeKeyed(new byte[]{}, (byte) 80, new byte[]{}), "");
                AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 80) + temp);
                if (TextUtils.isEmpty(temp)) {
                    lastConnectTime = System.currentTimeMillis();
                    requestAttribution(sdk, activity);
                }
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        if (ConfigHelper.isFavoriteEnabled()) {
            AppConfig.registerConsumer(new TenjinFlashStringListener());
        }
    }
}
