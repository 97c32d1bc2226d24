/*
 * Defines an unchecked exception for conversion failures, so callers need not declare it. Its four
 * constructors pass the message and cause straight to RuntimeException.
 */
package converter.core;

public class ConversionException extends RuntimeException {
    private static final long serialVersionUID = -5365630128856068164L;
    public ConversionException() {
        super();
    }
    public ConversionException(String message) {
        super(message);
    }
    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
    public ConversionException(Throwable cause) {
        super(cause);
    }
}
