package jalvaDex.colEntiSi.intFoArchitecture;

import android.app.Activity;
import android.os.SystemClock;

import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import jalvaDex.robPeDot.constantPrin.analytics2.AnalyticsInitializer;
import jalvaDex.robPeDot.constantPrin.analytics2.LifecycleDispatcher;

// Analytics facade: the launcher, ad and billing code report here; it hands on to the GameAnalytics
// listeners (LifecycleDispatcher) and to the Tenjin consumers (EventBus).
public class Analytics {
    private static Activity activity;
    private static long resumedAt = 0;

    // The launcher's activity is ready: register the trackers and start them with it.
    public static void onActivityReady(Activity a) {
        activity = a;
        AnalyticsInitializer.init();
        LifecycleDispatcher.onActivityResumed(a);
    }

    // The screen is back: a session starts.
    public static void resumeUi() {
        resumedAt = SystemClock.elapsedRealtime();
        if (activity != null) {
            LifecycleDispatcher.onSessionStart(activity.getLocalClassName(), "");
        }
    }

    // The screen goes away: report how long the session lasted (seconds).
    public static void notifyUiRefresh() {
        if (activity != null && resumedAt > 0) {
            LifecycleDispatcher.onDurationChanged(activity.getLocalClassName(), (SystemClock.elapsedRealtime() - resumedAt) / 1000);
        }
        resumedAt = 0;
    }

    // One named event with an optional value (a number goes on as a code).
    public static void creationPerformanceMi(String event, String value) {
        try {
            LifecycleDispatcher.onCodeReceived(event, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            LifecycleDispatcher.onSessionEnd(event, value);
        }
        EventBus.notifyLog(event);
    }
}
