/*
 * Round-trips files through FileUtils: creating one in a named directory, writing bytes, reading
 * them back as text, copying, and reading a stream into bytes. It also checks that reading a
 * missing file throws a RuntimeException.
 */
package jalvaDex.stackEfficient.filetype;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void filesAreWrittenCopiedAndReadBack() throws Exception {
        // Gives AppLogger the application context before any FileUtils call.
        AppLogger.gameBi(RuntimeEnvironment.getApplication(), "false");
        File created = FileUtils.createFile("saves", "slot.txt");
        assertEquals(FileUtils.getDir("saves"), created.getParentFile());
        assertTrue(created.exists());

        String dir = FileUtils.getDirPath("data");
        FileUtils.writeBytesToFile("line one\nline two".getBytes(), dir, "a.txt");
        File a = new File(dir, "a.txt");
        // readFileToString drops the line break, so "line one\nline two" reads back as "line
        // oneline two".
        assertEquals("line oneline two", FileUtils.readFileToString(a.getPath()));
        File b = new File(dir, "b.txt");
        FileUtils.copyFile(a, b);
        // The copy's bytes, read back through toByteArray, equal the original file's bytes.
        assertArrayEquals(Files.readAllBytes(a.toPath()), FileUtils.toByteArray(new ByteArrayInputStream(Files.readAllBytes(b.toPath()))));
        // A missing file surfaces as an unchecked RuntimeException, not an IOException.
        assertThrows(RuntimeException.class, () -> FileUtils.readFileToString(new File(dir, "none").getPath()));
    }
}
