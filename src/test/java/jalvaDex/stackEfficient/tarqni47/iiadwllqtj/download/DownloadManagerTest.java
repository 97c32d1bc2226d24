/*
 * Runs the singleton DownloadManager against a MockWebServer on the loopback address and checks
 * what each download reports to its listener. A Result records the bytes or the error and releases
 * a one-shot latch, and await fails the test if neither arrives within five seconds. The first
 * test fetches a body, then sends a 404 through both fetchBytes and downloadFile. The second test
 * checks that downloadFile reports the cut file name as an error. Once the url has left the
 * manager's calls map and the server is down, a fetch and two downloads of that url each report an
 * error.
 */
package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * The latch's countDown happens before await returns, so the test thread sees the bytes or
     * error written on the download's thread.
     */
    private static class Result implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        byte[] bytes;
        Throwable error;

        @Override public void onProgress(int percentage) { }
        @Override public void onFailure(Throwable e) { error = e; done.countDown(); }
        @Override public void onSuccess(byte[] b) { bytes = b; done.countDown(); }
    }

    private static Result await(Result r) throws InterruptedException {
        assertTrue(r.done.await(5, TimeUnit.SECONDS));
        return r;
    }

    @Test
    public void fetchesBytesAndAFailedStatusIsAnError() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port, which server.url then puts into each address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("payload"));
        Result r = new Result();
        DownloadManager.getInstance().fetchBytes(server.url("/a.bin").toString(), "a.bin", r);
        assertEquals("payload", new String(await(r).bytes));

        String dir = Files.createTempDirectory("dl").toString();
        // One 404 is queued for each pass because the server answers every request with the next
        // queued response.
        for (boolean file : new boolean[] {false, true}) {
            server.enqueue(new MockResponse().setResponseCode(404).setBody("not here"));
            Result missing = new Result();
            if (file) DownloadManager.getInstance().downloadFile(server.url("/lost.bin").toString(), dir, missing);
            else DownloadManager.getInstance().fetchBytes(server.url("/gone.bin").toString(), "gone.bin", missing);
            assertTrue(await(missing).error instanceof IOException);
            assertNull(missing.bytes);
        }
        // The failed downloadFile left nothing in the directory, not even a partial file.
        assertEquals(0, new File(dir).list().length);
        server.shutdown();
    }

    @Test
    public void fileDownloadEndsAtTheHiddenSeparatorAndAFailedFetchOrDownloadCanBeRetried() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("payload"));
        String url = server.url("/dir/b.bin").toString();
        String dir = Files.createTempDirectory("dl").toString();
        Result r = new Result();
        DownloadManager.getInstance().downloadFile(url, dir, r);
        // the file name is cut from the url at a hidden separator (""), past the url's end
        assertTrue(await(r).error instanceof StringIndexOutOfBoundsException);
        assertEquals(0, new File(dir).list().length);

        // This poll has no time limit, so if the url never leaves calls, the test hangs.
        while (DownloadManager.getInstance().calls.containsKey(url)) {
            Thread.sleep(10); // the callback lets the url go after it has reported
        }
        server.shutdown();
        Result failedFetch = new Result();
        DownloadManager.getInstance().fetchBytes(url, "b.bin", failedFetch);
        assertNotNull(await(failedFetch).error);
        Result failed = new Result();
        DownloadManager.getInstance().downloadFile(url, dir, failed);
        assertNotNull(await(failed).error);
        Result again = new Result();
        DownloadManager.getInstance().downloadFile(url, dir, again);
        assertNotNull(await(again).error);
    }
}
