/*
 * Checks that the Analytics facade passes calls to listeners registered with LifecycleDispatcher
 * and to EventBus log listeners, in call order. Recorder, a subclass of AnalyticsListener, logs
 * one string per callback, so the test can compare the whole sequence at once. Both registrations
 * use the same key.
 */
package jalvaDex.robPeDot.constantPrin.analytics2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
    /**
     * Each override records its event name, and for the int and value forms also the value, so the
     * list shows which callback each facade call reached.
     */
    static class Recorder extends AnalyticsListener {
        final List<String> calls = new ArrayList<>();
        @Override void initialize(Activity activity) { calls.add("init"); }
        @Override void logDesignEvent(String event, String value) { calls.add("start " + event); }
        @Override void logDesignEventWithLong(String event, long value) { calls.add("duration " + event); }
        @Override void logDesignEventWithInt(String event, int value) { calls.add("code " + event + " " + value); }
        @Override void logDesignEventWithValue(String event, String value) { calls.add("value " + event + " " + value); }
    }

    // The launcher's and the ad/billing code's calls reach the analytics listeners and the Tenjin bus.
    @Test
    public void facadeHandsCallsToListenersAndBus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        LifecycleDispatcher.addListener("facade-test", recorder);
        List<String> bus = new ArrayList<>();
        EventBus.addLogListener("facade-test", bus::add);

        // The three lifecycle calls produce init, then a start event and a duration event, both
        // named by the activity's local class name.
        Analytics.onActivityReady(activity);
        Analytics.resumeUi();
        Analytics.notifyUiRefresh();
        // Here ad_shown with "7" reaches the int callback as 7, while purchase and boot reach the
        // value callback; boot's null value is passed on as null.
        Analytics.creationPerformanceMi("ad_shown", "7");
        Analytics.creationPerformanceMi("purchase", "order-1");
        Analytics.creationPerformanceMi("boot", null);

        String page = activity.getLocalClassName();
        assertEquals(Arrays.asList("init", "start " + page, "duration " + page, "code ad_shown 7",
                "value purchase order-1", "value boot null"), recorder.calls);
        // The bus receives only the event names, once per creationPerformanceMi call, and nothing
        // from the lifecycle calls.
        assertEquals(Arrays.asList("ad_shown", "purchase", "boot"), bus);
    }
}
