/*
 * Holds static state that decides whether the current activity runs in portrait or locked
 * landscape, and drives the accelerometer path from OrientationListener to OrientationHandler.
 * setup must run first: it restores any saved override, records the screen size, applies the
 * initial orientation, and creates the sensor manager, accelerometer and listener that start and
 * stop use. The landscape lock comes from the override fields when overrideActive is set,
 * otherwise from the manifest screenOrientation. lastRotation, saved when leaving landscape, picks
 * between landscape and reverse landscape when the lock is applied again.
 */
package jalvaDex.robPeDot.constantPrin.inSuScroll;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Locale;

public class OrientationManager{

    static final String LOG_TAG = "overheadRecordsetReturn";

    @SuppressLint("NamingConventionWarning")
    public static boolean initialized;
    private static boolean started;
    private static boolean enabled;

    /**
     * Set by OrientationApplier, by setup from a bundle, or by restoreState; while overrideActive
     * is true, overrideValue decides the lock.
     */
    static boolean overrideActive;
    static boolean overrideValue;


    /**
     * Filled from display metrics in setup and replaced by setScreenSize.
     */
    private static int screenWidth;
    private static int screenHeight;

    private static boolean lockEnabled;

    private static SensorManager sensorManager;
    private static Sensor rotationSensor;
    /**
     * Created in setup and null before it, which OrientationApplier checks.
     */
    static
    OrientationListener orientationListener;

    /**
     * Display rotation saved when leaving a landscape orientation; read by applyOrientation when
     * locking.
     */
    static int lastRotation;

    public static void setLockEnabled(boolean value) {
        lockEnabled = value;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setStarted(boolean val) {
        started = val;
    }

    public static boolean isRtl() {
        boolean isRtlLanguage = false;
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());

        if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
            isRtlLanguage = true;
        }
        return isRtlLanguage;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * When enabled, only records the requested lock and marks the manager started, without
     * touching the screen; otherwise posts an OrientationApplier to the UI thread to apply it now.
     * Nothing is posted when there is no current activity.
     */
    @SuppressLint("NamingConventionWarning")
    public static void requestOrientation(boolean reverseLandscape){
        AppLogger.error(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}));
        if(enabled){
            lockEnabled = reverseLandscape;
            started = true;

            AppLogger.trace(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}));

        }else {
            started = false;

            initialized = true;
            AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + reverseLandscape);
            final Activity activity = registerProcedure.getActivity();
            if(activity == null)
                return;

            activity.runOnUiThread(new OrientationApplier(reverseLandscape, activity));
        }
    }

    /**
     * Bundle keys restore the override pair, so a recreated activity keeps a forced orientation.
     * The sensor objects are created here but not registered; start does that.
     */
    public static void setup(Activity activity, Bundle bundle) {
        if (bundle != null) {
            overrideActive = bundle.getBoolean(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24));
            overrideValue = bundle.getBoolean(StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}));

            AppLogger.error(LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + overrideActive);
            AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + overrideValue);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // The initial reversed flag equals the lock state, so OrientationHandler requests
        // orientations only while landscape is locked.
        boolean reverseLandscape = isOrientationLocked();
        applyOrientation(reverseLandscape);
        OrientationHandler orientationHandler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(StringDecoder.decodeSalted((byte)-24,new byte[]{}, new byte[]{}));
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new OrientationListener(orientationHandler);
        orientationListener.setReversed(reverseLandscape);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Saves the rotation when the activity requests a landscape variant, then unregisters the
     * listener; needs sensorManager from setup.
     */
    public static void stop(Activity activity) {
        AppLogger.error(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}));
        if (isRotatable(activity.getRequestedOrientation())) {
            lastRotation = ((WindowManager) activity.getSystemService(StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}))).getDefaultDisplay().getRotation();

            AppLogger.error(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + lastRotation);
        }

        sensorManager.unregisterListener(orientationListener);
    }

    /**
     * Sets the override pair directly, with the same effect on isOrientationLocked as
     * OrientationApplier but without applying an orientation.
     */
    public static void restoreState(boolean orientationOverrideActive, boolean orientationOverrideValue) {
        overrideActive = orientationOverrideActive;
        overrideValue = orientationOverrideValue;

        AppLogger.info(LOG_TAG, StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + overrideActive);
        AppLogger.info(LOG_TAG, StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + overrideValue);
    }

    // True for the landscape variants of an activity orientation
    public static boolean isRotatable(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            default:
                return false;
        }
    }

    public static void setEnabled(boolean orientationSensorEnabled) {
        enabled = orientationSensorEnabled;
    }

    public static boolean getLockEnabled() {
        return lockEnabled;
    }

    /**
     * Registers the listener at the UI delay rate; setup must have created sensorManager,
     * rotationSensor and orientationListener.
     */
    public static void start(Activity activity) {
        sensorManager.registerListener(orientationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * When locked, ROTATION_0 or ROTATION_90 in lastRotation maps to landscape and any other value
     * to reverse landscape; lastRotation starts at 0, so a first lock picks landscape. Unlocked
     * always requests portrait.
     */
    public static void applyOrientation(boolean orientationLocked) {
        Activity activity = registerProcedure.getActivity();
        AppLogger.error(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + lastRotation);
        AppLogger.error(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + orientationLocked);
        final int targetOrientation;
        if (orientationLocked) {
            if (lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90) {
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        activity.setRequestedOrientation(targetOrientation);
        AppLogger.error(LOG_TAG,StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + orientationLocked);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns false without an activity, the override value when one is active, and otherwise
     * whether the manifest screenOrientation is a landscape variant; a failed lookup is logged and
     * counts as unlocked.
     */
    public static boolean isOrientationLocked() {
        Activity activity = registerProcedure.getActivity();
        if(activity == null)
            return false;

        if (overrideActive) {
            return overrideValue;
        }

        boolean isLocked = false;
        try {
            isLocked = isRotatable(activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.info(LOG_TAG,StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + e.getMessage());
        }

        return isLocked;
    }

    public static void setScreenSize(int width, int height) {
        boolean orientationLocked = isOrientationLocked();
        // Example: locked with 1080x1920 swaps to 1920x1080; unlocked with 1920x1080 swaps to
        // 1080x1920.
        if (orientationLocked != (width >= height)) { // Match the configured orientation
            int temp = width; // swap width and height
            width = height;
            height = temp;
        }

        int targetOrientation = registerProcedure.getActivity().getRequestedOrientation();
        boolean rotatable = isRotatable(targetOrientation);

        AppLogger.error(LOG_TAG,StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + rotatable);
        screenWidth = width;
        screenHeight = height;
        AppLogger.error(LOG_TAG,StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}) + screenWidth + StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + screenHeight);

        // Unless the sides are equal, isLandscape now equals orientationLocked, so
        // applyOrientation runs only when the lock disagrees with whether the activity requests a
        // landscape variant.
        boolean isLandscape = (width >= height);

        if (isLandscape != rotatable) {
            applyOrientation(orientationLocked);
        }
    }
}
