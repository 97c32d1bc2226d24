package jalvaDex.stackEfficient.namFlushPixel.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.controller.AdController;
import jalvaDex.robPeDot.constantPrin.creationPerformanceMi.MessageDispatcher;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    @Test
    public void closesTheTrackedActivityAfterAnAdOnlyWhileMessageTenEnablesIt() {
        Activity adActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        // The tracked class names are empty in this tree, so onActivityCreated tracks nothing.
        tracker.onActivityCreated(adActivity, null);
        assertNull(tracker.activityRef);
        tracker.activityRef = new WeakReference<>(adActivity);
        tracker.activityDestroyed = false;

        MessageDispatcher.getInstance().postMessage(11, null);
        ShadowLooper.idleMainLooper();
        tracker.finishActivity(new AdController("max"), true);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(adActivity.isFinishing());

        MessageDispatcher.getInstance().postMessage(10, null);
        ShadowLooper.idleMainLooper();
        tracker.finishActivity(new AdController("max"), true);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(adActivity.isFinishing());
    }
}
