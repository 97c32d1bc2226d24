/*
 * Holds one public, non-final static resource id that other code can read or reassign.
 */
package jalvaDex.robPeDot.constantPrin.resourceIds;

public final class ResourceIdsPrimary {
    public static int ID_PRIMARY = 2131099927;

    private ResourceIdsPrimary() {
    }
}
