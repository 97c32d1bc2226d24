// Stand-in for the GameAnalytics SDK (com.gameanalytics.sdk.GameAnalytics): only the members the app calls.
// It sends nothing: it keeps the build, the keys and the design events in `events` (and prints each line)
// so a run or test can read them. Like the SDK, it drops design events until it is initialized.
package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GameAnalytics {
    public static final List<String> events = new ArrayList<>();
    public static String build;
    public static String gameKey;
    public static boolean initialized;

    private static void keep(String line) {
        synchronized (events) {
            events.add(line);
        }
        System.out.println("[GameAnalytics] " + line);
    }

    public static void configureBuild(String value) {
        build = value;
        keep("build " + value);
    }

    public static void initialize(Activity activity, String key, String secret) {
        if (initialized) {
            return;
        }
        initialized = true;
        gameKey = key;
        keep("initialize " + key);
    }

    public static void addDesignEvent(String eventId) {
        if (initialized) {
            keep("design " + eventId);
        }
    }

    public static void addDesignEvent(String eventId, double value) {
        if (initialized) {
            keep("design " + eventId + " " + value);
        }
    }
}
