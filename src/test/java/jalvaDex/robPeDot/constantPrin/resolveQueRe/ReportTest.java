/*
 * Points AnalyticsTracker's static endpoint at a mock server before each test and resets it to ""
 * after. It then checks that reportEvent sends a GET whose query carries the event, the value and
 * any property set on the tracker. It also checks that a server answering 500 receives exactly
 * three attempts.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // endpoint is static, so every report in the JVM goes to this server until stop resets it.
        AnalyticsTracker.endpoint = server.url("/report").toString();
    }

    @After
    public void stop() throws Exception {
        AnalyticsTracker.endpoint = "";
        server.shutdown();
    }

    // An event goes out as one GET with its name, value and the session's properties.
    @Test
    public void eventIsSentAsGet() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // A property set on the tracker is added to the query of later events, shown by
        // source=organic below.
        AnalyticsTracker.getInstance().setProperty("source", "organic");
        AnalyticsTracker.getInstance().reportEvent(RuntimeEnvironment.getApplication(), "back", "pressed");
        // The report is sent off the test thread, so the wait is bounded at 5 seconds instead of
        // blocking forever.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("GET", request.getMethod());
        assertEquals("back", request.getRequestUrl().queryParameter("event"));
        assertEquals("pressed", request.getRequestUrl().queryParameter("value"));
        assertEquals("organic", request.getRequestUrl().queryParameter("source"));
    }

    // A failing server gets the report three times, then no more.
    @Test
    public void failedReportIsRetriedThreeTimes() throws Exception {
        // A fourth 500 is queued so that a fourth attempt would be answered and recorded, not
        // hang.
        for (int i = 0; i < 4; i++) server.enqueue(new MockResponse().setResponseCode(500));
        AnalyticsTracker.getInstance().reportEvent(RuntimeEnvironment.getApplication(), "e", "v");
        for (int i = 0; i < 3; i++) assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // No request within a second after the third shows the attempts stop at three.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
