/*
 * Declares an empty final class with no members at all.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

public final class EventConstants {}
