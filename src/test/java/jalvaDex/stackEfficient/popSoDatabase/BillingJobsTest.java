/*
 * Tests the billing layer through boGame's static entry points, with TestStore reset to a paid or
 * unpaid state and a Host activity that records each task queued for the engine thread. start sets
 * the store state, can install a Play Services package so the check passes, creates the host, runs
 * checkPlayServices and then initGame, and idles so setup callbacks finish. Tests then check typed
 * task objects taken from Host.sent, where each task class is a different engine message. dispose
 * tears billing down and clears static boGame fields, one of them private and reached by
 * reflection, because they outlive each test.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.android.billingclient.api.TestStore;

import jalvaDex.stackEfficient.billing.BillingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

/** Billing jobs, driven from the entry points that the engine calls, on a pixeMod that Robolectric runs. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    /** The engine host; it notes what goes to the engine thread and passes it on. */
    public static class Host extends pixeMod {
        /**
         * The list is synchronized because the inventory test polls it while tasks may arrive from
         * another thread.
         */
        final List<Runnable> sent = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void queueEvent(Runnable task) {
            sent.add(task);
            // Calling super after recording keeps the normal engine queueing, so the test watches
            // without changing behavior.
            super.queueEvent(task);
        }

        <T> List<T> sent(Class<T> type) {
            List<T> list = new ArrayList<>();
            // A synchronizedList must be locked by hand while it is iterated; its own lock guards
            // the loop against concurrent adds.
            synchronized (sent) {
                for (Runnable r : sent) {
                    // Filtering by runtime class returns the tasks of one type in the order they
                    // were queued.
                    if (type.isInstance(r)) {
                        list.add(type.cast(r));
                    }
                }
            }
            return list;
        }
    }

    private Host start(boolean playServices, boolean paid) {
        TestStore.reset(paid);
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            // Installing a package with this name is what lets the Play Services check pass;
            // without it, start(false, ...) leaves billing uninitialized.
            gms.packageName = "com.google.android.gms";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        }
        Host host = Robolectric.buildActivity(Host.class).create().get();
        // The Play Services check runs before initGame because its result decides whether setup
        // connects.
        boGame.checkPlayServices(host);
        boGame.initGame();
        ShadowLooper.idleMainLooper();
        return host;
    }

    @After
    public void dispose() throws Exception {
        boGame.disposeAll();
        boGame.billingService = null;
        boGame.ownedProducts.clear();
        boGame.restoreDone = boGame.noCachedPurchase = false;
        // playServicesOk is private, so reflection clears it; set(null, ...) works only because
        // the field is static.
        java.lang.reflect.Field ok = boGame.class.getDeclaredField("playServicesOk");
        ok.setAccessible(true);
        ok.set(null, false);
        TestStore.reset(false);
    }

    private static final String GEM = "{\"productId\":\"gem\",\"orderId\":\"order-1\",\"purchaseToken\":\"token-1\"}";

    @Test
    public void setupConnectsAndReportsReady() {
        Host host = start(true, false);
        assertTrue(boGame.initialized);
        // One EvaluateTask after a successful setup is the ready report.
        assertEquals(1, host.sent(EvaluateTask.class).size());
    }

    @Test
    public void withoutPlayServicesSetupReportsAnError() {
        Host host = start(false, false);
        assertFalse(boGame.initialized);
        assertNull(boGame.billingService);
        // A type of -1 on the first DelayedMessageTask is the setup error report.
        assertEquals(-1, host.sent(DelayedMessageTask.class).get(0).type);
    }

    @Test
    public void registeredSkusArePersisted() {
        Host host = start(true, false);
        boGame.addProduct("gem");
        // addProduct puts the id in both the in-app and subscription lists and saves it to the
        // "billing" preferences; querySku adds to purchasedSkus and is saved as well.
        assertTrue(boGame.inAppSkus.contains("gem") && boGame.subSkus.contains("gem"));
        assertTrue(host.getSharedPreferences("billing", 0).getAll().toString().contains("gem"));
        boGame.querySku("coin");
        assertTrue(boGame.purchasedSkus.contains("coin"));
        assertTrue(host.getSharedPreferences("billing", 0).getAll().toString().contains("coin"));
    }

    @Test
    public void inventoryHandsSkuDetailsToTheEngine() throws InterruptedException {
        Host host = start(true, false);
        boGame.addProduct("gem");
        boGame.startInventoryLoad();
        ShadowLooper.idleMainLooper();
        // Polls for up to 200 rounds of 10 ms, about two seconds, because the inventory result
        // comes from off the main looper; the idle afterwards runs whatever it posted.
        for (int i = 0; i < 200 && host.sent(CallbackRunner.class).isEmpty(); i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("gem", host.sent(SkuDetailsTask.class).get(0).details.getSku());
        assertEquals(1, host.sent(CallbackRunner.class).size());
        assertFalse(boGame.started);
    }

    @Test
    public void inventoryBeforeSetupReportsItsErrorCode() {
        Host host = start(true, false);
        // Disposing after setup makes the inventory load report error code -1 through a
        // ShowMessageTask.
        boGame.disposeAll();
        boGame.startInventoryLoad();
        assertEquals(-1, host.sent(ShowMessageTask.class).get(0).code);
        assertFalse(boGame.started);
    }

    @Test
    public void purchaseFlowLaunchesAndEndsUnpaid() {
        Host host = start(true, false);
        boGame.addProduct("gem");
        // With an unpaid store, the flow still launches and returns true; it ends with a
        // DocumentItemTask of index 1 and no ConfigApplyTask.
        assertTrue(boGame.startPurchase("gem", ""));
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.sent(DocumentItemTask.class).get(0).index);
        assertTrue(host.sent(ConfigApplyTask.class).isEmpty());
    }

    @Test
    public void paidPurchaseIsReportedToTheEngineOnRestore() throws Exception {
        Host host = start(true, true);
        boGame.addProduct("gem");
        boGame.startPurchase("gem", "");
        ShadowLooper.idleMainLooper();
        assertTrue(host.sent(DocumentItemTask.class).isEmpty());
        // recording and acknowledging it end at the hidden product-type names ("" against the store's "inapp")
        assertTrue(BillingManager.load().isEmpty());
        // Restoring the GEM purchase JSON against the paid store reports "gem" through a
        // ConfigApplyTask.
        boGame.restorePurchase(GEM, "");
        ShadowLooper.idleMainLooper();
        assertEquals("gem", host.sent(ConfigApplyTask.class).get(0).updatetip);
    }

    @Test
    public void restoringAPurchaseTheStoreDoesNotKnowReportsNothing() throws Exception {
        Host host = start(true, false);
        // Against an unpaid store, restoring GEM reports nothing, while "{}" lacks the purchase
        // fields and yields a DocumentItemTask of -1.
        boGame.restorePurchase(GEM, "");
        ShadowLooper.idleMainLooper();
        assertTrue(host.sent(ConfigApplyTask.class).isEmpty());
        boGame.restorePurchase("{}", "");
        assertEquals(-1, host.sent(DocumentItemTask.class).get(0).index);
    }

    @Test
    public void resetFindsNothingOwned() {
        Host host = start(true, false);
        boGame.resetBilling();
        ShadowLooper.idleMainLooper();
        // resetBilling sets both flags and sends exactly one EntityScheduleTask, with code -1.
        assertTrue(boGame.restoreDone && boGame.noCachedPurchase);
        assertEquals(1, host.sent(EntityScheduleTask.class).size());
        assertEquals(-1, host.sent(EntityScheduleTask.class).get(0).code);
    }

    @Test
    public void disposeEndsBillingUntilTheNextSetup() {
        Host host = start(true, false);
        assertFalse(boGame.handleActivityResult(1, 0, null));
        boGame.disposeAll();
        assertTrue(BillingManager.listeners.isEmpty());
        assertNull(BillingManager.billingClient);
        assertNull(boGame.inAppSkus);
        boGame.addProduct("gem");
        // After disposal, addProduct reports -1 through a ParentBenefitTask instead of registering
        // the id.
        assertEquals(-1, host.sent(ParentBenefitTask.class).get(0).type);
        // A second initGame rebuilds the lists, so the same addProduct now succeeds.
        boGame.initGame();
        ShadowLooper.idleMainLooper();
        boGame.addProduct("gem");
        assertTrue(boGame.inAppSkus.contains("gem"));
    }
}
