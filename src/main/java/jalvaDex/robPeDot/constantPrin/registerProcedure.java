/*
 * Keeps one bound Activity and uses it to show and later remove a loading overlay inside a
 * caller's FrameLayout. It also forwards Activity lifecycle events to other helpers and posts
 * small jobs, such as vibration, clipboard access, sharing, opening a URL or launching a
 * component, onto the UI thread. showOverlay uses AppConfig values to pick one of three overlays:
 * a text panel, a single image, or a spinner or frame animation. Each builder either adds its
 * views and arms an animation, or clears its views and calls the stored Callback2.onStart. Later,
 * startCountdown, throttledFade and restartFade remove the overlay through scheduleHide,
 * fadeOutView and removeSpinner, all sharing static fields such as containerLayout, currentView,
 * remainingTime and fadeOutDuration. onActivityCreated or setActivity must run first, because most
 * entry points return early while activity is null.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jalvaDex.robPeDot.constantPrin.hooks.LifecycleHooks;
import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.prefQualifierImplementation.defineDead;
import jalvaDex.robPeDot.constantPrin.resourceIds.ResourceIdsPrimary;
import jalvaDex.robPeDot.constantPrin.routineEquivalentPr.NetworkMonitor;
import jalvaDex.robPeDot.constantPrin.memlog.MemoryLogger;
import jalvaDex.stackEfficient.filetype.DisplayUtils;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class registerProcedure {
    /**
     * Tag used for most AppLogger calls in this class.
     */
    private static final String logTag = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56);
    /**
     * Written only by startCountdown; throttledFade does nothing while it is false.
     */
    private static boolean shown = false;
    public static volatile boolean running = false;
    /**
     * View of the overlay kind currently built; onPause cancels its animation and onResume starts
     * it again.
     */
    public static View currentView;
    /**
     * Set true by showSpinner and cleared once the spinner is built, so the build branch runs once
     * per showSpinner call.
     */
    protected static boolean loaderPending;
    /**
     * Armed by showOverlay and consumed by the text and image builders, so calling a builder again
     * without showOverlay takes the callback.onStart branch instead of adding views twice.
     */
    protected static boolean fadeArmed;
    protected static ImageView backgroundView = null;
    protected static ImageView imageView = null;
    protected static ImageView spinnerView = null;
    protected static ImageView logoView;
    static LinearLayout textContainer;
    static AsyncTaskListener listener;
    /**
     * 0 after a call that passed true to incrementSubt or sourceRuntimeOrd, -1 otherwise;
     * sourceRuntimeOrd reads the previous value before overwriting it.
     */
    static int stateCode = -1;
    /**
     * Cleared together with lastTimeMillis and hasScheduled by argOverrideLi.
     */
    static ArrayList<Long> pendingList;
    protected static TextView messageView = null;
    /**
     * Parent layout given to showOverlay; restartFade removes or fades views from this same
     * layout.
     */
    static FrameLayout containerLayout = null;
    /**
     * Called with onStart whenever a builder decides not to show an overlay, so the caller can
     * proceed without one.
     */
    static Callback2 callback;
    private static boolean ready = false;
    private static Activity activity = null;
    @SuppressLint("NamingConventionWarning")
    public static String pathSuffix = "";
    /**
     * Empty until initStoragePath runs; stDefiExit returns it as is.
     */
    private static String storagePath = "";
    /**
     * Base time for the interval arithmetic in sourceRuntimeOrd.
     */
    static long startMillis = 0L;
    /**
     * Period for sourceRuntimeOrd; zero or less means no boundary delay is computed.
     */
    static long intervalMillis = 0L;
    private static boolean suppressed = false;
    private static boolean enabledFlag = true;
    static Handler handler = null;
    static Runnable hideTask = null;
    static long lastTimeMillis = 0L;
    static boolean hasScheduled = false;
    private static RelativeLayout rootLayout;
    /**
     * Milliseconds, the default that readDelayConfig replaces with a config value when one parses.
     */
    private static int fadeInDuration = 3000;
    private static int holdDuration = 1500;
    /**
     * Milliseconds used by fadeOutView; throttledFade overwrites it with the shortened remaining
     * time.
     */
    private static int fadeOutDuration = 500;
    /**
     * Milliseconds; the default for readIntConfig both as the hide delay in scheduleHide and as
     * the budget throttledFade shortens.
     */
    private static int remainingTime = 500;
    /**
     * Set true by showSpinner; while true, startCountdown schedules the hide regardless of
     * animateEnabled.
     */
    private static boolean pendingFlag = false;
    /**
     * Time of the latest throttledFade call.
     */
    private static long lastTouchTime;
    /**
     * Set by startCountdown when it does not schedule a hide; throttledFade measures elapsed time
     * from it.
     */
    private static long shownAtMillis;
    private static TaskExecutor dispatcher;
    /**
     * Milliseconds passed to VibrateRunnable for a nonzero interval in equivalenceAppSearch.
     */
    private static final int longDelay = 200;
    /**
     * Milliseconds passed to VibrateRunnable when equivalenceAppSearch gets interval 0.
     */
    private static final int shortDelay = 15;
    /**
     * Gates the fades in restartFade and makes startCountdown schedule a hide.
     */
    static boolean animateEnabled;
    static boolean pendingRestart;

    public static boolean isShowing() {
        return shown;
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns false for a null or not shown view; otherwise it intersects the view's global
     * visible rect with a screen-sized rect at the origin. For example, a view at
     * (100,100)-(300,300) on a 1080x1920 screen overlaps and gives true, while one lying wholly at
     * x of 1080 or more gives false.
     */
    public static boolean isViewOnScreen(Context context, View view) {
        if (view == null) {
            AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
            return false;
        }
        if (!view.isShown()) {
            AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
            return false;
        }

        Rect rect = new Rect();

        view.getGlobalVisibleRect(rect);

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity act = (Activity) context;
        Rect windowRect = new Rect(0, 0, DisplayUtils.getScreenWidth(act), DisplayUtils.getScreenHeight(act));

        // Rect.intersect returns whether the rects overlap, and it also shrinks rect to the
        // overlap.
        return rect.intersect(windowRect);
    }

    /**
     * Stores the callback and parent, arms the fade, then chooses an overlay. The text and image
     * branches create the views their builders fill in, because those builders do not create them.
     */
    public static void showOverlay(FrameLayout parentLayout, Callback2 callback2) {
        if (activity == null)
            return;
        callback = callback2;
        fadeArmed = true;
        containerLayout = parentLayout;
        // Logs two AppConfig values that steer the choice below.
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56) + AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{})) + StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)));
        String loadingType = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
        // A loadingType matching this fixed value, ignoring case, skips both checks and goes to
        // the spinner, which handles it as frame mode.
        if (!StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equalsIgnoreCase(loadingType)) {
            // The text overlay is tried first; the image check only runs if this one fails.
            if (isEnabled() && StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)))) {
                messageView = new TextView(activity);
                backgroundView = new ImageView(activity);
                textContainer = new LinearLayout(activity);
                currentView = messageView;
                showTextOverlay(containerLayout);
                return;
            }
            if (isEnabled() && StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{})))) {
                imageView = new ImageView(activity);
                backgroundView = new ImageView(activity);
                showImageOverlay(containerLayout);
                // Set after the build, so if showImageOverlay nulls imageView in its else branch,
                // currentView ends up null too.
                currentView = imageView;
                return;
            }
        }
        // Fallback when the overlay is disabled or no config value matches.
        showSpinner(containerLayout);
    }

    @SuppressLint("StringFormatInvalid")
    public static void showTextOverlay(FrameLayout parentLayout) {
        if (activity == null)
            return;
        try {
            AppLogger.debug(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
            if (fadeArmed) {
                fadeArmed = false;
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));

                // The LayoutAnimationListener receives the parent so it can act on the layout when
                // the fade changes state.
                Animation fadeAnimation = new AlphaAnimation(1.0f, 0.5f);
                fadeAnimation.setDuration(readDelayConfig(fadeInDuration));
                fadeAnimation.setFillAfter(true);

                fadeAnimation.setAnimationListener(new LayoutAnimationListener(parentLayout));

                String bgColor = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));

                if (!bgColor.isEmpty()) {
                    // Color.parseColor throws IllegalArgumentException on an unknown format, which
                    // the outer catch swallows before any view is added.
                    Integer color = Color.parseColor(bgColor);
                    backgroundView.setBackgroundColor(color);
                } else backgroundView.setBackgroundColor(ContextCompat.getColor(activity,
                        ResourceIdsPrimary.ID_PRIMARY));

                String textColour = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56), activity);
                String textBackground = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), activity);
                String textColour2 = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), activity);
                // The prefix is added only when a value exists, so an empty value stays empty in
                // the formatted text.
                if (!TextUtils.isEmpty(textColour2))
                    textColour2 = StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + textColour2;
                String imageFilePath = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                // The logo is built only when an image path is configured; otherwise logoView
                // stays as it was.
                if (!StringUtils.isBlank(imageFilePath)) {
                    logoView = new ImageView(activity);
                    logoView.setScaleType(ScaleType.CENTER_INSIDE);
                    ImageUtils.loadImage(imageFilePath, logoView);
                }
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                messageView.setTextColor(Color.WHITE);
                messageView.setGravity(Gravity.CENTER);
                messageView.setAnimation(fadeAnimation);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);

                // Orientation picks one of two configured format strings, each filled with the
                // same three values, and the logo height: 60 dp in landscape, 80 dp in portrait.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String fullText = String.format(AppConfig.gettOper(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{})), textColour, textBackground, textColour2);
                    messageView.setText(fullText);
                    if (logoView != null)
                        params.height = DisplayUtils.dpToPx(activity, 60);
                } else {
                    String fullText = String.format(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)), textColour, textBackground, textColour2);
                    messageView.setText(fullText);
                    if (logoView != null)
                        params.height = DisplayUtils.dpToPx(activity, 80);
                }

                // The logo goes in before the message, so it sits above it in the vertical layout.
                if (logoView != null)
                    textContainer.addView(logoView, params);
                textContainer.addView(messageView);

                // The background is added first so the full-size text container draws on top of
                // it.
                parentLayout.addView(backgroundView);
                parentLayout.addView(textContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                // Reached when fadeArmed was already consumed; the views are dropped and onStart
                // runs, and a null callback throws NullPointerException, which is caught.
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                backgroundView = null;
                messageView = null;
                callback.onStart();
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    public static void setSuppressed(boolean z) {
        suppressed = z;
    }

    public static void setListener(AsyncTaskListener asyncTaskListener) {

        listener = asyncTaskListener;

    }

    public static boolean isReady() {
        return ready;
    }

    public static void setRootLayout(RelativeLayout relativeLayout) {
        rootLayout = relativeLayout;
    }

    /**
     * A TextView fades from 0.5 to 0.1, the level the text fade-in leaves, while other views fade
     * from 0.3 to 0, the level the image fade-in leaves. Both fades last fadeOutDuration ms and
     * use ViewRemovalListener. A null layout or view returns after logging.
     */
    public static void fadeOutView(FrameLayout frameLayout, final View view) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
        if (frameLayout == null || view == null)
            return;
        try {
            AppLogger.debug(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
            Animation fadeAnimation;
            if (view instanceof TextView) {
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                fadeAnimation = new AlphaAnimation(0.5f, 0.1f);
                fadeAnimation.setFillAfter(true);
                fadeAnimation.setDuration(fadeOutDuration);
                fadeAnimation.setAnimationListener(new ViewRemovalListener(view));
            } else {
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                fadeAnimation = new AlphaAnimation(0.3f, 0.0f);
                fadeAnimation.setDuration(fadeOutDuration);
                fadeAnimation.setFillAfter(true);
                fadeAnimation.setAnimationListener(new ViewRemovalListener(view));
            }
            view.startAnimation(fadeAnimation);
            // Invalidating the parent asks it to redraw so the fade begins on the next frame.
            frameLayout.invalidate();
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Fades the overlay out with whatever is left of its display budget. With no config value,
     * remainingTime 500 and shownAtMillis 200 ms ago, remainingTime becomes 300 and the fade lasts
     * 300 ms. If the budget is already used up, remainingTime keeps its value, and if the clock is
     * not past shownAtMillis it becomes 0.
     */
    static void throttledFade(FrameLayout frameLayout, View view) {
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
        long now = System.currentTimeMillis();
        lastTouchTime = now;
        if (shown) {
            if (now > shownAtMillis) {
                long elapsed = now - shownAtMillis;
                // readIntConfig returns a configured value over remainingTime whenever one parses,
                // so the budget may come from config rather than this field.
                if (elapsed < readIntConfig(remainingTime)) {
                    // Overwrites the field, so a later call starts from the shortened value when
                    // no config value is set.
                    remainingTime = (int) (readIntConfig(remainingTime) - elapsed);
                }
            } else {
                remainingTime = 0;
            }
            fadeOutDuration = remainingTime;
            fadeOutView(frameLayout, view);
        }
    }

    /**
     * Cancels the spinner animation before removing the view so an infinite repeat does not keep
     * running. It also removes the background and clears both fields, so a second call returns at
     * the null check.
     */
    public static void removeSpinner(FrameLayout frameLayout) {
        try {
            if (frameLayout == null || spinnerView == null)
                return;
            AppLogger.debug(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
            if (spinnerView.getAnimation() != null)
                spinnerView.getAnimation().cancel();
            frameLayout.removeView(spinnerView);
            if (backgroundView != null)
                frameLayout.removeView(backgroundView);
            frameLayout.invalidate();
            backgroundView = spinnerView = null;
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public static AsyncTaskListener getListener() {

        return listener;

    }

    /**
     * Returns true only when startActivity did not throw. For example, a URL no app can handle
     * raises ActivityNotFoundException, which is logged and gives false.
     */
    public static boolean openUrl(String url) {
        Activity activity = getActivity();
        if (activity == null)
            return false;
        boolean bOpenSuccess = false;
        try {
            Intent intent = new Intent(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            activity.startActivity(intent);
            bOpenSuccess = true;
        } catch (Exception e) {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + e.getMessage());
        }
        return bOpenSuccess;
    }

    @SuppressLint("NamingConventionWarning")
    public static void argOverrideLi() {
        pendingList = null;
        lastTimeMillis = 0;
        hasScheduled = false;
        spImAssert();
    }

    @SuppressLint("NamingConventionWarning")
    public static void busiPair(int milliseconds, int nanoseconds) {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new LapRecorder(milliseconds, nanoseconds));
    }

    /**
     * Returns the configured integer when it is non-empty and parses, otherwise defaultValue. For
     * example, "abc" throws NumberFormatException, which is logged, and the default comes back.
     */
    public static int readDelayConfig(int defaultValue) {
        String value = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
        try {
            if (!TextUtils.isEmpty(value))
                defaultValue = Integer.valueOf(value);
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56) + defaultValue);
        return defaultValue;
    }

    @SuppressLint("NamingConventionWarning")
    public static void equivalenceAppSearch(int interval) {
        Activity activity = getActivity();
        if (activity == null)
            return;
        final long duration = (interval == 0) ? shortDelay : longDelay;
        activity.runOnUiThread(new VibrateRunnable(activity, duration));
    }

    /**
     * Callers must have checked activity, because getMainLooper is called on it directly. Each
     * call makes a new Handler and posts another InitTask, so repeated calls queue several tasks.
     */
    private static void scheduleHide() {
        Handler delayedHandler = new Handler(activity.getMainLooper());
        delayedHandler.postDelayed(new InitTask(), readIntConfig(remainingTime));
    }

    /**
     * Passes the result straight to defineDead without filtering.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        defineDead.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the Activity first, because the helpers called afterwards and later entry points read
     * it. computeSignatureHash is called here only for its logging; its result is discarded. The
     * diskArFie(true) call is paired with diskArFie(false) in onDestroy.
     */
    public static void onActivityCreated(Activity act, Bundle savedInstanceState) {
        AppLogger.debug(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
        activity = act;
        // Starts with File.separator so it can be appended directly to a directory path.
        pathSuffix = File.separator + AppConfig.iconBest();
        AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + act);
        AppLogger.gameBi(act, AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)));
        LifecycleHooks.onCreate(act, savedInstanceState);
        OrientationManager.setup(act, savedInstanceState);
        computeSignatureHash(act);
        AppConfig.diskArFie(true);
        NetworkMonitor.onActivityCreated(act, savedInstanceState);
        MemoryLogger.onActivityCreated(act, savedInstanceState);
    }

    /**
     * Uses level 0 and, like every postLog overload, is dropped when no dispatcher is set.
     */
    public static void postLog(String msg) {
        final int defaultDelay = 0;
        postLog(msg, defaultDelay);
    }

    /**
     * The true result means the task was posted, not that ImageSaveTask finished.
     */
    public static boolean idIteration(String filename) {
        Activity activity = getActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ImageSaveTask(activity, filename));
        return true;
    }

    @SuppressLint("NamingConventionWarning")
    public static void incrementSubt(boolean z) {
        stateCode = z ? 0 : -1;
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new VibrationTask(activity, z));
    }

    /**
     * Builds a send intent with the media array, text and subject, wrapped in a chooser; it has no
     * try block, so errors from startActivity reach the caller.
     */
    public static void insLifetime(String[] mediaUri, String text, String sub) {
        Activity activity = getActivity();
        if (activity == null)
            return;
        Intent shareIntent = new Intent(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
        shareIntent.setType(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56), mediaUri);
        shareIntent.putExtra(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), text);
        shareIntent.putExtra(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), sub);
        activity.startActivity(Intent.createChooser(shareIntent, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{})));
    }

    @SuppressLint("NamingConventionWarning")
    public static String invariantsCustomSpecification(String pathName) {
        String fileNames = "";
        if (TextUtils.isEmpty(pathName))
            return fileNames;
        try {
            String checkPath = pathName.trim().substring(pathName.length() - 1, pathName.length());

            // One trailing fixed character is removed before the path is used.
            if (StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}).equals(checkPath))
                pathName = pathName.substring(0, pathName.length() - 1);

            // A marker in the path selects the AssetManager; replaceAll treats the removed value
            // as a regular expression.
            if (pathName.contains(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56))) {
                AssetManager am = getActivity().getResources().getAssets();
                pathName = pathName.replaceAll(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), "");
                if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(pathName)) {
                    // This value lists the asset root, and the name list is ""; any other name
                    // lists that asset subfolder.
                    String[] files = am.list("");
                    // The separator goes only between entries: for ["a","b","c"] the result is
                    // "a", separator, "b", separator, "c".
                    for (int i = 0; i < files.length; i++) {
                        fileNames += files[i];
                        if (i != files.length - 1)
                            fileNames += StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{});
                    }
                } else {
                    String[] files = am.list(pathName);
                    for (int i = 0; i < files.length; i++) {
                        fileNames += files[i];
                        if (i != files.length - 1)
                            fileNames += StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{});
                    }
                }
            } else {
                // For a path that exists but is not a directory, list() returns null, and the
                // loop's NullPointerException is caught, leaving the result empty.
                final File path = new File(pathName);
                if (path.exists()) {
                    final String[] files = path.list();

                    for (int i = 0; i < files.length; i++) {
                        fileNames += files[i];
                        if (i != files.length - 1)
                            fileNames += StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{});
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        return fileNames;
    }

    /**
     * Hashes each signing certificate of this package and Base64-encodes the digest with flags 0
     * (DEFAULT), which ends the text with a newline. With several signers only the last hash is
     * returned; null comes back when the lookup or the digest fails.
     */
    public static String computeSignatureHash(Activity activity) {
        String signatureHash = null;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56), activity.getApplicationContext().getPackageName());
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
                messageDigest.update(signature.toByteArray());
                signatureHash = new String(Base64.encode(messageDigest.digest(), 0));
                AppLogger.error(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), signatureHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56), e.toString());
        } catch (NoSuchAlgorithmException e) {
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}), e.toString());
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56), e.toString());
        }
        return signatureHash;
    }

    /**
     * These natives run in a native library; calling one before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void argumentBuildMulti(String str, String str2, boolean z, String str3);

    static native void arrayGuard(String str, String str2, int i);

    @SuppressLint("NamingConventionWarning")
    static native void assignmentOverReco(String str);

    public static native String definitionMemoryStr(String str);

    public static native byte[] hePreprocessor(String str);

    static native void directorySolExit(String str, int i);

    static native void groupCheckTemplate(String str, String str2);

    public static void placeholder() {
    }

    /**
     * Without a dispatcher the runnable is dropped silently, so every postLog overload does
     * nothing until setDispatcher has run.
     */
    public static void postOnDispatcher(Runnable r) {
        if (dispatcher != null)
            dispatcher.execute(r);
    }

    public static void setReady(boolean b) {
        ready = b;
    }

    /**
     * Repeats the text and image checks from showOverlay. It fades only when animateEnabled, and
     * it removes the spinner when neither kind is configured and enabled.
     */
    static void restartFade() {
        if (isEnabled() && StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)))) {
            if (animateEnabled) {
                AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                fadeOutView(containerLayout, messageView);
            }
        } else if (isEnabled() && StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{})))) {
            if (animateEnabled) {
                AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
                fadeOutView(containerLayout, imageView);
            }
        } else {
            removeSpinner(containerLayout);
        }
    }

    public static void setEnabledFlag(boolean covidservice_enabled) {
        enabledFlag = covidservice_enabled;
    }

    /**
     * The true result means ClipboardReader was posted to the UI thread, not that it read
     * anything.
     */
    public static boolean levelDereferenceBusi() {
        Activity activity = getActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ClipboardReader(activity));
        return true;
    }

    /**
     * Posts ActionRunnable for any command, but returns true only when cmd equals one of a fixed
     * set of values. The result reports whether the command is recognised, not whether it ran.
     */
    public static boolean libraryPaInfrastructure(String cmd) {
        Activity activity = getActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ActionRunnable(cmd));
        return StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(cmd) || StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}).equals(cmd) || StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(cmd) || StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(cmd) || StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(cmd)
                || StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equals(cmd);
    }

    /**
     * Cancels the overlay animation only when both config values match the fixed value, the same
     * condition onResume uses to start it again.
     */
    public static void onPause(Activity act) {

        OrientationManager.stop(act);
        LifecycleHooks.onPause(act);
        if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}))) && StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)))) {
            if (currentView != null && currentView.getAnimation() != null)
                currentView.getAnimation().cancel();
        }
    }

    /**
     * Posts ClipboardCopyTask with the path; true means posted.
     */
    public static boolean mouseBr(String pathName) {
        Activity activity = getActivity();
        if (activity == null)
            return false;
        activity.runOnUiThread(new ClipboardCopyTask(activity, pathName));
        return true;
    }

    public static void setActivity(Activity activity) {

        registerProcedure.activity = activity;

    }

    /**
     * Logs when no Activity is bound but still returns null, so each caller checks for it.
     */
    public static Activity getActivity() {
        if (activity == null) {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
        }
        return activity;
    }

    public static void setDispatcher(TaskExecutor dispatcher) {
        registerProcedure.dispatcher = dispatcher;
    }

    /**
     * Records the display time and whether the overlay counts as shown. After a spinner, or with
     * animateEnabled, the hide is scheduled through scheduleHide. Otherwise the current time is
     * stored so throttledFade can shorten the budget later.
     */
    public static void startCountdown(boolean z, int i) {
        if (activity == null) {
            AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
            return;
        }
        remainingTime = i;
        shown = z;
        AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + pendingFlag);
        if (pendingFlag) {
            scheduleHide();
        } else if (animateEnabled) {
            scheduleHide();
        } else {
            shownAtMillis = System.currentTimeMillis();
            AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56) + animateEnabled);
        }
    }

    /**
     * Sets the fade-in default and holdDuration; fadeOutDuration is left unchanged.
     */
    public static void setDurations(int delay, int duration) {
        fadeInDuration = delay;
        holdDuration = duration;
    }

    @SuppressLint("NamingConventionWarning")
    public static void sourceRuntimeOrd(boolean cmd) {
        long delay = 0;
        long nextDelay = 0;
        long now = System.currentTimeMillis();
        long timeElapsed = now - startMillis;
        // Time left until the next interval boundary
        if (intervalMillis > 0)
            nextDelay = startMillis + ((timeElapsed / intervalMillis) + 1) * intervalMillis - System.currentTimeMillis();
        if (stateCode != -1 || timeElapsed <= intervalMillis) {
            delay = nextDelay;
        }
        final long cmdDelay = delay;
        // Updated after the delay is chosen, so the previous call's state is what decides above.
        stateCode = cmd ? 0 : -1;
        final Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new SchedulerTask(activity, cmd, cmdDelay));
    }

    @SuppressLint("NamingConventionWarning")
    public static void spImAssert() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new CancelVibrateRunnable(activity));
    }

    public static String stDefiExit() {
        return storagePath;
    }

    /**
     * Scans installed packages for an exact name match and returns false on no match or a null
     * list. On Android 11 and later, package visibility rules can hide packages from this list.
     */
    public static boolean isPackageInstalled(Context context, String app_name) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packagename = packages.get(i).packageName;
                if (packagename.equals(app_name)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public static boolean isEnabled() {
        return enabledFlag;
    }

    /**
     * Starts OrientationManager and LifecycleHooks, then restarts the overlay animation under the
     * same condition onPause uses to cancel it.
     */
    public static void onResume(Activity act) {
        OrientationManager.start(act);
        LifecycleHooks.onResume(act);
        if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}))) && StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56)))) {
            if (currentView != null && currentView.getAnimation() != null)
                currentView.getAnimation().start();
        }
    }

    /**
     * Same parse-or-default rule as readDelayConfig: a configured value that is non-empty and
     * parses wins, otherwise defaultValue is returned.
     */
    public static int readIntConfig(int defaultValue) {
        String value = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
        try {
            if (!TextUtils.isEmpty(value))
                defaultValue = Integer.valueOf(value);
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56) + defaultValue);

        return defaultValue;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Stops MemoryLogger and reverses the diskArFie(true) made in onActivityCreated.
     */
    public static void onDestroy(Activity act) {
        MemoryLogger.stop();
        AppConfig.diskArFie(false);
    }

    /**
     * Builds the overlay only when ImageUtils yields a nonzero drawable id and showOverlay armed
     * the fade. The image fades from full to 0.3 opacity, the level fadeOutView's non-text fade
     * starts from. It needs imageView and backgroundView already created by showOverlay.
     */
    public static void showImageOverlay(FrameLayout parentLayout) {
        if (activity == null)
            return;
        try {
            AppLogger.debug(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();
            int resourceId = ImageUtils.getDefaultValue(activity);
            if (resourceId != 0 && fadeArmed) {
                fadeArmed = false;
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + resourceId);
                Animation fadeAnimation = new AlphaAnimation(1.0f, 0.3f);
                fadeAnimation.setDuration(readDelayConfig(fadeInDuration));
                fadeAnimation.setFillAfter(true);
                fadeAnimation.setAnimationListener(new FadeAnimationListener(parentLayout));
                String backgroundColor = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                // A malformed colour makes parseColor throw, which is caught below before either
                // view is added.
                if (!backgroundColor.isEmpty()) {
                    Integer color = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(color);
                } else backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIdsPrimary.ID_PRIMARY));
                Drawable img = ContextCompat.getDrawable(activity, resourceId);
                if (img != null) {
                    imageView.setImageDrawable(img);
                }
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ScaleType.CENTER);
                imageView.setAnimation(fadeAnimation);

                // The background is added before the image so the image draws on top.
                parentLayout.addView(backgroundView);
                parentLayout.addView(imageView);
            } else {
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                // Both views are dropped so restartFade and currentView do not refer to views that
                // were never added.
                backgroundView = imageView = null;
                callback.onStart();
            }
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
            AppLogger.info(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Frame mode applies when loadingType matches a fixed value, ignoring case, and the drawable
     * id comes from the first configured name; otherwise ImageUtils supplies it. An id of 0 adds
     * nothing and calls onStart. Setting pendingFlag makes startCountdown schedule the hide later.
     */
    public static void showSpinner(FrameLayout parentLayout) {
        if (activity == null)
            return;
        spinnerView = new ImageView(activity);
        loaderPending = pendingFlag = true;

        try {
            currentView = spinnerView;
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();
            backgroundView = new ImageView(activity);
            int resourceId = 0;
            String loadingType = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
            if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equalsIgnoreCase(loadingType)) {
                AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}));
                String resName = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
                AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + resName);
                if (resName != null && !"".equals(resName)) {
                    // Only the first token resolves the placeholder drawable; the full list is
                    // read again below for the frames.
                    String[] resNameSplit = resName.split(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                    if (resNameSplit.length > 0)
                        resourceId = resources.getIdentifier(resNameSplit[0], StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}), activity.getPackageName());
                }
            } else {
                AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                resourceId = ImageUtils.getFallbackValue();
            }
            AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + resourceId + StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + loaderPending);
            if (resourceId != 0 && loaderPending) {
                loaderPending = false;
                AppLogger.debug(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + resourceId);
                Animation spinnerAnimation;
                if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equalsIgnoreCase(loadingType))
                    spinnerAnimation = new RotateAnimation(0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                else
                    spinnerAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                final Drawable spinnerBackground = ContextCompat.getDrawable(activity, resourceId);
                if (spinnerBackground != null)
                    spinnerView.setImageDrawable(spinnerBackground);

                backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIdsPrimary.ID_PRIMARY));


                spinnerAnimation.setInterpolator(new LinearInterpolator());
                // Set the duration of one rotation.
                spinnerAnimation.setDuration(1000);
                // Continually rotate the view.
                spinnerAnimation.setRepeatCount(Animation.INFINITE);
                // Set animation listener.
                spinnerAnimation.setAnimationListener(new AnimationStateListener());
                spinnerView.setAdjustViewBounds(true);
                spinnerView.setAnimation(spinnerAnimation);


                // Spinner mode puts a background behind the view and centres it; frame mode adds
                // no background and stretches the frames to the view.
                if (!StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56).equalsIgnoreCase(loadingType)) {
                    parentLayout.addView(backgroundView);
                    spinnerView.setScaleType(ScaleType.CENTER);
                } else {
                    spinnerView.setScaleType(ScaleType.FIT_XY);
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    String duration = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
                    // Each frame lasts this many ms; a missing or unparseable value leaves it at
                    // 0.
                    int durationLong = 0;
                    if (duration != null && !"".equals(duration)) {
                        try {
                            durationLong = Integer.parseInt(duration);
                        } catch (Exception e) {
                            AppLogger.info(logTag, e.getMessage());
                        }
                    }
                    List<Integer> resourceIds = new ArrayList<Integer>();
                    String idList = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
                    if (idList != null && !"".equals(idList)) {
                        String[] idListSplit = idList.split(StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                        for (String string : idListSplit) {
                            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then
                            // throws Resources.NotFoundException. The outer catch swallows it, so
                            // the spinner is never added.
                            Integer currentIndex = resources.getIdentifier(string, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}), activity
                                    .getPackageName());
                            resourceIds.add(currentIndex);
                        }
                    }
                    for (int j = 0; j < resourceIds.size(); j++) {
                        Drawable drawable = activity.getResources().getDrawable(resourceIds.get(j), null);
                        // Before layout the view's size is still 0, which is why the animation
                        // waits for AnimationStarter on the first global layout.
                        drawable.setBounds(0, 0, spinnerView.getWidth(), spinnerView.getHeight());
                        animationDrawable.addFrame(drawable, (int) durationLong);
                    }

                    AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}) + resourceIds.size());
                    spinnerView.setImageDrawable(animationDrawable);
                    spinnerView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationStarter(animationDrawable));
                }
                // Added last so the spinner draws over the background added earlier.
                parentLayout.addView(spinnerView);
            } else {
                AppLogger.debug(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56));
                spinnerView = null;
                callback.onStart();
            }
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Sets storagePath to the internal files dir first, then tries a per-package subfolder. On API
     * 29 and below, the shared storage root is used with permission and the internal files dir
     * without it; newer versions use the app's external files dir. If mkdirs fails, the internal
     * path stays and createFileIfMissing is skipped.
     */
    public static void initStoragePath(Activity activity) {
        storagePath = activity.getFilesDir().getAbsolutePath();
        AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + storagePath);
        AppLogger.error(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -56) + storagePath);
        String externalStoragePath;
        ApplicationInfo appInfo = activity.getApplicationInfo();
        if (Build.VERSION.SDK_INT <= 29) {
            if (AppLogger.hasStoragePermission()) {
                AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                externalStoragePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + appInfo.packageName;
                AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + externalStoragePath);
            } else {
                AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}));
                externalStoragePath = activity.getFilesDir().getPath() + StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + appInfo.packageName;
                AppLogger.error(logTag, StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + externalStoragePath);
            }
        } else externalStoragePath = activity.getExternalFilesDir(null).getAbsolutePath() + StringDecoder.decodeSalted((byte) -56, new byte[]{}, new byte[]{}) + appInfo.packageName;

        File myStorageDir = new File(externalStoragePath);
        if (!myStorageDir.exists()) {
            if (!myStorageDir.mkdirs()) {
                return;
            }
        }
        storagePath = externalStoragePath;
        defineDead.createFileIfMissing(activity, externalStoragePath);
    }

    /**
     * Posts ComponentLauncher with both values; nothing happens when no Activity is bound.
     */
    public static void launchComponent(String componentAction, String componentName) {
        final Activity currentActivity = getActivity();
        if (currentActivity == null)
            return;
        currentActivity.runOnUiThread(new ComponentLauncher(componentAction, componentName));
    }

    /**
     * Wraps the message and level in DirectoryExitRunnable for the dispatcher.
     */
    public static void postLog(String msg, int logLevel) {
        postOnDispatcher(new DirectoryExitRunnable(msg, logLevel));
    }

    /**
     * Hands the path and filename to GroupCheckRunnable on the dispatcher.
     */
    public static void postLog(String path, final String filename) {
        postOnDispatcher(new GroupCheckRunnable(path, filename));
    }

    /**
     * Hands the path, text and size to ProcedureTask on the dispatcher.
     */
    public static void postLog(String path, final String text, final int size) {
        postOnDispatcher(new ProcedureTask(path, text, size));
    }
}
