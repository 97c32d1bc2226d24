/*
 * Plain JUnit checks of the size-based file filters, a reject-all filter, a thread-name converter
 * and a string joiner.
 */
package filters;

import static org.junit.Assert.*;

import converters.thread.ThreadNameConverter;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import text.joining.StringJoiners;

public class SmallHelpersTest {

    @Test
    public void sizeFiltersAcceptOnlyFilesLongerThanTheLimit() throws Exception {
        File file = File.createTempFile("filter", ".bin");
        Files.write(file.toPath(), new byte[10]);
        // The file holds 10 bytes. A limit of 9 accepts it and a limit of 10 rejects it, so for
        // both filter kinds only lengths strictly above the limit pass.
        assertTrue(new SizeLimitedFilter(9, 2).accept(file));
        assertFalse(new SizeLimitedFilter(10, 2).accept(file));
        assertTrue(new LegacySizeFilter(9).accept(file));
        assertFalse(new LegacySizeFilter(10).accept(file));
        assertFalse(new RejectAllFilter().accept(file));
        // withIndex appends the number with no separator, so backup and 3 give backup3.
        assertEquals("backup3", new SizeLimitedFilter(0, 2).withIndex("backup", 3));
        file.delete();
    }

    @Test
    public void threadConverterAndJoinerFormat() {
        Thread thread = new Thread(() -> { }, "worker-1");
        // The converter prefixes the thread's name with Thread and a colon.
        assertEquals("Thread: worker-1", new ThreadNameConverter().convert(thread));
        // Items a and b, joined with comma-space inside square brackets, give [a, b].
        assertEquals("[a, b]", StringJoiners.create(", ", "[", "]").add("a").add("b").toString());
    }
}
