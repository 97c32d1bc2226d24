/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kotlin.io.path;

public final class WcwuphWq_2 {
}
