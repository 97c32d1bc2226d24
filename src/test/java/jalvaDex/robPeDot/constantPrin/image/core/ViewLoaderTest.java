/*
 * Drives the ViewLoader singleton against a local MockWebServer. Before each test, init is called
 * with a two-thread pool built by CacheConfigBuilder, and then loads are issued and their results
 * checked. Listener implements both the result callback and the chunk progress callback. A single
 * object therefore records the success data, the failure code and the latest progress numbers. The
 * async load is followed by polling that idles the main looper until data arrives.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.ProgressBar;

import jalvaDex.robPeDot.constantPrin.image.core.listener.Callback2;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ChunkProgressListener;
import jalvaDex.robPeDot.constantPrin.image.core.target.ProgressBarTarget;
import jalvaDex.robPeDot.constantPrin.image.download.CacheConfigBuilder;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewLoaderTest {

    private final MockWebServer server = new MockWebServer();
    private Context ctx;

    static class Listener implements Callback2<Object>, ChunkProgressListener {
        Object data;
        /**
         * -1 means no failure has been reported yet.
         */
        int code = -1;
        long done, total;
        int percent;

        @Override public void onSuccess(LoadRequest r, Object d) { data = d; }
        @Override public void onFailure(LoadRequest r, int c, String m) { code = c; }
        @Override public void onChunkProgress(long d, long t, int p) { done = d; total = t; percent = p; }
    }

    @Before
    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ctx = RuntimeEnvironment.getApplication();
        // init runs before every test on the same singleton, so each test's loads use this
        // configuration.
        ViewLoader.getInstance().init(new CacheConfigBuilder(ctx).threadPoolSize(2).build());
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void loadSavesThroughTheTempFileWithChunkProgressOnTheView() throws Exception {
        // The body is 20000 zero bytes; the progress total and the saved length must both match
        // it.
        byte[] data = new byte[20000];
        server.enqueue(new MockResponse().setBody(new Buffer().write(data)));
        File save = new File(ctx.getCacheDir(), "out/saved.bin");
        File temp = new File(ctx.getCacheDir(), "saved.tmp");
        ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        Listener l = new Listener();
        // The load writes through the temp path and ends at the save path. Its arguments are the
        // view target, the header map, the group tag "list", and the listener in both its result
        // and progress roles.
        ViewLoader.getInstance().load(new ProgressBarTarget(bar), Collections.singletonMap("H", "v"), "list",
                server.url("/big").toString(), save.getPath(), temp.getPath(), l, l, null);
        // Polls up to 100 times at 50 ms intervals, about five seconds, idling the looper so
        // main-thread callbacks run.
        for (int i = 0; i < 100 && l.data == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // On success the data is the saved File and the temp file is gone. Progress ends at 100
        // percent of 20000 bytes on both the listener and the bar, and nothing is left pending
        // under "list".
        assertEquals(save, l.data);
        assertEquals(20000, save.length());
        assertFalse(temp.exists());
        assertEquals(100, l.percent);
        assertEquals(20000, l.total);
        assertEquals(100, bar.getProgress());
        assertEquals(0, ViewLoader.getInstance().getPendingCount("list"));
        assertEquals("v", server.takeRequest().getHeader("H"));
    }

    @Test
    public void blockingLoadAnswersTheFileOrNull() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        server.enqueue(new MockResponse().setResponseCode(500));
        File save = new File(ctx.getCacheDir(), "b.txt");
        // loadBlocking returns the saved File when the response succeeds.
        Object got = ViewLoader.getInstance().loadBlocking(null, "id", server.url("/b").toString(), save.getPath(), null);
        assertEquals("abc", new String(Files.readAllBytes(((File) got).toPath())));
        // The 500 response yields null instead of a file.
        assertNull(ViewLoader.getInstance().loadBlocking(null, "id", server.url("/c").toString(),
                new File(ctx.getCacheDir(), "c.txt").getPath(), null));
    }

    @Test
    public void stringLoaderAnswersItsKey() throws Exception {
        // The string fetcher's result value is the key it was given.
        assertEquals("key", new StringFetcherFactory().load("key").value);
    }
}
