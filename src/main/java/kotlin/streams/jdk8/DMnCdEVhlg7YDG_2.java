/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kotlin.streams.jdk8;

public final class DMnCdEVhlg7YDG_2 {
}
