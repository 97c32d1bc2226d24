/*
 * Tests the ad mediator: modules set up from a priority JSON, lifecycle forwarding, showing an ad
 * on return to the app, interstitial loads and auctions, and the foreground ad's one-time rule.
 * reset and startGame are static helpers that DisplayTest also uses. reset builds a fresh activity
 * and clears static state that lives across Robolectric tests: shown flags, timestamps, the root
 * layout, the module map and the rank store. startGame runs the launcher's game start, feeds in a
 * priority list naming only max, and idles the looper so that module starts and loads. Tests that
 * only need module bookkeeping put Probe modules straight into AdMediatorBase.modules.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import static org.junit.Assert.*;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.controller.AdController;
import ads.controller.RateCounter;
import gamesdk.game.startup.GameStarter;
import jalvaDex.stackEfficient.filetype.AppLogger;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

    /** A module that records the lifecycle hooks the mediator calls. */
    static class Probe extends AdController {
        /**
         * Each overridden hook appends its own name, so the list shows which hooks the mediator
         * reached and in what order.
         */
        final List<String> calls = new ArrayList<>();
        Probe(String name) { super(name); }
        @Override public void showAd() { calls.add("showAd"); }
        @Override public void resumeAd() { calls.add("resumeAd"); }
        @Override public void onAdPaused() { calls.add("onAdPaused"); }
        @Override public void onAdImpression() { calls.add("onAdImpression"); }
    }

    Activity activity;

    @Before
    public void setUp() {
        activity = reset();
    }

    /** A new activity; no ad on screen, no modules, a new rank store. */
    static Activity reset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLogger.gameBi(activity, "");
        // An ad left on screen by an earlier test is hidden first, and the idle runs the hide's
        // posted work before the fields below are cleared.
        if (AdController.getInstance() != null) AdController.getInstance().hideAd();
        ShadowLooper.idleMainLooper();
        // Zeroing lastLoadTime3 and failureCount clears the timestamps that the cooldown checks
        // read, so a test's first ad is not held back.
        AdController.lastLoadTime3 = 0;
        AdController.failureCount = 0;
        AdController.setRootLayout(null);
        AdController.adShown2 = false;
        try {
            // adShown is private, so it is reached by reflection; passing null to setBoolean works
            // only because the field is static.
            java.lang.reflect.Field shown = ForegroundAdManager.class.getDeclaredField("adShown");
            shown.setAccessible(true);
            shown.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at setup instead of leaving the flag set.
            throw new AssertionError(e);
        }
        AdMediatorBase.modules.clear();
        AdMediatorBase.currentActivity = null;
        // A new RankStore drops rankings left by earlier tests, which
        // priorityListActivatesModulesAndRanksThem counts.
        AdMediatorBase.adCache = new RankStore();
        AdMediatorBase.viewIdMap = null;
        return activity;
    }

    /**
     * The launcher's game start attaches the mediator, the engine sends the network priorities; the MAX module's
     * SDK starts and its ads load.
     */
    static AdController startGame(Activity activity) {
        GameStarter.start(activity, true);
        // registerPort receives the priority JSON and dispatchResult acts on it; the two idles
        // then run two seconds of delayed start and load work, and after that anything that work
        // posted.
        AdMediator.registerPort("{\"max\":1}", 0);
        AdMediator.dispatchResult(true, 1);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // Returns null if the priority list did not create a max module; callers check it.
        return AdMediatorBase.modules.get("max");
    }

    @Test
    public void gameStartAttachesTheActivityAndLoadsTheModules() {
        AdController max = startGame(activity);
        assertSame(activity, AdMediatorBase.currentActivity);
        assertNotNull(max);
        // isReady3 being true shows that startGame's idles gave the load enough time.
        assertTrue(max.isReady3());
    }

    @Test
    public void lifecycleReachesEveryModule() {
        Probe a = new Probe("a"), b = new Probe("b");
        AdMediatorBase.modules.put("a", a);
        AdMediatorBase.modules.put("b", b);
        // The expected list ties each call to a hook, in order: onPause reaches showAd, onStop
        // reaches resumeAd, onResume reaches onAdPaused and destroyModules reaches onAdImpression.
        AdMediator.onPause();
        AdMediator.onStop();
        AdMediator.onResume();
        AdMediator.destroyModules();
        for (Probe p : new Probe[]{a, b}) {
            assertEquals(List.of("showAd", "resumeAd", "onAdPaused", "onAdImpression"), p.calls);
        }
    }

    @Test
    public void priorityListActivatesModulesAndRanksThem() {
        Probe a = new Probe("a"), b = new Probe("b"), c = new Probe("c");
        AdMediatorBase.modules.put("a", a);
        AdMediatorBase.modules.put("b", b);
        AdMediatorBase.modules.put("c", c);
        // The priorities are a=2, b=1 and c=0; the assertions show a and b become visible, b
        // (value 1) is primary, and c stays hidden and unranked, which leaves two ranked entries.
        AdMediator.registerPort("{\"a\":2,\"b\":1,\"c\":0}", 3);
        AdMediator.dispatchResult(true, 7);
        ShadowLooper.idleMainLooper();
        assertTrue(a.isVisible() && b.isVisible());
        assertFalse(c.isVisible());
        assertTrue(b.isPrimary());
        assertFalse(a.isPrimary());
        List<String> ranked = new ArrayList<>();
        for (RateCounter r : AdMediatorBase.adCache.getAllTimeRanks()) ranked.add(r.getName());
        assertEquals(2, ranked.size());
    }

    @Test
    public void returnToAppShowsTheReadyAdThenWaitsForTheCooldown() {
        AdController max = startGame(activity);
        // start stands for returning to the app: with max ready it shows max and records the show
        // time in lastLoadTime3.
        AdMediator.start(activity);
        ShadowLooper.idleMainLooper();
        assertSame(max, AdController.getInstance());
        long shownAt = AdController.lastLoadTime3;
        assertTrue(shownAt > 0);
        // After the hide, the cooldown counted from shownAt has not passed, so the second start
        // shows nothing.
        max.hideAd();
        ShadowLooper.idleMainLooper();
        assertFalse(AdShowManager.isCooldownOver());
        AdMediator.start(activity);
        assertNull(AdController.getInstance());
    }

    @Test
    public void interstitialLoadShowsTheReadyModule() {
        AdController max = startGame(activity);
        // max is the only registered module, so a load with both flags false is expected to show
        // it directly.
        AdScheduler.loadAds(false, false);
        assertSame(max, AdController.getInstance());
    }

    @Test
    public void interstitialAuctionShowsTheWinner() {
        AdController max = startGame(activity);
        // The true result goes together with max becoming the shown ad.
        assertTrue(AdScheduler.buildAdSteps(false));
        assertSame(max, AdController.getInstance());
    }

    @Test
    public void auctionPicksTheHighestPriceAndSkipsNegativeOnes() {
        // A one-element array lets the anonymous listener store the winner, since a local variable
        // captured by an inner class must be effectively final.
        final AdController[] won = new AdController[1];
        AdStep step = new AdStep();
        step.name = "price";
        step.factory = new ResultFactory() {
            @Override
            public AdResult apply(AdController m) {
                AdResult r = new AdResult();
                // Prices: a gets 1.5, b gets 2.5 and any other key gets -1.
                r.setPrimary(m.buildKey().equals("a") ? 1.5 : m.buildKey().equals("b") ? 2.5 : -1);
                return r;
            }
        };
        step.listener = new AdConsumer() {
            @Override
            public void accept(AdController m) { won[0] = m; }
        };
        AdMediatorBase.modules.put("c", new Probe("c"));
        // With only c registered, the one price is -1 and is skipped, so there is no candidate and
        // the result is false.
        assertFalse(AdStepRunner.findBestCandidate(new AdStep[]{step}, "t"));
        AdMediatorBase.modules.put("a", new Probe("a"));
        AdMediatorBase.modules.put("b", new Probe("b"));
        // Now a at 1.5 and b at 2.5 compete with c at -1; b has the highest price, so the listener
        // receives b.
        assertTrue(AdStepRunner.findBestCandidate(new AdStep[]{step}, "t"));
        assertEquals("b", won[0].buildKey());
    }

    @Test
    public void foregroundAdShowsOnceUntilMarkedShown() {
        AdController max = startGame(activity);
        // The rest of the test relies on this returning true right after startGame.
        assertTrue(foSave.itemBitResolution());
        ForegroundAdManager.tryShow();
        assertSame(max, AdController.getInstance());
        max.hideAd();
        ShadowLooper.idleMainLooper();
        assertNull(AdController.getInstance());
        // Once the ad is marked shown, tryShow shows nothing on a later call.
        ForegroundAdManager.getInstance().markAdShown();
        ForegroundAdManager.tryShow();
        assertNull(AdController.getInstance());
    }
}
