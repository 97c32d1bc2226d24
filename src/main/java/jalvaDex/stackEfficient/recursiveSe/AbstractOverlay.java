/*
 * Base overlay that implements ActivityListener with empty lifecycle hooks and shows a centered
 * popup over an activity. Subclasses supply startGame, request and attachActivity, and launch
 * forwards to startGame. showPopup keeps one PopupWindow and one full-screen anchor layout in
 * fields across calls. It rebuilds the window after either button dismisses it, and it rebuilds
 * the anchor when the activity changes.
 */
package jalvaDex.stackEfficient.recursiveSe;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.ActivityListener;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.filetype.EmulatorDetector;

import ui.R;

/**
 * 悬浮窗基类
 * 提供居中弹窗的显示和各生命周期回调的空实现
 */
public abstract class AbstractOverlay implements ActivityListener {

    /**
     * Log tag used by onRelease and showPopup; subclasses cannot see it, being private.
     */
    private static final String TAG = "jalvaDex.stackEfficient.recursiveSe.overflowHook";

    static final int DISMISS_DELAY_MS = 4000;

    // 弹窗锚点布局
    RelativeLayout anchorLayout;

    // 弹窗对象
    PopupWindow popupWindow;

    public abstract void startGame(Context context);

    public abstract void request(Activity activity, ResultCallback callback);

    public void initialize(Context activity, boolean isDebug) {
    }

    /**
     * Returns EmulatorDetector.isNetworkConnected for the given context and does nothing else.
     */
    public boolean hasOverlayPermission(Context activity) {
        return EmulatorDetector.isNetworkConnected(activity);
    }

    /**
     * The activity argument is ignored, and only the context reaches startGame.
     */
    public void launch(Context context, Activity activity) {
        startGame(context);
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onRelease() {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x3C));
    }

    public void onTrimMemory(int level) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    public void onHide() {
    }

    public abstract void attachActivity(Activity activity);

    /**
     * 显示悬浮窗
     */
    public void showPopup(Activity activity) {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x3C));
        // A null activity is logged and skipped, which leaves both fields untouched.
        if (null == activity) {
            AppLogger.info(TAG, StringDecoder.decodeSalted((byte) 0x3C, new byte[]{}, new byte[]{}));
            return;
        }

        // A new view is inflated on every call, but it is used only when no window exists yet;
        // otherwise it is discarded along with its unwired buttons.
        View popupView = activity.getLayoutInflater().inflate(R.layout.overlay_popup, null);
        if (popupWindow == null) {
            // 关闭按钮
            RelativeLayout closebt = (RelativeLayout) popupView.findViewById(R.id.close_layout);
            // Both buttons only dismiss the window and clear the field, so the next showPopup
            // builds a fresh window around a freshly inflated view.
            closebt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });


            // 跳转按钮
            Button goto_bt = (Button) popupView.findViewById(R.id.goto_button);
            goto_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The anchor is recreated when it is absent or was built for another activity. It is added
        // to that activity's content at full size so the popup can center on it.
        if (anchorLayout == null || anchorLayout.getContext() != activity) {
            anchorLayout = new RelativeLayout(activity);
            activity.addContentView(anchorLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The window was created focusable; outside touches are not used to dismiss it, so the
        // buttons are what clear the field.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivitySaveState(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * These are implemented in native code, so their library must be loaded before either is
     * called, or an UnsatisfiedLinkError is thrown.
     */
    public static native void Y1k();

    public static native boolean VCtWNDLYM73GkQ(boolean value);
}
