/*
 * Uninstantiable holder with no members; the private constructor blocks creating instances.
 */
package jalvaDex.robPeDot.constantPrin.resourceIds;

public final class ResourceIds {
    private ResourceIds() {
    }
}
