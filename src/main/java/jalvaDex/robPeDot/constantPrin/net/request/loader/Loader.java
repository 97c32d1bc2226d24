/*
 * Base for loaders that turn a text into a Result; load may throw any exception.
 */
package jalvaDex.robPeDot.constantPrin.net.request.loader;

public abstract class Loader {

    public abstract Result load(String text)
            throws Exception;
}
