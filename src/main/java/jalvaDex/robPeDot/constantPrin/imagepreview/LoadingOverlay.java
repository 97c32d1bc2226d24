/*
 * Shows a full-window PopupWindow over an activity with a loading animation, and later dismisses
 * it. show() builds the root layout, image view, background layout and popup lazily and reuses
 * them afterwards. It posts a PopupShowTask on the activity's content view to display the popup,
 * fades the background in, and then picks a mode. When mode equals a decoded string, one asset
 * image spins inside a 180dp backdrop; otherwise an asset folder is played as a looping frame
 * animation over a full-screen background. hide() clears the animations and dismisses the popup,
 * and isShowing reports the popup's state.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.InputStream;

/**
 * 加载动画覆盖层
 */
public class LoadingOverlay {
    /** 关闭动画监听. */
    private Animation.AnimationListener fadeOutListener;

    /** 路径 */
    private String assetPath;

    /** 动画帧播放. */
    private AnimationDrawable frameAnimation;

    /** Activity. */
    private Activity activity;

    /** 打开动画. */
    private AlphaAnimation fadeInAnimation;

    /** show标识. */
    boolean visible = true;

    /** 关闭动画. */
    private AlphaAnimation fadeOutAnimation;

    /** 根布局. */
    private RelativeLayout rootLayout;

    /** 封面背景. */
    private RelativeLayout backgroundLayout;

    /** 加载动画的View. */
    private ImageView imageView;

    /** 弹出窗. */
    PopupWindow popupWindow;

    /** Loading状态. */
    private String mode;


    /**
     * 构造方法.
     * @param activity Activity
     * @param assetPath 资源路径
     * @param mode Loading状态.
     */
    public LoadingOverlay(Activity activity, String assetPath, String mode) {
        // assetPath names a single asset file in spinner mode and an asset directory whose entries
        // become frames in frame mode.
        this.assetPath = assetPath;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * 给的两个动画初始化.
     */
    private void initAnimations() {
        // Each animation is created only once, but its settings are reapplied on every call; the
        // 20 ms duration makes the fade almost instant.
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutListener == null) {
            fadeOutListener = new PanelAnimEndListener(this);
        }
        fadeOutAnimation.setAnimationListener(fadeOutListener);
    }

