/*
 * Launches GameLauncherActivity, then checks that SplashManager shows its layout as the first
 * child of registerProcedure's root layout and removes it on close. textInputs counts the EditText
 * views in the window. The test uses that count to show the number of text inputs is the same
 * before the splash and after it closes.
 */
package jalvaDex.robPeDot.constantPrin.genFormal;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.popSoDatabase.GameLauncherActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    /**
     * Counts depth first. The loop checks for ViewGroup on each pass, so a leaf view skips the
     * loop, and a view adds 1 only if it is an EditText.
     */
    private static int textInputs(View view) {
        int count = view instanceof EditText ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += textInputs(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void engineShowsTheSplashInTheRootLayoutTicksAndClosesItLeavingTheGamesTextInput() {
        View window = Robolectric.buildActivity(GameLauncherActivity.class).setup().get().getWindow().getDecorView();
        int inputs = textInputs(window);
        assertTrue(inputs > 0);
        RelativeLayout root = registerProcedure.getRootLayout();

        SplashManager.init();
        // init posts its work, so the looper is idled before the splash is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(SplashManager.instance.isActive());
        assertSame(root, SplashManager.instance.getContainer());
        assertSame(SplashManager.instance.getRootLayout(), root.getChildAt(0));
        // Two seconds of looper time let the splash's timed ticks run before close.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        SplashManager.close();
        ShadowLooper.idleMainLooper();
        assertFalse(SplashManager.instance.isActive());
        // After close the root is empty, and the input count matches the one taken before init.
        assertEquals(0, root.getChildCount());
        assertEquals(inputs, textInputs(window));
    }
}
