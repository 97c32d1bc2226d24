/*
 * Declares an empty final class in the text joining package.
 */
package text.joining;

public final class Placeholder {}
