/*
 * Drives DownloadManager against a loopback mock server after setting a config with a thread pool
 * size of 1. Listener serves as both callbacks. It records the file, the message code and the last
 * progress pair. onMain stays true only if every file and progress callback ran on the main
 * looper. Results arrive through the main looper, so waitFor alternates sleeping with idling it
 * until a file or code shows up. The tests cover an async download with progress, a ProgressBar
 * attached by name or passed in directly, a synchronous download, and a 404 reported as
 * ERROR_STATUS.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import jalvaDex.robPeDot.constantPrin.image.core.target.ProgressBarTarget;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.FileCallback;
import jalvaDex.robPeDot.constantPrin.iiadwllqtj.sxod6hmip.callback.RangeCallback;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private final MockWebServer server = new MockWebServer();
    private DownloadManager manager;

    static class Listener implements FileCallback, RangeCallback {
        File file;
        /**
         * -1 means no message has arrived yet. waitFor stops as soon as onMessage sets any code of
         * 0 or more.
         */
        int code = -1;
        long done, total;
        /**
         * Starts true and is ANDed on each callback, so a single call off the main thread leaves
         * it false for the rest of the test.
         */
        boolean onMain = true;

        @Override public void onFileReady(DownloadTask task, File f) { file = f; onMain &= Looper.myLooper() == Looper.getMainLooper(); }
        @Override public void onMessage(DownloadTask task, int c, String m) { code = c; }
        @Override public void onProgress(DownloadTask task, long d, long t) { done = d; total = t; onMain &= Looper.myLooper() == Looper.getMainLooper(); }
    }

    @Before
    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Context ctx = RuntimeEnvironment.getApplication();
        manager = DownloadManager.getInstance(ctx);
        // Replaces the manager's config before every test, so each test starts from the same pool
        // size.
        manager.setConfig(new CacheConfigBuilder(ctx).threadPoolSize(1).build());
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private static void waitFor(Listener l) throws InterruptedException {
        // 100 rounds of 50 ms cap the wait at about 5 seconds. The loop ends early once
        // onFileReady sets file or onMessage sets code.
        for (int i = 0; i < 100 && l.file == null && l.code < 0; i++) {
            Thread.sleep(50);
            // Robolectric does not run the main looper by itself, so callbacks posted there are
            // only delivered when it is idled here.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadWritesTheFileAndReportsProgressAndResultOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        Listener l = new Listener();
        // The same Listener object is passed as both the file callback and the range callback.
        manager.download(1, "n", server.url("/f").toString(), l, l);
        waitFor(l);
        assertEquals("0123456789", new String(Files.readAllBytes(l.file.toPath())));
        // The body "0123456789" is 10 bytes, so the final report has done and total both at 10.
        assertEquals(10, l.done);
        assertEquals(10, l.total);
        assertTrue(l.onMain);
    }

    @Test
    public void aProgressBarAttachedToADownloadFollowsItTo100() throws Exception {
        // 8192 bytes sent 1024 at a time every 50 ms take about 400 ms, so the download is still
        // running when the bar is attached on the next lines.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[8192])).throttleBody(1024, 50, TimeUnit.MILLISECONDS));
        String url = server.url("/big").toString();
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        Listener l = new Listener();
        manager.download(1, "p", url, l, l);
        // Attached afterwards, matched to the running download by the same name and URL.
        manager.attachProgressCallback("p", url, new ProgressBarTarget(bar));
        waitFor(l);
        // The bar reaches 100 only after the final report, where done equals total.
        assertEquals(100, bar.getProgress());

        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[8192])).throttleBody(1024, 50, TimeUnit.MILLISECONDS));
        ProgressBar unnamed = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        Listener m = new Listener();
        // With a null name, the ProgressBarTarget is handed to the download call itself instead of
        // being attached later.
        manager.download(1, null, url, new ProgressBarTarget(unnamed), m, m);
        waitFor(m);
        assertEquals(100, unnamed.getProgress());
    }

    @Test
    public void syncDownloadReturnsTheFileAndAFailedStatusIsReported() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        // downloadSync returns the file directly, so no waitFor is needed.
        File f = manager.downloadSync("s", server.url("/s").toString());
        assertEquals("abc", new String(Files.readAllBytes(f.toPath())));

        server.enqueue(new MockResponse().setResponseCode(404));
        Listener l = new Listener();
        // Only one callback object is passed here, and the first argument is 0 instead of 1.
        manager.download(0, "m", server.url("/missing").toString(), l);
        waitFor(l);
        assertNull(l.file);
        // A 404 produces no file; the listener gets onMessage with ERROR_STATUS instead.
        assertEquals(ErrorCodes.ERROR_STATUS, l.code);
    }
}
