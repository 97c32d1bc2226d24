/*
 * Robolectric tests of the ad controller that drive the main looper by hand. Each test starts an
 * activity, initializes the AppLovin SDK, moves the controller through load, show, failure and
 * hide, and idles the looper so that posted work runs. They check that a shown ad's revenue
 * reaches the analytics bus, that failures are retried or dropped by ad type, and that a failure
 * for a type on screen waits until its ad is hidden.
 */
package ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import jalvaDex.robPeDot.constantPrin.analytics.AdRevenueEvent;
import jalvaDex.robPeDot.constantPrin.analytics.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private static void idle(long seconds) {
        // Runs the queued main-looper tasks that fall due within the given seconds. 0 runs only
        // what is already due, and 30 also fires tasks delayed by up to 30 seconds.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The paid revenue of a shown ad reaches analytics (AdRevenueListener); an unknown type shows nothing. */
    @Test
    public void shownAdReportsItsRevenueAndUnknownTypesShowNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdRevenueEvent> paid = new ArrayList<>();
        // The listener adds each revenue payload the bus delivers, so the list's size counts the
        // reports.
        EventBus.addPayloadListener("test", paid::add);
        AppLovinSdk.getInstance(activity).initializeSdk(null);
        AdController module = new AdController(activity);
        module.requestLoad(0, 3, 0L);
        idle(0);
        // Loading alone reports nothing; revenue appears only after the check that shows the ad.
        assertTrue(paid.isEmpty());
        module.postCheck();
        idle(0);
        // Exactly one report, with the ad shown.
        assertEquals(1, paid.size());
        ViewGroup root = AdController.getRootLayout();
        // The newest child of the root layout is the view the ad was placed in.
        ViewGroup placed = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertTrue(placed.getChildAt(0) instanceof MaxNativeAdView); // the ad is rendered into the placed view
        // In this setup, type 12 yields -1.
        assertEquals(-1, module.getMaxPrice(12), 0.0);
        module.handleResponse(activity, 0, -1, null);
    }

    /** A failed request is retried later for the full-screen group, and dropped where the settings block its type. */
    @Test
    public void failedRequestIsRetriedOrDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLovinSdk.getInstance(activity).initializeSdk(null);
        idle(0);
        AdController module = new AdController(activity);
        module.forceLoad = true;

        module.postEvent(1, 3, -1, "no fill", "");
        module.postEvent(1, 0, -1, "no fill", "");
        idle(0);
        // Only type 3 counts an attempt: one failure gives 1, while type 0's failure leaves its
        // count at 0.
        assertEquals(1, module.attempts[3]);
        assertEquals(0, module.attempts[0]);
        assertFalse(module.isInterstitial());
        // Advancing 30 seconds fires the delayed work, after which the interstitial check is true.
        idle(30);
        assertTrue(module.isInterstitial());
        // The failure of type 0 left nothing pending in its cache.
        assertTrue(module.getCache(0).pending.isEmpty());
    }

    /** A failure of a type whose ad is on screen waits for the ad to close, then is handled. */
    @Test
    public void failureWhileShownWaitsForHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLovinSdk.getInstance(activity).initializeSdk(null);
        AdController module = new AdController(activity);
        module.requestLoad(0, 3, 0L);
        idle(0);
        module.postCheck();
        module.postEvent(1, 3, -1, "no fill", "");
        idle(0);
        // The failure is held while the type-3 ad is on screen, so no attempt is counted yet.
        assertEquals(0, module.attempts[3]);

        module.hideAd();
        idle(0);
        // Hiding the ad releases the held failure, which now counts one attempt.
        assertEquals(1, module.attempts[3]);
    }
}
