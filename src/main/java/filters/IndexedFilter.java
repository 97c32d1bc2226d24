package filters;

/**
 * The IndexedFilter interface defines a contract for accepting or rejecting
 * files based on certain criteria, while also providing a priority
 * and the ability to append an index to a string.
 *
 * <p>Implementing classes must provide methods to check acceptance criteria,
 * append an index to a string, and define a priority.</p>
 */
public interface IndexedFilter extends FileAcceptor {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Appends an index to the specified path or string representation.
     *
     * @param path  the base path or string to which the index will be appended
     * @param index the index value associated with the filter
     * @return the string representation with the appended index
     */
    String withIndex(String path, int index);

    /**
     * The priority of this filter.
     *
     * @return The priority for the filter
     */
    int getPriority();
}
