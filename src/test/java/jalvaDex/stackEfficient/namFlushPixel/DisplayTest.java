/*
 * Drives the ad display layer through its static bridges on a Robolectric activity: the banner
 * grid, the banner strip, the cooldown config, ad teardown and record reporting. setUp resets
 * mediator state through MediationTest.reset and installs a fresh AdDisplayManager as the grid. It
 * also routes engine-bound runnables into the toEngine list instead of running them, so tests can
 * count what reaches the engine. Most tests first call MediationTest.startGame so a loaded max
 * module exists. They then idle the main looper so posted view changes land before the root
 * layout's children and layout params are checked.
 */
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

    /**
     * Collects each runnable the dispatcher would hand to the engine; tests clear it or read its
     * size to count engine callbacks.
     */
    final List<Runnable> toEngine = new ArrayList<>();
    Activity activity;

    @Before
    public void setUp() {
        activity = MediationTest.reset();
        BannerGridBridge.grid = new AdDisplayManager();
        registerProcedure.setActivity(activity);
        // The method reference binds this instance's list, and JUnit creates a new instance for
        // each test, so counts start at zero.
        registerProcedure.setDispatcher(toEngine::add);
    }

    @After
    public void tearDown() {
        // Setting the dispatcher back to null stops later tests, which share the static
        // registerProcedure, from appending to this finished instance's list.
        registerProcedure.setDispatcher(null);
    }

    @Test
    public void gridCellShowsItsAdAtItsPlaceOnlyOnShowAtCell() {
        MediationTest.startGame(activity);
        BannerGridBridge.attachGrid();
        RelativeLayout root = AdController.getRootLayout();
        // The assertions below tie these arguments to the view: 10 becomes leftMargin, 20 becomes
        // bottomMargin because the top flag is false, and 300 becomes the width; (1, 3) is the
        // slot that showAtCell must name.
        BannerGridBridge.placeCell(10, 20, false, 1, 3, 300, 50);
        BannerGridBridge.resumeGrid();
        ShadowLooper.idleMainLooper();
        // Placing and resuming the grid adds no view; the root layout stays empty until
        // showAtCell.
        assertEquals(0, root.getChildCount());
        toEngine.clear();
        // Slot (1, 13) was never placed, so neither showing nor refreshing it may hand anything to
        // the engine, as the zero size below checks.
        BannerGridBridge.showAtCell(1, 13);
        BannerGridBridge.refreshCell(1, 13);
        assertEquals(0, toEngine.size());
        BannerGridBridge.showAtCell(1, 3);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) root.getChildAt(0).getLayoutParams();
        assertEquals(List.of(300, 10, 20), List.of(at.width, at.leftMargin, at.bottomMargin));
        // Showing the placed slot sends exactly one runnable to the engine.
        assertEquals(1, toEngine.size());
    }

    @Test
    public void gridCellPlacedWithTheTopFlagHangsFromTheTop() {
        MediationTest.startGame(activity);
        BannerGridBridge.attachGrid();
        BannerGridBridge.placeCell(10, 20, true, 1, 3, 300, 50);
        BannerGridBridge.resumeGrid();
        ShadowLooper.idleMainLooper();
        BannerGridBridge.showAtCell(1, 3);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) AdController.getRootLayout().getChildAt(0).getLayoutParams();
        // With the top flag set, 20 lands in topMargin instead of bottomMargin, and a getRule
        // result of 0 means ALIGN_PARENT_BOTTOM is not set.
        assertEquals(List.of(10, 20, 0), List.of(at.leftMargin, at.topMargin, at.bottomMargin));
        assertEquals(0, at.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void destroyAdsTakesEveryShownAdOffTheScreen() {
        AdController max = MediationTest.startGame(activity);
        AdMediator.start(activity);
        ShadowLooper.idleMainLooper();
        // After start and idle, startLoading leaves two children in the root layout; destroyAds
        // must remove both.
        max.startLoading();
        assertEquals(2, AdController.getRootLayout().getChildCount());
        AdShowManager.destroyAds();
        // Ten seconds of idling runs the delayed removals that destroyAds posts.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, AdController.getRootLayout().getChildCount());
        assertNull(AdController.getInstance());
    }

    @Test
    public void aScheduledTimeoutIsTheCooldownThatTheNextAdChecks() {
        new RemoteConfig().scheduleTimeout(30);
        // scheduleTimeout posts its change, so the looper must idle before the cooldown is read.
        ShadowLooper.idleMainLooper();
        // failureCount is used as a timestamp here, set to five seconds before now; the assertion
        // expects the scheduled value of 30 not to have passed yet.
        AdController.failureCount = System.currentTimeMillis() - 5000;
        try {
            assertFalse(RemoteConfig.isCooldownElapsed());
        } finally {
            // finally runs the reset even when the assertion throws, so a failed check doesn't
            // leave the 30 in place for later tests.
            new RemoteConfig().scheduleTimeout(0); // back to the configured cooldown
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void secondFormatManagerShowsTheFirstSupportedModule() {
        AdController max = MediationTest.startGame(activity);
        RemoteConfig config = new RemoteConfig();
        assertTrue(config.hasAvailableAd());
        // checkSession(false) is expected to show the module that startGame loaded as the current
        // ad.
        config.checkSession(false);
        assertSame(max, AdController.getInstance());
    }

    @Test
    public void bannerStripShowsAgainAfterAHideAndMovesToTheOverlay() {
        // The strip test needs a pixeMod host instead of the plain activity from reset, so one is
        // built and registered as the procedure's activity before the game starts.
        pixeMod host = Robolectric.buildActivity(pixeMod.class).get();
        registerProcedure.setActivity(host);
        AdController max = MediationTest.startGame(host);
        BannerState.show();
        RelativeLayout strip = AdController.getAdView();
        assertEquals(1, strip.getChildCount());
        // The removal from hide(false) only finishes once delayed work runs, hence the ten-second
        // idle before the strip is checked.
        BannerState.hide(false);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, strip.getChildCount());
        // A show after a hide puts the ad back into the strip at once, with no idle needed.
        BannerState.show();
        assertEquals(1, strip.getChildCount());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // showModule moves the ad out of the strip: afterwards the strip is empty, and the overlay
        // holds one child and is attached to a parent.
        BannerState.showModule(max);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of(0, 1), List.of(strip.getChildCount(), AdController.getOverlayView().getChildCount()));
        assertNotNull(AdController.getOverlayView().getParent());
    }

    @Test
    public void recordsReportTheirAmountToTheEngine() {
        // trySendRecord with a first argument of 5 hands one runnable to the engine; sendRecord
        // with 0 leaves the count at one, so it sends nothing further.
        destructorScheMiddleware.trySendRecord(5, 3, 0, "acc", "cnt", "log");
        assertEquals(1, toEngine.size());
        destructorScheMiddleware.sendRecord(0, 3, "acc", "cnt", "log");
        assertEquals(1, toEngine.size());
    }
}