    /**
     * 显示Loading.
     */
    public void show() {
        // The flag is set before the early returns below, so it reads true even when nothing is
        // shown.
        visible = true;

        // 初始化打开和关闭动画
        initAnimations();

        if (null == activity) {
            return;
        }
        // A finishing activity is skipped so that no popup window is attached to an activity that
        // is going away.
        if (activity != null && activity.isFinishing()) {
            return;
        }

        // 创建根
        if (rootLayout == null) {
            rootLayout = new RelativeLayout(activity);
        }

        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // 创建加载动画的View
        if (imageView == null) {
            AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -70, new byte[]{}));
            imageView = new ImageView(activity);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // 组装imageView
        int size = (int) ((StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}).equals(mode) ? 80 : 160) * density + 0.5f);
        RelativeLayout.LayoutParams imageviewParams = new RelativeLayout.LayoutParams(size, size);
        imageviewParams.addRule(RelativeLayout.CENTER_IN_PARENT); // Center the image in the parent
        imageView.setLayoutParams(imageviewParams);

        // The background layout and the view nesting are built only on the first show, so later
        // calls reuse the existing hierarchy.
        if (StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}).equals(mode)) {
            // 如果 backgroundLayout 为 null 才实例化
            if (backgroundLayout == null) {
                try {
                    backgroundLayout = new RelativeLayout(activity);

                    // 根据 dp 转成 px，大小 180dp 的，根据设备的不同来自适应计算
                    int viewSize = (int) ((180 ) * density + 0.5f);
                    RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(viewSize, viewSize);
                    backgroundLayout.setLayoutParams(backParams);

                    // 本地文件资源
                    InputStream input = activity.getAssets().open(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70));

                    if (input == null) {
                        AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -70, new byte[]{}));
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        BitmapDrawable localDrawable = new BitmapDrawable(bitmap);

                        backgroundLayout.setBackground(localDrawable);

                        // backgroundLayout居中
                        backParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                        rootLayout.addView(backgroundLayout);
                        backgroundLayout.addView(imageView);
                    }
                } catch (Exception e) {
                    AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), e.getMessage());
                }
            }
        } else {
            if (backgroundLayout == null) {
                // 全屏背景，与根布局共用上下左右都填充满的布局参数
                backgroundLayout = new RelativeLayout(activity);
                // The background reuses the root's MATCH_PARENT params object, so it fills the
                // whole window.
                backgroundLayout.setLayoutParams(rootLayoutParams);

                rootLayout.addView(backgroundLayout);
                backgroundLayout.addView(imageView);
            }
        }

        if (popupWindow == null) {
            // The popup wraps rootLayout and fills the window; it is created once and reused.
            popupWindow = new PopupWindow(rootLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        View mainView = ((Activity) activity).getWindow().findViewById(android.R.id.content);

        if (mainView != null) {
            // Posting defers showing the popup until the content view's queue runs, when the view
            // is attached and has a window token.
            mainView.post(new PopupShowTask(this, mainView));
        }

        // The popup ignores focus and touches, so input passes through to the activity below it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(false);

        // The fade-in runs on every show, including repeated calls.
        backgroundLayout.startAnimation(fadeInAnimation);

        if (StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}).equals(mode)) {
            try {
                // The spinner image is decoded again on every show; decodeStream yields null for
                // data it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetPath));

                imageView.setImageBitmap(bitmap);

                // 旋转动画
                Animation mRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(900);
                mRotateAnimation.setFillAfter(true);
                mRotateAnimation.setRepeatCount(Animation.INFINITE); // repeat count
                mRotateAnimation.setRepeatMode(Animation.INFINITE); // repeat mode
                mRotateAnimation.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(mRotateAnimation);
            } catch (Exception e) {
                AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70) + e.getMessage());
            }
        } else {
            // 图片帧动画
            try {
                // Frames are loaded only on the first show; later calls just restart the existing
                // animation.
                if (frameAnimation == null) {
                    frameAnimation = new AnimationDrawable();

                    // Each entry under the folder becomes a 30 ms frame in listing order, so 20
                    // files make a 600 ms loop.
                    String[] list = activity.getAssets().list(assetPath);

                    for (int i = 0; i < list.length; i++) {
                        String imageName = list[i];
                        Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetPath + File.separator + imageName));
                        BitmapDrawable localDrawable = new BitmapDrawable(bitmap);
                        frameAnimation.addFrame(localDrawable, 30);
                    }

                    // 循环播放
                    frameAnimation.setOneShot(false);
                    imageView.setBackgroundDrawable(frameAnimation);
                }
                AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -70, new byte[]{}));
                frameAnimation.start();
            } catch (Exception e) {
                AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70) + e.getMessage());
            }
        }

    }

    /**
     * Stops the view animations (the fade and the rotation) on both views; a frame animation is a
     * drawable, so it is not stopped here.
     */
    public void clearAnimations() {
        if (backgroundLayout != null) {
            backgroundLayout.clearAnimation();
        }

        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    public void hide() {
        // The flag turns false even when no popup is showing or the activity is finishing.
        visible = false;
        AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70));

        if (popupWindow != null && popupWindow.isShowing()) {
            AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70));

            // When the activity is finishing the method returns before dismissing, so the popup is
            // left as it is.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}));

            try {
                clearAnimations();
                // Animations are cleared before dismissing; the try keeps an exception from
                // dismiss from reaching the caller.
                popupWindow.dismiss();
            } catch (Exception e) {
                AppLogger.info(StringDecoder.decodeKeyFirst((byte) -70, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -70) + e.getMessage());
            }
        }
    }

    /**
     * Checks if is showing.
     * @return true, if is showing
     */
    public boolean isShowing() {
        // Before the first show() there is no popup, so this reports false.
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }
}
