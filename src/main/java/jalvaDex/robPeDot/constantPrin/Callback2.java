package jalvaDex.robPeDot.constantPrin;

/**
 * A callback invoked when an animation starts.
 */
public interface Callback2 {

    void onStart();
}
