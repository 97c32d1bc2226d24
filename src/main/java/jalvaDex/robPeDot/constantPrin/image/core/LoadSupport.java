/*
 * Empty package-private class with no fields or methods.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

class LoadSupport {

}
