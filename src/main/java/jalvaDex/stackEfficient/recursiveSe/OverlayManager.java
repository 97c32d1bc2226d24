/*
 * Overlay implementation with empty hooks, reached through getInstance, which returns the one
 * instance held by SingletonHolder. request logs and reports false, and onRelease logs. Because
 * startGame is empty, the inherited launch has no effect.
 */
package jalvaDex.stackEfficient.recursiveSe;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * 悬浮窗管理器的空实现
 * 请求时记录日志并回调 false
 */
public class OverlayManager extends AbstractOverlay {

    private static final String TAG2 = "jalvaDex.stackEfficient.recursiveSe.josbpelcdm";

    /**
     * 单例模式获取实例
     */
    public static OverlayManager getInstance() {
        // Returns the same object on every call; that object is created when SingletonHolder is
        // first initialized.
        return SingletonHolder.instance;
    }

    @Override
    public void initialize(Context activity, boolean isDebug) {
    }

    @Override
    public void onActivityReady(Activity activity) {
    }

    public void resetState() {
    }

    @Override
    public void request(Activity activity, ResultCallback callback) {
        AppLogger.error(TAG2, StringDecoder.decodeKeyed(new byte[]{}, (byte) 0x24, new byte[]{}));
        // A null callback is tolerated; otherwise it is told false on every call, whatever the
        // activity.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * This is empty, so AbstractOverlay.launch, which forwards here, does nothing for this class.
     */
    @Override
    public void startGame(Context context) {
    }

    @Override
    public void onRelease() {
        // The release only logs; no state is cleared here.
        AppLogger.error(TAG2, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x24));
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void onActivityRestarted(Activity activity) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onActivitySaveState(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
