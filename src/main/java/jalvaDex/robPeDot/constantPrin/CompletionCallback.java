/*
 * Single-method callback for signalling that some work has finished.
 */
package jalvaDex.robPeDot.constantPrin;

public interface CompletionCallback {

    public void onComplete();
}
