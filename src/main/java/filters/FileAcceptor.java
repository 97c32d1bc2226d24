package filters;

import java.io.File;

/**
 * The FileAcceptor interface defines a contract for accepting or rejecting files.
 * Implementing classes must provide a method to determine whether a given file
 * should be accepted based on certain criteria.
 *
 * <p>Example usage:</p>
 * <pre>
 * public class ImageFileAcceptor implements FileAcceptor {
 *     {@literal @}Override
 *     public boolean accept(File file) {
 *         return file.getName().endsWith(".jpg") || file.getName().endsWith(".png");
 *     }
 * }
 * </pre>
 */
public interface FileAcceptor {
    /**
     * Determines whether the specified file is accepted.
     *
     * @param file the file to evaluate
     * @return true if the file is accepted; false otherwise
     */
    boolean accept(File file);
}
