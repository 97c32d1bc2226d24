/*
 * Declares an empty final class with no members beyond its implicit constructor.
 */
package app.sentinel;

public final class Sentinel {}
