package converters.string;

import converter.core.Converter;

/**
 * Converter for {@link String} values.
 */
public interface StringConverter extends Converter<String> {}
