/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package kotlinx.serialization.json.internal;

public final class DMnCdEVhlg7YDG_2 {
}
