package jalvaDex.stackEfficient.namFlushPixel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.controller.AdController;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.namFlushPixel.adDisplay.AdDisplayManager;
import jalvaDex.stackEfficient.namFlushPixel.adDisplay.RemoteConfig;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

    final List<Runnable> toEngine = new ArrayList<>();
    Activity activity;

    @Before
    public void setUp() {
        activity = MediationTest.reset();
        BannerGridBridge.grid = new AdDisplayManager();
        registerProcedure.setActivity(activity);
        registerProcedure.setDispatcher(toEngine::add);
    }

    @After
    public void tearDown() {
        registerProcedure.setDispatcher(null);
    }

    @Test
    public void gridPlacesACellAndShowsAtItReportingToTheEngine() {
        MediationTest.startGame(activity);
        BannerGridBridge.attachGrid();
        RelativeLayout root = AdController.getRootLayout();
        assertSame(activity, root.getContext());
        BannerGridBridge.placeCell(10, 20, false, 1, 3, 300, 50);
        assertEquals(1, root.getChildCount());
        assertEquals(300, root.getChildAt(0).getLayoutParams().width);
        BannerGridBridge.resumeGrid();
        ShadowLooper.idleMainLooper();
        toEngine.clear();
        BannerGridBridge.showAtCell(1, 3);
        assertTrue(AdController.elapsedTime3 > 0);
        assertEquals(1, toEngine.size());
    }

    @Test
    public void secondFormatManagerShowsTheFirstSupportedModule() {
        AdController max = MediationTest.startGame(activity);
        RemoteConfig config = new RemoteConfig();
        assertTrue(config.hasAvailableAd());
        config.checkSession(false);
        assertSame(max, AdController.getInstance());
    }

    @Test
    public void bannerStripPutsEveryModulesBannerInItsContainer() {
        pixeMod host = Robolectric.buildActivity(pixeMod.class).get();
        registerProcedure.setActivity(host);
        MediationTest.startGame(host);
        modifierIm.show();
        RelativeLayout strip = AdController.getAdView();
        assertSame(host, strip.getContext());
        assertEquals(1, strip.getChildCount());
        modifierIm.hide(false);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, strip.getChildCount());
    }

    @Test
    public void recordsReportTheirAmountToTheEngine() {
        destructorScheMiddleware.trySendRecord(5, 3, 0, "acc", "cnt", "log");
        assertEquals(1, toEngine.size());
        destructorScheMiddleware.sendRecord(0, 3, "acc", "cnt", "log");
        assertEquals(1, toEngine.size());
    }
}
