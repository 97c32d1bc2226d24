/*
 * Declares a package-private class with no fields, methods or explicit constructors.
 */
package jalvaDex.stackEfficient.filetype;

class EmptyHolder {


}
