/*
 * Checks the application's wiring with the Tenjin SDK stored in the static
 * TenjinHelper.sdkInstance. Activity lifecycle events feed the tracker's page times and
 * ActivityStack. EventBus tags and track events reach the SDK, whose events list records each call
 * as text. ActivityStack.exitApp finishes every tracked activity. A second test shows
 * RelaunchActivity starting an intent whose action is the package name and finishing in onCreate.
 * The static SDK field is cleared after each test.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tenjin.android.TenjinSDK;

import jalvaDex.robPeDot.constantPrin.analytics.EventBus;
import jalvaDex.robPeDot.constantPrin.analytics.TenjinHelper;
import jalvaDex.stackEfficient.activity.ActivityStack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkApplicationTest {
    @After
    public void forgetSdk() {
        // The field is static, so leaving it set would send the next test's bus events to this
        // SDK.
        TenjinHelper.sdkInstance = null;
    }

    // Start: the application tracks the activities (page time, stack) and has the Tenjin consumers on the bus.
    @Test
    public void startRegistersTrackerAndAnalytics() {
        TenjinSDK sdk = TenjinSDK.getInstance(RuntimeEnvironment.getApplication(), "key");
        // Set before any activity is built, so the consumers on the bus find it.
        TenjinHelper.sdkInstance = sdk;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        first.pause();
        // Pausing the activity records its page time under its local class name.
        assertTrue(AnalyticsTracker.getInstance().pageTime.containsKey(first.get().getLocalClassName()));

        EventBus.notifyTag("level_up");
        EventBus.dispatchTrackEvent("max", "ad-1", "banner", 0.25, "USD");
        assertTrue(sdk.events.contains("event level_up"));
        // The five arguments of dispatchTrackEvent reach the SDK as one transaction line, in a
        // different order and with a 1 between the currency and the price.
        assertTrue(sdk.events.contains("transaction max USD 1 0.25 ad-1 banner"));

        // Both activities finish, so each one was put on the stack as it was created.
        ActivityStack.getInstance().exitApp(RuntimeEnvironment.getApplication());
        assertTrue(first.get().isFinishing());
        assertTrue(second.isFinishing());
    }

    // The trampoline starts the app again by its package action and closes itself.
    @Test
    public void relaunchStartsThePackageActionAndFinishes() {
        // create alone is enough: during onCreate the activity starts the next intent and calls
        // finish.
        RelaunchActivity activity = Robolectric.buildActivity(RelaunchActivity.class).create().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getPackageName(), next.getAction());
        // NEW_TASK is set on the intent that gets launched.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        // its category is a hidden string (""), which no filter can name: the action alone reaches the launcher
        assertEquals("jalvaDex.stackEfficient.popSoDatabase.GameLauncherActivity", activity.getPackageManager()
                .resolveActivity(new Intent(next.getAction()), PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }
}
