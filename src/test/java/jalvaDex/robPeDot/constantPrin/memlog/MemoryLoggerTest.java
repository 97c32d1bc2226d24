/*
 * Starts MemoryLogger's sampling thread through onActivityCreated and ends it with stop.
 * samplerAlive scans every live JVM thread for a MemorySampler, so the check also sees threads it
 * did not create.
 */
package jalvaDex.robPeDot.constantPrin.memlog;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryLoggerTest {

    private static boolean samplerAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof MemorySampler && t.isAlive()) return true;
        }
        return false;
    }

    @Test
    public void activityStartsTheSamplerAndStopEndsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stopping first ends any sampler left running by earlier use in the same JVM.
        MemoryLogger.stop();
        MemoryLogger.onActivityCreated(activity, null);
        // Gives the new thread time to start before the scan.
        Thread.sleep(100);
        assertTrue(samplerAlive());
        // the memory reads go through a hidden service name ("" here): nothing gets recorded
        assertNull(MemoryLogger.pendingRecords);
        MemoryLogger.stop();
        // Gives the sampler time to see the stop and return from its run loop.
        Thread.sleep(700);
        assertFalse(samplerAlive());
    }
}
