/*
 * Callback that receives each posted message's type code and payload on the main thread.
 */
package jalvaDex.robPeDot.constantPrin.creationPerformanceMi;

public interface MessageListener {
    void onMessage(int type, Object target);
}
