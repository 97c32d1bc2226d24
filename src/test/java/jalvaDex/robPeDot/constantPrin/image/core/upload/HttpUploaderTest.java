package jalvaDex.robPeDot.constantPrin.image.core.upload;

import static org.junit.Assert.*;

import jalvaDex.robPeDot.constantPrin.image.HttpClient;
import jalvaDex.robPeDot.constantPrin.image.core.LoadRequest;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUploaderTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Overwritten on every progress report, so after a request they hold only the final pair and
     * no history.
     */
    private long done, total;
    private final ProgressListener listener = (d, t) -> { done = d; total = t; };

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, and server.url builds URLs for whichever port
        // was chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void uploadEndsAtTheHiddenPartHeaderName() throws Exception {
        File file = File.createTempFile("upl", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LoadRequest request = new LoadRequest(Collections.singletonMap("f", "v"), "k", server.url("/up").toString(),
                file.getPath(), null, null, null, null);
        try {
            new HttpUploader().upload(request, listener);
            // Reached only if upload returns normally, which turns a missing exception into a
            // failure.
            fail();
        } catch (IllegalArgumentException expected) {
            // the part's header name is a hidden string, "" here, which OkHttp refuses
        }
        // A count of zero shows the failure happens while the request is being built, before
        // anything is sent.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void progressBodyReportsEveryByteWritten() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        byte[] data = new byte[50000];
        Request request = new Request.Builder().url(server.url("/p"))
                .post(new ProgressRequestBody(RequestBody.create(null, data), listener)).build();
        assertEquals("ok", HttpClient.execute(request).body().string());
        // Both values at 50000 means the last report came after the whole body was written, with
        // total equal to the body length.
        assertEquals(50000, done);
        assertEquals(50000, total);
        assertEquals(50000, server.takeRequest().getBodySize());
    }

    @Test
    public void aRedirectedUploadSendsTheWholeBodyAgain() throws Exception {
        // A 307 keeps the method and body, so the client must write the same body again to /again.
        server.enqueue(new MockResponse().setResponseCode(307).setHeader("Location", "/again"));
        server.enqueue(new MockResponse().setBody("ok"));
        byte[] data = new byte[50000];
        Request request = new Request.Builder().url(server.url("/p"))
                .post(new ProgressRequestBody(RequestBody.create(null, data), listener)).build();
        assertEquals("ok", HttpClient.execute(request).body().string());
        // takeRequest returns recorded requests in arrival order: first /p, then /again, each with
        // the full 50000 bytes.
        assertEquals(50000, server.takeRequest().getBodySize());
        assertEquals(50000, server.takeRequest().getBodySize());
        // If reports added up across both writes, done would be 100000. 50000 shows the count
        // restarts for the resent body.
        assertEquals(50000, done);
    }
}
