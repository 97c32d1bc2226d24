/*
 * Checks, under Robolectric, two static configuration layers. ConfigHelper getters read a JSON
 * object held in RemoteConfigCache and fall back to built-in defaults. AppConfig keeps launch
 * bookkeeping for the application context. The cached JSON is static shared state, so any test
 * that sets it relies on the @After hook to clear it before the next test.
 */
package jalvaDex.robPeDot.constantPrin;

import static org.junit.Assert.*;

import android.content.Context;
import jalvaDex.robPeDot.constantPrin.iterateSpec.RemoteConfigCache;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndLaunchTest {

    @After
    public void noRemoteConfig() {
        RemoteConfigCache.setConfigJson(null);
    }

    @Test
    public void configGettersUseTheRemoteValueElseTheirDefault() throws Exception {
        // With no JSON set, the defaults show through: two attempts and the limit switched off.
        assertEquals(2, ConfigHelper.getMaxAttempts());
        assertFalse(ConfigHelper.isLimitEnabled());
        // the keys are hidden strings, which decode to "" here
        RemoteConfigCache.setConfigJson(new JSONObject().put("", "5"));
        // The stored string value is parsed into each getter's own type, so "5" reads as int 5
        // here and as float 5.0 on the next line.
        assertEquals(5, ConfigHelper.getMaxAttempts());
        assertEquals(5.0f, ConfigHelper.getAlphaScale(), 0f);
        RemoteConfigCache.setConfigJson(new JSONObject().put("", "true"));
        assertTrue(ConfigHelper.isLimitEnabled());
        assertTrue(ConfigHelper.hasAdContent());
        // A value that cannot be parsed as a number does not throw; the getter falls back to its
        // default of 2.
        RemoteConfigCache.setConfigJson(new JSONObject().put("", "not a number"));
        assertEquals(2, ConfigHelper.getMaxAttempts());
    }

    @Test
    public void firstLaunchIsRecordedOnceAndStartsAreCounted() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", AppConfig.gettOper("no_such_value", app));
        long first = AppConfig.getFirstLaunchTime();
        assertTrue(first > 0);
        // A second call returns the value stored by the first, so the first launch is recorded
        // only once.
        assertEquals(first, AppConfig.getFirstLaunchTime());
        assertTrue(AppConfig.isLaunchedWithinDay());
        // A time two days after the first launch falls outside the one-day window.
        assertFalse(AppConfig.isWithinOneDay(first + 2 * AppConfig.ONE_DAY_MILLIS, first));
        int count = AppConfig.getStoredCount();
        AppConfig.diskArFie(true);
        AppConfig.diskArFie(true);
        AppConfig.diskArFie(false);
        // Across these three calls the stored count rises by exactly one, and the assertion pins
        // that net effect.
        assertEquals(count + 1, AppConfig.getStoredCount());
        assertEquals(app.getPackageName(), AppConfig.iconBest());
        // encode gives the same output for equal input and different output for "12" and "13".
        assertEquals(AppConfig.encode("12"), AppConfig.encode("12"));
        assertNotEquals(AppConfig.encode("12"), AppConfig.encode("13"));
    }
}
