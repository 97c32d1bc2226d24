package converter.core;

/**
 * Interface for converting an object to a string.
 *
 * @param <T> the type of object to be converted to a string
 */
public interface Converter<T> {
    String convert(T value);
}
