/*
 * Casts any object to a raw Consumer without a check. A non-Consumer argument throws
 * ClassCastException.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

public final class Consumers { public static Consumer asConsumer(Object c) { return (Consumer) c; } }
