/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kotlin.io.path;

public final class K_iW6UJURNpwwkzbukX_2 {
}
