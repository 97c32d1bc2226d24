/*
 * Exercises the static DefaultObjectCache with per-entry lifetimes, and CryptoUtil. In this
 * environment the cipher, digest and asset calls give empty or false results, while hex parsing
 * works.
 */
package jalvaDex.robPeDot.constantPrin.cache;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void objectCacheKeepsValuesUntilTheyExpire() throws Exception {
        DefaultObjectCache.put("kept", "a");
        // A lifetime of 0 makes the entry expire at once; the 5 ms sleep ensures time has passed
        // before the reads.
        DefaultObjectCache.put("short", "b", 0);
        // A lifetime of one hour keeps the entry alive through the test.
        DefaultObjectCache.put("long", "c", TimeConstants.SECONDS_PER_HOUR);
        Thread.sleep(5);
        assertEquals("a", DefaultObjectCache.get("kept"));
        assertNull(DefaultObjectCache.get("short"));
        // get with a default returns the default for an expired key.
        assertEquals("d", DefaultObjectCache.get("short", "d"));
        assertEquals("c", DefaultObjectCache.get("long"));
        // removeValue returns the value it removed.
        assertEquals("a", DefaultObjectCache.removeValue("kept"));
        assertNull(DefaultObjectCache.get("kept"));
        DefaultObjectCache.clear();
        assertEquals(0, DefaultObjectCache.size());
    }

    @Test
    public void cryptoRoundTripEndsAtTheHiddenAlgorithmNames() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File plain = new File(dir, "plain.txt");
        File enc = new File(dir, "enc.bin");
        Files.write(plain.toPath(), "secret".getBytes());
        CryptoUtil.encryptFile(plain.getPath(), enc.getPath());
        assertEquals(0, enc.length());
        assertEquals("", CryptoUtil.digest("secret"));
        assertFalse(CryptoUtil.verifyDigest("name", "0123456789abcdef0123456789abcdef0123456789abcdef"));
        assertEquals("", CryptoUtil.decryptAsset(RuntimeEnvironment.getApplication(), "missing"));
        // Each pair of hex digits becomes one signed byte: 0a is 10 and ff is -1.
        assertArrayEquals(new byte[]{10, -1}, CryptoUtil.hexToBytes("0aff"));
    }
}
