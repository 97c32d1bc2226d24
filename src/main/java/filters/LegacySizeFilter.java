package filters;

import java.io.File;

/**
 * This class implements the FileAcceptor interface and defines a filter
 * that accepts files longer than a specified length.
 *
 * <p>Example usage:</p>
 * <pre>
 * LegacySizeFilter filter = new LegacySizeFilter(10485760); // 10 MB
 * </pre>
 */
@Deprecated
public class LegacySizeFilter implements FileAcceptor {
    private long maxLength;

    public LegacySizeFilter(long maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean accept(File file) {
        return file.length() > maxLength;
    }
}
