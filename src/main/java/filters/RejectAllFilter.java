package filters;

import java.io.File;

/**
 * The RejectAllFilter class implements the FileAcceptor interface
 * and provides a filtering mechanism that unconditionally rejects
 * all files.
 *
 * <p>Example usage:</p>
 * <pre>
 * FileAcceptor rejectAllFilter = new RejectAllFilter();
 * File file = new File("example.txt");
 * boolean isAccepted = rejectAllFilter.accept(file); // Always returns false
 * </pre>
 *
 * @see FileAcceptor
 */
public class RejectAllFilter implements FileAcceptor {
    /**
     * Always returns {@code false}, indicating that the specified file
     * should not be accepted.
     *
     * @param pathname the abstract pathname to be evaluated
     * @return {@code false} for all files
     */
    @Override
    public boolean accept(File pathname) {
        return false; // Reject every file
    }
}
