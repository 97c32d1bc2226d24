/*
 * Narrows the generic converter contract to Thread values and adds no methods of its own.
 */
package converters.thread;

import converter.core.Converter;

public interface ThreadConverter extends Converter<Thread> {}
