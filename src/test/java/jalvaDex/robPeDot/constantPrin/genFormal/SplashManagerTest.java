package jalvaDex.robPeDot.constantPrin.genFormal;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.RelativeLayout;

import jalvaDex.robPeDot.constantPrin.registerProcedure;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    @Test
    public void engineShowsTheSplashInTheRootLayoutTicksAndClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            registerProcedure.onActivityCreated(activity, null);
        } catch (RuntimeException e) {
            // pixeMod's start of the lifecycle bridge; its orientation part ends at a hidden service name
        }
        RelativeLayout root = new RelativeLayout(activity);
        activity.setContentView(root);
        registerProcedure.setRootLayout(root);

        SplashManager.init();
        ShadowLooper.idleMainLooper();
        assertTrue(SplashManager.instance.isActive());
        assertSame(root, SplashManager.instance.getContainer());
        assertSame(SplashManager.instance.getRootLayout(), root.getChildAt(0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        SplashManager.close();
        ShadowLooper.idleMainLooper();
        assertFalse(SplashManager.instance.isActive());
        assertEquals(0, root.getChildCount());
    }
}
