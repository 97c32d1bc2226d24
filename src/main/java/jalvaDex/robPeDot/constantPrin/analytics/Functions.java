/*
 * Casts any object to a raw Function without a check. A non-Function argument throws
 * ClassCastException.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Function;

public final class Functions { public static Function asFunction(Object f) { return (Function) f; } }
