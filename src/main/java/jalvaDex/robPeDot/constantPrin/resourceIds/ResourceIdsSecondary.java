/*
 * Holds two public, non-final static resource ids; the private constructor prevents instances.
 */
package jalvaDex.robPeDot.constantPrin.resourceIds;

public final class ResourceIdsSecondary {
    public static int ID_SECONDARY = 2131886276;
    public static int ID_TERTIARY = 2131886579;

    private ResourceIdsSecondary() {
    }
}
