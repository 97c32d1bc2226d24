/*
 * Resolves typed settings (int, float, boolean, string) by key. It looks first in a remote JSON
 * object held by RemoteConfigCache and falls back to AppConfig.gettOper when that value is missing
 * or empty. getIntWithContext, getFloatWithContext and getBooleanWithContext all route through
 * fetchValue, which calls getStringFromJson, and they turn an empty result or a parse failure into
 * the caller's default. Most parameterless getters pair one key produced by StringDecoder with a
 * fixed default. A separate in-memory map, filled only by putCachedValue, backs the cache readers,
 * which never consult the remote JSON.
 */
package jalvaDex.robPeDot.constantPrin.stringConstants;

import crypto.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.iterateSpec.RemoteConfigCache;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ConfigHelper {
    /**
     * Decoded once, when the class is initialized, and used as the log tag for every AppLogger
     * call in this class; every other key and message is decoded afresh on each call.
     */
    private static final String TAG = StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{});
    /**
     * Process-wide map written only by putCachedValue and read by the cache readers, including
     * getTimeoutMillis through getCachedValueOrDefault. The typed getters never look here.
     * ConcurrentHashMap allows concurrent reads and writes without extra locking, but a null key
     * or null value throws NullPointerException.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static float getAlphaScale() {
        // Returns 1.1 when the key is absent from both sources, is empty, or does not parse as a
        // float.
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 1.1f);
    }

    public static float getLayoutScale() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 1.1f);
    }

    public static int getMaxAttempts() {
        // A stored value such as "2.0" fails Integer.parseInt, so this yields the default 2, not a
        // truncated value.
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 2);
    }

    /**
     * Passes a null context, so fetchValue uses the single-argument AppConfig.gettOper overload.
     * Example: remote key absent and AppConfig returns "12" gives 12. Remote value "abc" is
     * non-empty, so AppConfig is never consulted; the parse then fails and the default is
     * returned.
     */
    public static int getInt(String key, int defaultValue) {
        return getIntWithContext(key, defaultValue, null);
    }

    public static float getOpacityLevel() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 30.0f);
    }

    public static int getMinCount() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 1);
    }

    public static float getShortDelayRatio() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0.1f);
    }

    public static float getUnitScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static int getZeroInt() {
        // With a default of 0, a stored "0" and a missing or unparseable value give the same
        // result.
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0);
    }

    public static float getDefaultScale() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 1.0f);
    }

    /**
     * Reads only the local map and logs the key, the cached entry and the default before choosing.
     * A null entry gives the default. An entry of "" is non-null, so it is returned as is.
     */
    public static String getCachedValueOrDefault(String keySalt, String defaultValue) {
        // The map is read here for the log line and again below for the result.
        AppLogger.debug(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + keySalt + StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + cache.get(keySalt) + StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + defaultValue);
        return cache.get(keySalt) != null ? cache.get(keySalt) : defaultValue;
    }

    public static float getFiveFactor() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 5.0f);
    }

    public static boolean isAdEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Uses a null context, so the fallback goes through the single-argument AppConfig
        // overload.
        return getBooleanWithContext(key, defaultValue, null);
    }

    public static boolean isPromoEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isBannerEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static int getThreeCount() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 3);
    }

    public static long getDelayMillis() {
        // The int seconds value is cast to long before multiplying by 1000L, so a large value such
        // as 3,000,000 gives 3,000,000,000 ms without int overflow. Default 1 gives 1000 ms.
        long millis = (long) getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 1) * 1000L;
        AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}) + millis);
        return millis;
    }

    public static boolean isFeatureEnabled() {
        // The remote lookup uses an empty default, so a missing remote key leads to the AppConfig
        // read on the next line. That read calls gettOper directly rather than through fetchValue,
        // so it skips fetchValue's logging and has no context.
        String value = getStringFromJson(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), "");
        // Boolean.parseBoolean returns true only for "true" in any case; null or any other text
        // gives false.
        return Boolean.parseBoolean(TextUtils.isEmpty(value) ? AppConfig.gettOper(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{})) : value);
    }

    /**
     * Lookup order is local map, then AppConfig, then defaultValue; the remote JSON is skipped.
     * Example: no map entry and AppConfig returns null gives defaultValue. A map entry of "" is
     * returned as is.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        String value = cache.get(key);
        if (value == null) {
            value = AppConfig.gettOper(key);
        }
        return value != null ? value : defaultValue;
    }

    public static boolean isSplashEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static float getSmallFactor() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0.05f);
    }

    public static boolean isEnabledWithContext(Context context) {
        // Unlike the other boolean getters, this passes a real context, so a missing remote value
        // is looked up with the two-argument AppConfig.gettOper overload.
        return getBooleanWithContext(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false, context);
    }

    public static boolean isShareEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static int getTwoCount() {
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 2);
    }

    public static int getRetryLimit() {
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 2);
    }

    public static boolean isTrackingEnabled() {
        // Default true applies only when no value is found. Any non-empty value other than "true",
        // such as "1", turns this off.
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), true);
    }

    public static boolean isSearchEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static String getStoredString(String key) {
        // Returns the remote value, or AppConfig's result unchanged when the remote value is
        // missing or empty.
        return fetchValue(key, null, "");
    }

    public static boolean isLoggingEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isCacheEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isOfflineEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isPushEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static float getMaxLength() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 300.0f);
    }

    public static boolean isVideoEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static float getDoubleScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 2.0f);
    }

    public static boolean isLocationEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isDebugEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static int getBatchSize() {
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 20);
    }

    public static int getPageLimit() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 70);
    }

    public static String getStringWithContext(String keySalt, Context context) {
        // Same path as getStoredString, except that the AppConfig fallback receives this context.
        return fetchValue(keySalt, context, "");
    }

    public static float getHeightScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 1.3f);
    }

    public static int getQueueSize() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 10);
    }

    public static float getWidthScale() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 1.0f);
    }

    public static float getNegativeOffset() {
        // Default -0.5 is returned on a missing or unparseable value. A parsed value keeps its
        // sign, so "-2" gives -2.0.
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), -0.5f);
    }

    public static boolean isRotationEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static int getStartIndex() {
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 1);
    }

    public static float getMaxWidth() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 140.0f);
    }

    public static boolean isThemeEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isOptionEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Same order as getStringOrDefault without a final default: a missing map entry returns
     * whatever AppConfig.gettOper gives for the key.
     */
    public static String getCachedOrStored(String keySalt) {
        String value = cache.get(keySalt);
        return value == null ? AppConfig.gettOper(keySalt) : value;
    }

    public static boolean isHapticEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static float getZeroScale() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 0.0f);
    }

    public static float getLargeScale() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 1.5f);
    }

    public static float getUnitFactor() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static boolean isMuteEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static int getMaxItems() {
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 50);
    }

    /**
     * Reads a count from the remote JSON and falls back to AppConfig when the parsed count is zero
     * or negative. Example: remote "0" and AppConfig "4" gives 4. Remote "3" gives 3 without
     * consulting AppConfig.
     */
    public static int getRetryCount() {
        int retryCount = 0;
        try {
            // The remote default is also a decoded string and is fed through Integer.parseInt. Any
            // non-numeric text, or null, throws NumberFormatException here.
            retryCount = Integer.parseInt(getStringFromJson(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{})));
            // A positive remote value is kept. Only zero or a negative value triggers the
            // AppConfig lookup.
            if (retryCount <= 0) {
                String fallback = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21));
                // An empty or null AppConfig value leaves the non-positive remote value in place.
                if (!TextUtils.isEmpty(fallback)) {
                    retryCount = Integer.parseInt(fallback);
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.info(TAG, StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    public static String getDefaultName() {
        // Passes a decoded default into getStringWithDefault. That default only stands in when the
        // remote key is absent, because fetchValue falls back to AppConfig only when the remote
        // result is empty.
        return getStringWithDefault(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}));
    }

    public static float getMaxHeight() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 300.0f);
    }

    public static int getMinItems() {
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 1);
    }

    public static float getFloat(String key, float defaultValue) {
        // Null context selects the single-argument AppConfig overload in fetchValue.
        return getFloatWithContext(key, defaultValue, null);
    }

    public static boolean isScrollEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isAnimationEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isDarkModeEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isAutoPlayEnabled() {
        // Default true, but a present value such as "yes" parses to false.
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), true);
    }

    /**
     * Both branches end in fetchValue with an empty default and differ only in which AppConfig
     * overload handles the fallback.
     */
    public static int getIntWithContext(String keySalt, int defaultValue, Context context) {
        String value;
        if (context == null) {
            value = fetchValue(keySalt, null, "");
        } else {
            value = getStringWithContext(keySalt, context);
        }
        try {
            // A null or empty value skips parsing and returns the default. Integer.parseInt
            // rejects "1.5", " 7" with surrounding spaces, and values beyond int range such as
            // "3000000000"; each of those lands in the catch and also returns the default.
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception ex) {
            AppLogger.info(TAG, ex.getMessage());
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + keySalt + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + ex.getMessage());
        }
        return defaultValue;
    }

    public static boolean isCrashReportEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    /**
     * Same resolution as getIntWithContext but parsed with Float.parseFloat. That accepts "2",
     * "1.5", "1e2" and surrounding whitespace. "NaN" and "Infinity" parse successfully and are
     * returned rather than the default.
     */
    public static float getFloatWithContext(String keySalt, float defaultValue, Context context) {
        String value;
        if (context == null) {
            value = fetchValue(keySalt, null, "");
        } else {
            value = getStringWithContext(keySalt, context);
        }
        try {
            if (!TextUtils.isEmpty(value)) {
                return Float.parseFloat(value);
            }
        } catch (Exception ex) {
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + keySalt + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + ex.getMessage());
        }
        return defaultValue;
    }

    public static boolean isWifiOnly() {
        // Default true, applied only when nothing is found. A present non-"true" value turns it
        // off.
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), true);
    }

    /**
     * fetchValue hands defaultValue to the remote lookup. Example: remote key absent and
     * defaultValue "x" gives "x" with no AppConfig call. Only an empty defaultValue lets AppConfig
     * supply the value.
     */
    public static String getStringWithDefault(String keySalt, String defaultValue) {
        return fetchValue(keySalt, null, defaultValue);
    }

    public static boolean isNotificationEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    /**
     * Resolves the value as isFeatureEnabled does, then compares it case-sensitively with a
     * decoded constant. A null resolved value gives true, because equals(null) is false.
     */
    public static boolean isNotDefaultValue() {
        String value = getStringFromJson(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), "");
        String resolved = TextUtils.isEmpty(value) ? AppConfig.gettOper(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{})) : value;
        return !StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}).equals(resolved);
    }

    public static boolean isAuthEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isPremiumEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isRetryEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    /**
     * Same resolution as getIntWithContext. Boolean.parseBoolean never throws, so the catch is not
     * reached by parsing.
     */
    public static boolean getBooleanWithContext(String keySalt, boolean defaultValue, Context context) {
        String value;
        if (context == null) {
            value = fetchValue(keySalt, null, "");
        } else {
            value = getStringWithContext(keySalt, context);
        }
        try {
            if (!TextUtils.isEmpty(value)) {
                // Any non-empty value other than "true" (any case) returns false, even when
                // defaultValue is true. Only a missing or empty value yields defaultValue.
                return Boolean.parseBoolean(value);
            }
        } catch (Exception ex) {
            AppLogger.info(TAG, ex.getMessage());
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + keySalt + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + ex.getMessage());
        }
        return defaultValue;
    }

    public static int getMinRetries() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 1);
    }

    public static boolean isCompressEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static int getMaxSize() {
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 50);
    }

    public static boolean isSyncEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Resolves through the same remote-then-AppConfig path as isNotDefaultValue and applies the
     * same equality test without negation.
     */
    public static boolean isDefaultValue() {
        String value = getStringFromJson(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), "");
        String resolved = TextUtils.isEmpty(value) ? AppConfig.gettOper(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{})) : value;
        return StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}).equals(resolved);
    }

    public static boolean isPrefetchEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isCacheFirst() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static float getTinyScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0.4f);
    }

    public static boolean isLiveEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isChatEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), true);
    }

    public static float getNearOneScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0.9f);
    }

    public static boolean isForceUpdate() {
        // Default true. An explicit "false" or any other non-"true" text overrides it.
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), true);
    }

    public static boolean isTestMode() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static float getNegativeOneScale() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), -1.0f);
    }

    public static boolean isBetaEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isStrictMode() {
        // Default true; present values follow the same parseBoolean rule as every boolean getter
        // here.
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), true);
    }

    public static boolean isAnalyticsEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static int getMaxDelay() {
        return getInt(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 30);
    }

    public static double getPivotScale() {
        // The float result is widened to double. 2.5 is exact, but a stored value such as "0.1"
        // widens to about 0.10000000149.
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 2.5f);
    }

    public static boolean isOfflineFirst() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean isRoamingEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isSubscriptionEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Central string lookup used by every typed getter. The remote JSON is tried with defaultValue
     * as its fallback, and AppConfig is consulted only if that result is null or empty. Both steps
     * are logged with the key.
     */
    public static String fetchValue(String keySalt, Context context, String defaultValue) {
        // A missing remote key yields defaultValue here, so a non-empty defaultValue
        // short-circuits the AppConfig step below.
        String value = getStringFromJson(keySalt, defaultValue);
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + keySalt + StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + value);
        if (TextUtils.isEmpty(value)) {
            // A null context selects gettOper(key); otherwise gettOper(key, context). The
            // AppConfig result is returned unchanged.
            value = context == null ? AppConfig.gettOper(keySalt) : AppConfig.gettOper(keySalt, context);
            AppLogger.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + value);
        }
        return value;
    }

    public static boolean isFavoriteEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isNavEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static float getHundredScale() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 100.0f);
    }

    public static int getPageCount() {
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 10);
    }

    public static boolean isHistoryEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    /**
     * Reads a seconds value from the local map only, not from the remote JSON or AppConfig, and
     * converts it to milliseconds. Example: map entry "7" gives 7000.
     */
    public static long getTimeoutMillis() {
        long timeoutSec;
        try {
            // A missing map entry makes getCachedValueOrDefault return the decoded default string,
            // which is then parsed too.
            timeoutSec = Integer.parseInt(getCachedValueOrDefault(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21)));
        } catch (NumberFormatException e) {
            AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}));
            // Any unparseable text, such as "abc" or "1.5", falls back to 2 seconds, giving 2000
            // ms below.
            timeoutSec = 2L;
        }
        // timeoutSec is a long, so the multiplication cannot overflow int range for large stored
        // seconds.
        long millis = timeoutSec * 1000L;
        AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}) + millis);
        return millis;
    }

    public static int getMaxBytes() {
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 240);
    }

    public static boolean isSearchHistoryEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isRefreshEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static float getHalfScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 0.5f);
    }

    /**
     * Uses the decoded default when the resolved value is null or empty.
     */
    public static String getPreferredString() {
        String defaultValue = StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{});
        String stored = getStoredString(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}));
        return TextUtils.isEmpty(stored) ? defaultValue : stored;
    }

    /**
     * Returns null when the map has no entry. There is no fallback to the remote JSON or
     * AppConfig.
     */
    public static String getCachedValue(String keySalt) {
        AppLogger.debug(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + keySalt + StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}) + cache.get(keySalt));
        return cache.get(keySalt);
    }

    public static boolean isSocialEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isType3Forced() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isLimitEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isSecondaryFilterEnabled() {
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), false);
    }

    public static boolean hasAdContent() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    /**
     * Reads one key from the remote JSON. Any exception, including one thrown while fetching the
     * JSON, is logged and turned into defaultValue.
     */
    public static String getStringFromJson(String key, String defaultValue) {
        try {
            JSONObject json = RemoteConfigCache.getConfigJson();
            // A null JSON object or an absent key returns defaultValue after logging.
            // JSONObject.getString turns a number or boolean value into text, such as 5 into "5".
            if (json != null && json.has(key)) {
                return RemoteConfigCache.getConfigJson().getString(key);
            } else {
                AppLogger.error(TAG, StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}) + key);
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
            AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21) + e.getMessage());
        }
        return defaultValue;
    }

    public static float getDefaultRatio() {
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 1.0f);
    }

    public static double getSpreadScale() {
        // Like getPivotScale, the float result is widened to double.
        return getFloat(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 2.5f);
    }

    public static boolean isEmailEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isLegacyEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    /**
     * Overwrites any existing entry for the key. A null key or value throws NullPointerException
     * from ConcurrentHashMap.
     */
    public static void putCachedValue(String keySalt, String value) {
        cache.put(keySalt, value);
    }

    public static boolean isPaymentEnabled() {
        // Default true holds only when no non-empty value exists in either source.
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), true);
    }

    public static float getThirtyScale() {
        return getFloat(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 30.0f);
    }

    public static float getThreeScale() {
        return getFloat(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), 3.0f);
    }

    public static boolean isLinkPreviewEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static int getBaseIndex() {
        // Default 0 cannot be told apart from a stored "0".
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 0);
    }

    public static boolean isOnboardingEnabled() {
        // Default true; a present value other than "true" disables it.
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), true);
    }

    public static boolean isSoundEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }

    public static boolean isVibrateEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isWelcomeEnabled() {
        // Default true, subject to the same parseBoolean rule.
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), true);
    }

    public static String getDefaultBaseString() {
        return getStringWithDefault(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}));
    }

    public static int getMaxCount() {
        return getInt(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), 50);
    }

    public static int getMaxTextLength() {
        // A value beyond int range or with a decimal point fails to parse, giving 230.
        return getInt(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), 230);
    }

    public static boolean isDownloadEnabled() {
        return getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -21), false);
    }

    public static boolean isUploadEnabled() {
        // Default true; an explicit "false" from the remote JSON or AppConfig turns it off.
        return getBoolean(StringDecoder.decodeSalted((byte) -21, new byte[]{}, new byte[]{}), true);
    }

    public static boolean isMessagingEnabled() {
        return getBoolean(StringDecoder.decodeKeyed(new byte[]{}, (byte) -21, new byte[]{}), false);
    }
}
