package jalvaDex.robPeDot.constantPrin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import jalvaDex.stackEfficient.filetype.CryptoUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The app's local configuration and launch identity: config values are the app's string resources,
 * looked up by name; the first-launch time and the launch count live in the app's preferences.
 */
public class AppConfig {
    static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;
    static final String PREFS = "launch_info";
    static final String FIRST_LAUNCH = "first_launch";
    static final String LAUNCH_COUNT = "launch_count";
    static final String TAGS_KEY = "event_tags";
    static final String PRIORITIES_KEY = "ad_priorities";

    private static Context appContext;
    private static volatile boolean alive;
    static final List<StringCallback> consumers = new ArrayList<>();

    public static String gettOper(String key) {
        return gettOper(key, appContext);
    }

    public static String gettOper(String key, Context context) {
        if (context == null || TextUtils.isEmpty(key))
            return "";
        remember(context);
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** The app's own directory name under shared storage. */
    public static String iconBest() {
        return iconBest(appContext);
    }

    public static String iconBest(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static void diskArFie(boolean running) {
        if (running && !alive && appContext != null)
            prefs().edit().putInt(LAUNCH_COUNT, getStoredCount() + 1).apply();
        alive = running;
    }

    public static void setupActivity(Activity activity) {
        remember(activity);
        getFirstLaunchTime();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The time of the first launch, recorded the first time it is asked for. */
    public static long getFirstLaunchTime() {
        if (appContext == null)
            return 0L;
        SharedPreferences p = prefs();
        long first = p.getLong(FIRST_LAUNCH, 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
            p.edit().putLong(FIRST_LAUNCH, first).apply();
        }
        return first;
    }

    public static boolean isLaunchedWithinDay() {
        return isWithinOneDay(System.currentTimeMillis(), getFirstLaunchTime());
    }

    public static boolean isWithinOneDay(long now, long first) {
        return first > 0 && now - first <= ONE_DAY_MILLIS;
    }

    /** How many times the engine activity has been started. */
    public static int getStoredCount() {
        return appContext == null ? 0 : prefs().getInt(LAUNCH_COUNT, 0);
    }

    /** The event names allowed to be sent (a comma-separated config value). */
    public static Collection<String> getTags() {
        Collection<String> tags = new LinkedHashSet<>();
        for (String t : gettOper(TAGS_KEY).split(","))
            if (!t.trim().isEmpty())
                tags.add(t.trim());
        return tags;
    }

    public static void registerConsumer(StringCallback consumer) {
        synchronized (consumers) {
            if (!consumers.contains(consumer))
                consumers.add(consumer);
        }
    }

    /** A stored value's form: the text's bytes in Base64. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The local ad-module priorities, a config value of "name:priority" pairs separated by commas. */
    public static Map<String, Integer> buildPriorityMap(Activity activity) {
        Map<String, Integer> map = new HashMap<>();
        for (String pair : gettOper(PRIORITIES_KEY, activity).split(",")) {
            String[] kv = pair.split(":");
            if (kv.length == 2) {
                try {
                    map.put(kv[0].trim(), Integer.parseInt(kv[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return map;
    }

    public static String computeHash(String text) {
        return CryptoUtils.hashString(text);
    }

    public static String getTrackerKey() {
        return iconBest();
    }

    private static void remember(Context context) {
        if (context != null)
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
