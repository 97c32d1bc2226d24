/*
 * Callback contract with a single no-argument notification for orientation changes.
 */
package jalvaDex.robPeDot.constantPrin.inSuScroll;

public interface OrientationCallback {

    void onOrientationChanged();

}
