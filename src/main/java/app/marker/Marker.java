/*
 * Declares an empty final class that holds no state and defines no behaviour.
 */
package app.marker;

public final class Marker {}
