/*
 * Drives HttpRequest downloads against a MockWebServer on the loopback address and checks the
 * files written and the paEvent lines the engine receives. Each test starts with a pixeMod host
 * set up and the recorded engine calls drained, so take returns only that test's calls. await
 * polls up to 500 times, 10 ms apart, and runs the main looper each time, because results reach
 * the engine through that looper.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The engine's HTTP downloader against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(pixeMod.class).setup();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        EngineCalls.take();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
        ShadowLooper.idleMainLooper(); // progress and result go to the engine stand-in
    }

    @Test
    public void downloadsToTheFileWithHeadersAndReportsToTheEngine() throws Exception {
        server.enqueue(new MockResponse().setBody("level data"));
        File target = new File(folder.getRoot(), "levels/one.bin");
        // The 1 given to create comes back as the first paEvent argument and the 5 given to
        // balance as the second; headers go in as a flat name, value array.
        HttpRequest downloader = HttpRequest.create(1, 10, ".part", 2);
        HttpRequest.balance(downloader, 5, server.url("/one.bin").toString(), target.getPath(), new String[]{"X-Game", "7"});
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("7", request.getHeader("X-Game"));
        // The levels folder does not exist beforehand, so isFile turning true shows its parent
        // folders were made.
        await(() -> target.isFile() && downloader.map.isEmpty());
        assertEquals("level data", new String(Files.readAllBytes(target.toPath())));
        // No file named with create's .part suffix is left beside the target.
        assertFalse(new File(target.getPath() + ".part").exists());
        // Only the last line is checked; any lines before it are not.
        assertTrue(EngineCalls.take().endsWith("engine: HttpRequest.paEvent(1, 5, 0, null, null)\n"));
    }

    @Test
    public void aDownloadThatFailsOrCannotStartFreesItsSlotForTheQueuedOne() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("second"));
        // With create's last argument at 1, the server sees /b only after /a, so the /b download
        // waits for the failed one to end.
        HttpRequest downloader = HttpRequest.create(2, 10, ".part", 1);
        File first = new File(folder.getRoot(), "a.bin");
        File second = new File(folder.getRoot(), "b.bin");
        HttpRequest.balance(downloader, 3, "http://bad host/", first.getPath(), new String[0]);
        HttpRequest.balance(downloader, 1, server.url("/a").toString(), first.getPath(), new String[0]);
        HttpRequest.balance(downloader, 2, server.url("/b").toString(), second.getPath(), new String[0]);
        ShadowLooper.idleMainLooper(); // the engine hears of the bad URL, and /a starts
        assertEquals("/a", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(second::isFile);
        // The 404 leaves no file at the target path.
        assertFalse(first.exists());
        assertEquals("/b", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        String calls = EngineCalls.take();
        // The bad URL is reported with code 0 and the URL itself as the message. The 404 is
        // reported with -2 and the reason MockWebServer writes for a 4xx status.
        assertTrue(calls, calls.startsWith("engine: HttpRequest.paEvent(2, 3, 0, \"http://bad host/\", null)\n"
                + "engine: HttpRequest.paEvent(2, 1, -2, \"Client Error\", null)\n"));
        assertTrue(calls, calls.endsWith("engine: HttpRequest.paEvent(2, 2, 0, null, null)\n"));
    }
}
