package jalvaDex.robPeDot.constantPrin.analytics;

import static org.junit.Assert.assertTrue;

import com.tenjin.android.TenjinSDK;

import jalvaDex.stackEfficient.popSoDatabase.GameLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TenjinLaunchTest {
    // The launcher's start sets up the Tenjin SDK and connects it.
    @Test
    public void launchConnectsTenjin() {
        Robolectric.buildActivity(GameLauncherActivity.class).setup();
        TenjinSDK sdk = TenjinHelper.sdkInstance;
        assertTrue(sdk != null && sdk.events.contains("connect"));
    }
}
