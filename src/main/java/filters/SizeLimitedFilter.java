package filters;

import java.io.File;

/**
 * This class extends IndexedFilterBase and defines a filter that accepts
 * files longer than a specified length, with a fixed priority.
 *
 * <p>Example usage:</p>
 * <pre>
 * SizeLimitedFilter filter = new SizeLimitedFilter(10485760, 1); // 10 MB
 * </pre>
 *
 * @see IndexedFilterBase
 */
public class SizeLimitedFilter extends IndexedFilterBase {
    private long maxLength;
    private int priority;

    public SizeLimitedFilter(long maxLength, int priority) {
        this.maxLength = maxLength;
        this.priority = priority;
    }

    @Override
    public boolean accept(File file) {
        return file.length() > maxLength;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }
}
