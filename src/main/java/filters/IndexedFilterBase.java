package filters;

/**
 * This abstract class implements the IndexedFilter interface and provides
 * a basic implementation for appending an index to a string. Subclasses
 * provide the acceptance criteria and the priority.
 */
public abstract class IndexedFilterBase implements IndexedFilter {
    @Override
    public String withIndex(String path, int index) {
        return path + index; // Append index to the path
    }
}
