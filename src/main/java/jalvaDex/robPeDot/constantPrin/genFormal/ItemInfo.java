/*
 * Mutable holder for a type code, an index range, a size and a name.
 */
package jalvaDex.robPeDot.constantPrin.genFormal;

public class ItemInfo {
    public int type;
    public int startIndex;
    public int endIndex;
    public int size;
    public String name;
}
