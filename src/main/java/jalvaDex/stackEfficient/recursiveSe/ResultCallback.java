/*
 * Receives a single boolean outcome; OverlayManager.request always passes false.
 */
package jalvaDex.stackEfficient.recursiveSe;

/**
 * 操作结果回调接口
 */
public interface ResultCallback {
    void onResult(boolean success);
}
