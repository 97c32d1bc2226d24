/*
 * Final class with no members whose private constructor blocks instantiation from outside.
 */
package util;

public final class Helpers {
    private Helpers() {}
}
