/*
 * Checks LogConfig's static settings: a line sent before any listener is set does not reach the
 * one set later, and getPrimaryValue gives the fallback while the primary value is empty.
 */
package logging;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogConfigTest {

    @Test
    public void listenerGetsEachLineAndPrimaryValueFallsBack() {
        List<String> seen = new ArrayList<>();
        LogConfig.notifyListener("t", 3, "before");
        LogConfig.setListener((tag, priority, message) -> seen.add(tag + priority + message));
        LogConfig.notifyListener("t", 4, "m");
        assertEquals(List.of("t4m"), seen);

        LogConfig.setFallbackValue("fallback");
        LogConfig.setPrimaryValue("");
        assertEquals("fallback", LogConfig.getPrimaryValue());
        LogConfig.setPrimaryValue("primary");
        assertEquals("primary", LogConfig.getPrimaryValue());
        // The listener is static, so it is cleared for the tests that run after this one.
        LogConfig.setListener(null);
    }
}
