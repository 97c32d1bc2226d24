/*
 * Forwards game events to the GameAnalytics SDK through one eagerly created instance, which hands
 * itself to LifecycleDispatcher when the class loads. No event reaches the SDK until initialize
 * has read two non-empty values from AppConfig and set the initialized flag. The forwarding
 * methods check that flag through canLogEvent before calling the SDK. Before starting the SDK,
 * initialize builds a build string from the app's version name, another AppConfig value and
 * AppConfig.getStoredCount. Each logging method first writes an AppLogger line, then forwards the
 * key, sometimes combined with a value.
 */
package jalvaDex.robPeDot.constantPrin.analytics2;

import crypto.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.resolveQueRe.AnalyticsTracker;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class GameAnalyticsTracker extends AnalyticsListener {
    private static final String TAG =
            StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{},
                    (byte)0x20);
    /**
     * Only initialize sets this flag. While it is false, canLogEvent rejects every name, so events
     * sent before initialization are skipped, not queued.
     */
    private boolean initialized = false;
    /**
     * This instance is built during class initialization, so the listener registration in the
     * constructor runs the first time the class is touched, for example by
     * AnalyticsInitializer.init.
     */
    private static final GameAnalyticsTracker INSTANCE
            = new GameAnalyticsTracker();

    private GameAnalyticsTracker()
    {
        LifecycleDispatcher.addListener(
                StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0x20,
                        new byte[]{}),
                this);
    }

    /**
     * Returns true only when initialized is set and AnalyticsTracker.isCrashAllowed returns false
     * for the name. Because that result is negated, a name it accepts is blocked here.
     */
    public boolean canLogEvent(String name) {
        if (!initialized)
            return false;
        return !AnalyticsTracker.isCrashAllowed(name);
    }

    public static GameAnalyticsTracker getInstance()
    {
        return INSTANCE;
    }


    /**
     * Sends tag to GameAnalytics as a plain design event, not through the SDK's error-event call.
     */
    @Override
    public void logErrorEvent(String tag, String action) {
        AppLogger.error(TAG,
                StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0x20,
                        new byte[]{}));
        if (canLogEvent(tag))
            com.gameanalytics.sdk.GameAnalytics.addDesignEvent(tag);
    }


    @Override
    public void logDesignEvent(String event, String actionTag) {
        AppLogger.error(TAG,
                StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0x20,
                        new byte[]{}));
        if (canLogEvent(event))
            com.gameanalytics.sdk.GameAnalytics.addDesignEvent(event);
    }




    public static final String BUILD_SEPARATOR =
            StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{},
                    (byte)0x20);
    public static final String SECRET_KEY_LABEL =
            StringDecoder.decodeSalted((byte)0x20,
                    new byte[]{},
                    new byte[]{});
    public static final String EVENT_NAME_LABEL =
            StringDecoder.decodeKeyed(new byte[]{},
                    (byte)0x20,
                    new byte[]{});
    public static final String VERSION_SEPARATOR =
            StringDecoder.decodeSalted((byte)0x20,
                    new byte[]{},
                            new byte[]{});
    public static final String VALUE_SEPARATOR =
            StringDecoder.decodeSalted((byte)0x20,
                    new byte[]{},
                            new byte[]{});
    public static final String GAME_KEY_LABEL =
            StringDecoder.decodeSeeded(new byte[]{},
                    new byte[]{},
                    (byte)0x20);
    public static final String BUILD_KEY_NAME =
            StringDecoder.decodeKeyed(new byte[]{},
                    (byte)0x20,
                    new byte[]{});
    public static final String BUILD_LABEL =
            StringDecoder.decodeSalted((byte)0x20,
                    new byte[]{},
                    new byte[]{});
    public static final String FALLBACK_TAG =
            StringDecoder.decodeSalted((byte)0x20,
                    new byte[]{},
                    new byte[]{});

    // Replaces every character that is not in the allowed set with '_'
    public static String sanitizeEventName(String name) {

        // Null or empty input gives an empty string. logDesignEventWithValue reads that as having
        // no value and sends the bare key.
        if (TextUtils.isEmpty(name)) {
            AppLogger.trace(TAG,
                    StringDecoder.decodeSalted((byte)0x20,
                            new byte[]{},
                            new byte[]{}));
            return "";
        }
        String allowedChars = StringDecoder.decodeSeeded(new byte[]{},
                new byte[]{},
                (byte)0x20);
        String result = name;
        for (int i = 0; i < name.length(); i++) {
            // Each character is tested as a one-character substring of allowedChars.
            // result.replace swaps every copy of that character at once, and char-for-char
            // replacement keeps the length. For example, if '#' were not allowed, "a#b#c" would
            // become "a_b_c" on the first '#'.
            if (!allowedChars.contains(String.valueOf(name.charAt(i)))) {
                AppLogger.error(TAG,
                        StringDecoder.decodeSalted((byte)0x20,
                                new byte[]{},
                                new byte[]{}) +
                                name.charAt(i));
                result = result.replace(name.charAt(i), '_');
            }
        }
        AppLogger.error(TAG,
                StringDecoder.decodeSalted((byte)0x20,
                        new byte[]{},
                        new byte[]{}) + result);
        return result;
    }


    @Override
    public void logDesignEventWithInt(String key, int value) {
        AppLogger.error(TAG,
                StringDecoder.decodeSeeded(new byte[]{},
                        new byte[]{},
                        (byte)0x20));
        // Uses the SDK overload that takes a number, so the int goes to the SDK as the event's
        // value rather than as part of its name.
        if (canLogEvent(key))
            com.gameanalytics.sdk.GameAnalytics.addDesignEvent(key, value);
    }

    @Override
    public void logDesignEventWithValue(String key, String value) {
        AppLogger.error(TAG,
                StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0x20,
                        new byte[]{}));
        if (canLogEvent(key)) {
            // Values longer than 32 characters are cut to the first 31, because substring's end
            // index is exclusive. A 40-character value becomes 31 characters, while a 32-character
            // value stays whole.
            if (!TextUtils.isEmpty(value) && value.length() > 32)
                value = value.substring(0, 31);
            value = sanitizeEventName(value);
            AppLogger.error(TAG,
                    StringDecoder.decodeSalted((byte)0x20,
                            new byte[]{},
                            new byte[]{}) + value);
            // Unlike the other forwarding methods, this one sanitizes the key as well as the
            // value.
            String eventName = sanitizeEventName(key);
            // When the sanitized value is empty, the event is just the key. Otherwise the key and
            // value are joined with a decoded separator, and the info log below repeats the same
            // string.
            com.gameanalytics.sdk.GameAnalytics.addDesignEvent(
                    TextUtils.isEmpty(value)?
                            eventName:
                            (eventName + StringDecoder.decodeSeeded(new byte[]{},
                                    new byte[]{},
                                    (byte)0x20) + value));
            AppLogger.info(TAG,
                    StringDecoder.decodeSeeded(new byte[]{},
                            new byte[]{},
                            (byte)0x20) +
                            (TextUtils.isEmpty(value)?
                                    eventName:
                                    (eventName + StringDecoder.decodeSeeded(new byte[]{},
                                            new byte[]{},
                                            (byte)0x20) + value)));
        }
    }

    @Override
    public void logDesignEventWithLong(String key, long value) {
        AppLogger.error(TAG,
                StringDecoder.decodeKeyed(new byte[]{},
                        (byte)0x20,
                        new byte[]{}));
        // The long is concatenated into the event string in decimal, so the SDK receives one
        // combined name, unlike the int variant. The key is not sanitized here.
        if (canLogEvent(key))
            com.gameanalytics.sdk.GameAnalytics.addDesignEvent(
                    key + StringDecoder.decodeSalted((byte)0x20,
                            new byte[]{},
                            new byte[]{}) + value);
    }

    @Override
    public void logEvent(String key) {
        AppLogger.error(TAG,
                StringDecoder.decodeSalted((byte)0x20,
                        new byte[]{},
                        new byte[]{}));
    }

    @Override
    public void initialize(Activity activity) {
        AppLogger.error(TAG,
                StringDecoder.decodeSalted((byte)0x20,
                        new byte[]{},
                        new byte[]{}));
        // Any exception, such as PackageManager.NameNotFoundException from getPackageInfo, is
        // caught and only its message is logged, so it never reaches the caller.
        try {
            String gameKey = AppConfig.gettOper(
                    StringDecoder.decodeKeyed(new byte[]{},
                            (byte)0x20,
                            new byte[]{}));
            String randomScripts = AppConfig.gettOper(
                    StringDecoder.decodeSeeded(new byte[]{},
                            new byte[]{},
                            (byte)0x20));
            // If either config value is empty, the method ends with initialized still false and
            // the SDK is never configured.
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(randomScripts)) {
                // The flag is set before configureBuild and GameAnalytics.initialize run. If
                // either of those throws, the catch below leaves the flag true.
                initialized = true;
                String keyString = AppConfig.gettOper(
                        StringDecoder.decodeKeyed(new byte[]{},
                                (byte)0x20,
                                new byte[]{}));
                int srv = AppConfig.getStoredCount();
                // The stored count is appended after a separator only when it is positive. A count
                // of 3 gives keyString + separator + "3", while a count of 0 gives keyString
                // alone.
                String BUILD_NAME = srv > 0 ?
                        keyString + StringDecoder.decodeSalted((byte)0x20,
                                new byte[]{},
                                new byte[]{}) + srv :
                        keyString;
                // The build is set to versionName + separator + BUILD_NAME before
                // GameAnalytics.initialize, so the build value is in place before the SDK starts.
                com.gameanalytics.sdk.GameAnalytics.configureBuild(
                        activity.getPackageManager()
                                .getPackageInfo(activity.getPackageName(), 0)
                                .versionName +
                                StringDecoder.decodeSalted((byte)0x20,
                                        new byte[]{},
                                        new byte[]{}) + BUILD_NAME);
                // The second config value goes into the SDK's secret-key position.
                com.gameanalytics.sdk.GameAnalytics
                        .initialize(activity, gameKey, randomScripts);
                AppLogger.info(TAG,
                        StringDecoder.decodeKeyed(new byte[]{},
                                (byte)0x20,
                                new byte[]{}) + gameKey);
                AppLogger.info(TAG,
                        StringDecoder.decodeSeeded(new byte[]{},
                                new byte[]{},
                                (byte)0x20));
            }
        } catch (Exception x) {
            AppLogger.info(TAG, x.getMessage());
        }

    }
}
