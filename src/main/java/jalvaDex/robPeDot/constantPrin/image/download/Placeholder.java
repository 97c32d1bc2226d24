/*
 * Declares an empty package-private class with no members.
 */
package jalvaDex.robPeDot.constantPrin.image.download;

class Placeholder {
}
