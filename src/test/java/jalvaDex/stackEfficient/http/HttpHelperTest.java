/*
 * Exercises HttpHelper against a mock server on 127.0.0.1. It covers synchronous GETs with a query
 * and a charset, async callbacks for a failed status and for a network error, and the connection
 * returning to the pool after a failed status. It also covers fire-and-forget requests, refused
 * file downloads, and form and multipart posts that fail before anything is sent. Async tests
 * block on the Result latch, released once by whichever callback fires. The last test calls
 * RetryHandler directly.
 */
package jalvaDex.stackEfficient.http;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.apache.http.protocol.BasicHttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Either callback counts the latch down once, so await returns after the first result and the
     * fields hold it.
     */
    private static class Result implements ResultListener {
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        String text;

        @Override public void onFailure(int errorCode, String errorMessage) { code = errorCode; text = errorMessage; done.countDown(); }
        @Override public void onSuccess(String result) { text = result; done.countDown(); }
    }

    @Test
    public void getWithQueryReturnsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("pong"));
        // The URL already ends in "?" and the query is appended as is, giving the path /ping?a=1.
        assertEquals("pong", HttpHelper.getSyncWithQueryCharset(server.url("/ping?").toString(), "a=1", null));
        assertEquals("/ping?a=1", server.takeRequest().getPath());

        // "é" is one byte in ISO-8859-1, so only decoding with the named charset gives back
        // "café".
        server.enqueue(new MockResponse().setBody(new Buffer().writeString("café", StandardCharsets.ISO_8859_1)));
        assertEquals("café", HttpHelper.getSyncWithQueryCharset(server.url("/latin?").toString(), "", "ISO-8859-1"));
    }

    @Test
    public void textCallbackReportsTheFailedStatusAndNetworkErrors() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Result r = new Result();
        HttpHelper.getAsync(server.url("/missing").toString(), r);
        assertTrue(r.done.await(5, TimeUnit.SECONDS));
        assertEquals(404, r.code);
        // MockWebServer's status line for 404 carries "Client Error", which is what reaches
        // onFailure as the message.
        assertEquals("Client Error", r.text);

        Result q = new Result();
        String dead = server.url("/q?").toString();
        // The server is shut down before the request, so the connection fails and onFailure
        // receives -1.
        server.shutdown();
        HttpHelper.getAsyncWithQuery(dead, "x=1", q);
        assertTrue(q.done.await(5, TimeUnit.SECONDS));
        assertEquals(-1, q.code);
    }

    @Test
    public void aFailedStatusHandsItsConnectionBack() throws Exception {
        // Reflection reaches the private static client to read its connection pool.
        Field client = HttpHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) client.get(null)).connectionPool();
        // Evicting first makes the idle count start at zero, so any idle connection later comes
        // from this request.
        pool.evictAll();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
        Result r = new Result();
        HttpHelper.getAsync(server.url("/busy").toString(), r);
        assertTrue(r.done.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 3000;
        // The response is released on a background thread, so the idle count is polled for up to 3
        // seconds.
        while (pool.idleConnectionCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // One idle connection means the failed response was closed and its connection returned to
        // the pool.
        assertEquals("the connection is free for the next request", 1, pool.idleConnectionCount());
    }

    @Test
    public void quietRequestIsSentAndFileDownloadAsksForTheNamedFile() throws Exception {
        server.enqueue(new MockResponse().setBody("ignored"));
        HttpHelper.enqueueQuietly(new Request.Builder().url(server.url("/fire")).build());
        // enqueueQuietly takes no callback, so the recorded path is the only proof the request was
        // sent.
        assertEquals("/fire", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("data").setHeader("Content-Type", "application/octet-stream"));
        File tmp = File.createTempFile("download", ".bin");
        // every content type "contains" the hidden type names (""), so the download is refused
        IOException e = assertThrows(IOException.class, () -> HttpHelper.downloadFile(server.url("/files/").toString(), "f.bin", tmp.getPath()));
        // The file name is appended to the base URL, and the exception message ends with that full
        // URL.
        assertTrue(e.getMessage().endsWith("/files/f.bin"));
        assertEquals("/files/f.bin", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setBody("data")); // no content type at all
        // A response with no Content-Type at all is refused too.
        assertThrows(IOException.class, () -> HttpHelper.downloadFile(server.url("/files/").toString(), "g.bin", tmp.getPath()));
    }

    @Test
    public void formBodyAndMultipartPostsEndAtTheirHiddenHeaderAndMethodNames() throws Exception {
        String url = server.url("/post").toString();
        assertThrows(IllegalArgumentException.class, () -> HttpHelper.postFormAsync(url, Collections.singletonMap("k", "v"), new Result()));
        assertThrows(IllegalArgumentException.class, () -> HttpHelper.postBodyAsync(url, "{}", new Result()));
        // uploadFile returns "" instead of throwing.
        assertEquals("", HttpHelper.uploadFile(url, File.createTempFile("upload", ".txt")));
        // None of the three calls reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void retryHandlerGivesUpOnFatalErrorsAndPastTheLimit() {
        // 2 is the limit on execution counts checked below.
        RetryHandler handler = new RetryHandler(2);
        // An InterruptedIOException is refused even on the first execution.
        assertFalse(handler.retryRequest(new InterruptedIOException(), 1, new BasicHttpContext()));
        // An execution count of 3 is past the limit of 2, so no retry.
        assertFalse(handler.retryRequest(new SocketException(), 3, new BasicHttpContext()));
    }
}
