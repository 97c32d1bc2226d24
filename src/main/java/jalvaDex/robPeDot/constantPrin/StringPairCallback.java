/*
 * Delivers two string results together in one call: a primary and a secondary.
 */
package jalvaDex.robPeDot.constantPrin;

public interface StringPairCallback {
    void onResult(String primary, String secondary);
}
