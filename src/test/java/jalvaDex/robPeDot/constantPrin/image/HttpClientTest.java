/*
 * Runs HttpClient and HttpHelper against a local MockWebServer, which is started before each test
 * and shut down after it. Responses are queued in order and each request is read back with
 * takeRequest. This lets every check pair the client's answer with the method, headers and body it
 * sent. Async calls report through Result, whose latch lets a test wait with a timeout.
 */
package jalvaDex.robPeDot.constantPrin.image;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * JUnit creates one test instance per test method, so each test gets a fresh server and queued
     * responses never carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Holds the body on success or the exception on failure; the latch counts down in both cases,
     * so an await ends either way.
     */
    static class Result implements Callback {
        final CountDownLatch done = new CountDownLatch(1);
        String body;
        IOException error;

        @Override public void onFailure(Call call, IOException e) { error = e; done.countDown(); }
        /**
         * The body is read inside the callback, while the response is still open.
         */
        @Override public void onResponse(Call call, Response r) throws IOException { body = r.body().string(); done.countDown(); }
    }

    @Test
    public void syncGetAndPostsSendHeadersAndBodies() throws Exception {
        String url = server.url("/x").toString();
        server.enqueue(new MockResponse().setBody("got"));
        // fetchString2 sends a GET carrying the given header map.
        assertEquals("got", HttpClient.fetchString2(url, Collections.singletonMap("H", "v"), "t"));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("v", get.getHeader("H"));

        server.enqueue(new MockResponse().setBody("posted"));
        // With a body given, fetchString sends a POST that carries it.
        assertEquals("posted", HttpClient.fetchString(url, null, "payload", "t"));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("payload", post.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("form"));
        // fetchString3 form-encodes the map, and the space in "a b" is sent as %20.
        assertEquals("form", HttpHelper.fetchString3(url, Collections.singletonMap("k", "a b")));
        assertEquals("k=a%20b", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void asyncGetAndPostDeliverTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("one"));
        server.enqueue(new MockResponse().setBody("two"));
        Result get = new Result();
        Result post = new Result();
        HttpHelper.getAsync(server.url("/a").toString(), get);
        // Each wait is bounded at five seconds, so a lost callback fails the test instead of
        // hanging it.
        assertTrue(get.done.await(5, TimeUnit.SECONDS));
        HttpHelper.getAsync2(server.url("/b").toString(), "body", post);
        assertTrue(post.done.await(5, TimeUnit.SECONDS));
        assertEquals("one", get.body);
        assertEquals("two", post.body);
        // Requests are taken in the order the server received them, so the GET comes before the
        // body-carrying call.
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals("body", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void cancelByTagStopsARunningCallOnly() throws Exception {
        // The slow response's headers arrive only after three seconds, which leaves time to cancel
        // while the call is running.
        server.enqueue(new MockResponse().setBody("slow").setHeadersDelay(3, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("kept"));
        Result cancelled = new Result();
        Result kept = new Result();
        HttpClient.getAsync2(server.url("/slow").toString(), null, "gone", cancelled);
        // Waiting until the server has received the request ensures the call is in flight before
        // cancel.
        server.takeRequest(5, TimeUnit.SECONDS);
        HttpClient.cancel("gone");
        // The cancelled call fails within two seconds, well before its delayed headers would
        // arrive.
        assertTrue(cancelled.done.await(2, TimeUnit.SECONDS));
        assertNotNull(cancelled.error);
        HttpClient.getAsync2(server.url("/kept").toString(), null, "other", kept);
        // Cancelling the old tag again leaves a new call under another tag untouched.
        HttpClient.cancel("gone");
        assertTrue(kept.done.await(5, TimeUnit.SECONDS));
        assertEquals("kept", kept.body);
    }

    @Test
    public void failedStatusThrowsAndTheHelperAnswersNull() throws Exception {
        // The 500 makes fetchString2 throw IOException; the 404 makes fetchStream return null
        // instead of throwing.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/e").toString();
        try {
            HttpClient.fetchString2(url, null, null);
            fail();
        } catch (IOException expected) {
        }
        assertNull(HttpHelper.fetchStream(url));
    }
}
