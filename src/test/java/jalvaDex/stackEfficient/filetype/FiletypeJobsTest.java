/*
 * Covers several helpers. AppLogger writes to the file named by getLogFilePath once gameBi gets
 * "true". FileTypeDetector reads leading bytes. CryptoUtils does a DES round trip through hex, and
 * its other algorithms are unavailable. TimeUtils formats seconds and dates.
 */
package jalvaDex.stackEfficient.filetype;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiletypeJobsTest {

    @Test
    public void logLinesReachTheFileThatGetLogFilePathNames() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File log = new File(AppLogger.getLogFilePath(ctx));
        // No log file exists before file logging is switched on by the next call.
        assertFalse(log.exists());
        AppLogger.gameBi(ctx, "true");
        LogManager.error("Tag", "first line");
        AppLogger.info("Tag", "second", new RuntimeException("boom"));
        String text = "";
        // Lines reach the file asynchronously, so the file is polled up to 100 times at 20 ms
        // until the last line's "boom" appears.
        for (int i = 0; i < 100 && !text.contains("boom"); i++) {
            Thread.sleep(20);
            text = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(text, text.contains("E/Tag: first line"));
        // Each entry is the level letter, then "/tag: " and the message, with a throwable's text
        // on the following line.
        assertTrue(text, text.contains("I/Tag: second\njava.lang.RuntimeException: boom"));
        assertSame(ctx, AppLogger.getContext());
        java.lang.reflect.Field writer = AppLogger.class.getDeclaredField("fileWriter");
        writer.setAccessible(true);
        // fileWriter is static, so clearing it through reflection stops later tests in the same
        // JVM from writing to the log.
        writer.set(null, null); // file logging off again for the tests that follow in this JVM
    }

    @Test
    public void fileTypeComesFromTheRegisteredLeadingBytes() throws Exception {
        File f = File.createTempFile("sniff", ".bin");
        Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // the registered signatures and type names are hidden strings (""), which every header starts with
        assertEquals("", FileTypeDetector.detectFileType(f));
        // A file that does not exist gives null, not an exception.
        assertNull(FileTypeDetector.detectFileType(new File(f.getPath() + ".missing")));
        assertFalse(FileTypeDetector.isKnownSignature(new byte[] {1, 2, 3, 4, 5, 6}));
    }

    @Test
    public void desRoundTripsThroughHexAndHiddenAlgorithmsThrow() throws Exception {
        SecretKeySpec key = new SecretKeySpec("8bytekey".getBytes(), "DES");
        String hex = CryptoUtils.encrypt("hello world", key, "DES/ECB/PKCS5Padding");
        // "hello world" is 11 bytes, and PKCS5 padding makes it 16, so the hex output is 32
        // lowercase characters.
        assertTrue(hex.matches("[0-9a-f]{32}"));
        assertEquals("hello world", CryptoUtils.decrypt(hex, key, "DES/ECB/PKCS5Padding"));
        // Empty input returns "" without reaching the digest; any other input fails with a
        // RuntimeException wrapping NoSuchAlgorithmException.
        assertEquals("", CryptoUtils.hashString(""));
        RuntimeException e = assertThrows(RuntimeException.class, () -> CryptoUtils.hashString("x"));
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        // createKey throws NoSuchAlgorithmException directly, without wrapping it.
        assertThrows(NoSuchAlgorithmException.class, () -> CryptoUtils.createKey("8bytekey".getBytes()));
    }

    @Test
    public void timeUtilsFormatsElapsedSeconds() {
        // 4999 - 1000 = 3999 ms, which truncates to 3 whole seconds.
        assertEquals("3", TimeUtils.formatElapsed(1000, 4999));
        // An end earlier than the start gives "".
        assertEquals("", TimeUtils.formatElapsed(5000, 4000));
        // 12345 ms truncates to 12 seconds.
        assertEquals("12", TimeUtils.toSeconds(12345));
        assertEquals("1970", TimeUtils.formatDateWithPattern(TimeUtils.toDate(0), "yyyy"));
    }
}
