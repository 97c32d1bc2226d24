/*
 * Re-declares the generic converter contract under its own name, keeping the type parameter and
 * adding no methods.
 */
package converters.typed;

import converter.core.Converter;

public interface TypedConverter<T> extends Converter<T> {}
