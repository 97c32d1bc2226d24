/*
 * Coordinates ad display across the AdController modules in AdMediatorBase.modules, using static
 * flags and a lazily loaded cooldown shared by every instance. Time gating compares the current
 * time with AdController.failureCount plus a cooldown read once from config in seconds. Work that
 * touches ads is posted to the UI thread: checkSession posts ShowNextAdTask only after the expiry
 * and request checks pass, scheduleTimeout posts SetTimeoutTask, and dispatchActivity posts
 * ActivityDispatcher after one second. onActivityReady fills in a missing current activity,
 * records isDefault and shows ads, while hasAvailableAd resets exhausted modules before looking
 * for one that can show.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;
import valraRex.loopInstantiatedDispatch.rangeInte.pixeMod;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.namFlushPixel.AdState;
import jalvaDex.stackEfficient.namFlushPixel.AdMediatorBase;
import jalvaDex.stackEfficient.filetype.AppLogger;

import ads.controller.AdController;

public class RemoteConfig {
    static String TAG = StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{});
    /**
     * Set to true only when onActivityReady finishes its show loop without an exception; nothing
     * here resets it.
     */
    public static boolean initialized = false;
    public static boolean checked = false;
    /**
     * Starts as true and is recomputed on each onActivityReady call from a string match against
     * AppConfig.gettOper.
     */
    static Boolean isDefault = true;
    /**
     * Zero means not yet loaded, so isCooldownElapsed reads config on its next call; once non-zero
     * it keeps its value for the life of the process.
     */
    static long cooldownMillis = 0;
    private static final long MILLIS_PER_SECOND = 1000L;



    /**
     * Checks whether the configured cooldown has elapsed since the stored timestamp.
     */
    public static boolean isCooldownElapsed() {
        long now = System.currentTimeMillis();
        try {
            if (cooldownMillis == 0) { // the configured cooldown, unless a timeout was scheduled
                // The config value is in seconds, so "30" becomes 30000 ms; a config value of "0"
                // leaves this at zero, and the read then repeats on every call.
                cooldownMillis = Long.parseLong(ConfigHelper.getStringOrDefault(StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}), StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{})));
                // convert to milliseconds
                cooldownMillis *= MILLIS_PER_SECOND;
            }

        } catch (Exception ex) {
            // Any failure, including a non-numeric value, lands here; because the fallback is
            // non-zero, config is not read again later.
            cooldownMillis = MILLIS_PER_SECOND; // default 1 second
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38), ex.getMessage());
        }
        // AdController.failureCount is used as a millisecond timestamp: with failureCount 10000,
        // cooldown 30000 and now 25000, 25000 < 40000, so the method logs 15 seconds remaining and
        // returns false.
        if (now < AdController.failureCount + cooldownMillis) {
            AppLogger.info(TAG, String.format(StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}), cooldownMillis));
            AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}) + cooldownMillis / MILLIS_PER_SECOND + StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}) + (AdController.failureCount + cooldownMillis - now) / MILLIS_PER_SECOND + StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}));
            return false;
        }
        // Reached once now is at or past failureCount plus the cooldown; the log reports the whole
        // seconds elapsed since that point.
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}), StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}) + cooldownMillis / MILLIS_PER_SECOND + StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}) + (now - AdController.failureCount - cooldownMillis) / MILLIS_PER_SECOND + StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}));
        return true;
    }

    /** Posts a TimeoutSetter for the given request code to the UI thread */
    @SuppressLint("NamingConventionWarning")
    public void scheduleTimeout(final int currentRequestCode) {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}) + currentRequestCode);
        // Only posts; the task built from this instance and the request code runs later on the UI
        // thread, so the caller gets no result back.
        AdMediatorBase.postToUi(new SetTimeoutTask(this, currentRequestCode));
    }


    /** Posts a SessionChecker when both the expiry and the request checks pass */
    public void checkSession(final boolean immediate) {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));

        // The checks run in order and stop at the first failure, each logging before it returns;
        // canRequest is not called when the expiry check fails.
        if (!AdMediatorBase.checkExpiry()) {
            AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));
            return;
        }
        if (!AdMediatorBase.canRequest()) {
            AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));
            return;
        }


        // Posted rather than run directly, so the next ad is handled on the UI thread after this
        // method has returned.
        AdMediatorBase.postToUi(new ShowNextAdTask(this));

    }

    // Lifecycle methods -------------------------------------------

    /** Handles app start event */
    @SuppressLint("NamingConventionWarning")
    public void onStart() {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}));

    }


    /**
     * Returns true if any module supports the current activity and is visible or the connection
     * is CONNECTED. Modules that reached their retry limit are reset first.
     */
    public synchronized boolean hasAvailableAd() {
        // Modules are visited in the map's iteration order and the loop returns on the first
        // match, so modules after it are neither reset nor checked.
        for (AdController adController : AdMediatorBase.modules.values()) {
            // A module whose load count has reached its retry limit gets request code 0 and the
            // current activity again, and is then tested in the same pass.
            if (adController.getLoadCount() >= adController.getRetryLimit()) {
                AppLogger.info(StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}), adController.buildKey() + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));
                adController.setRequestCode(0);
                adController.onActivity(AdMediatorBase.currentActivity);
           }
            // A supported module qualifies if it is visible or, failing that, if resolveStatus
            // reports UNRESTRICTED, which lets any supported module count.
            if (adController.isAdSupported(AdMediatorBase.currentActivity) && (adController.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)) {
                return true;  // Found first available ad
            }
        }

        return false;  // No supported ad found

    }

    /**
     * Hides all currently visible ads across all formats
     */
    public void hideAllAds() {
        AppLogger.error(TAG, StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}));

        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.hideAd();
        }
    }

    /** Handles app stop/background event */
    public void onStop() {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));

    }

    /** Handles app resume/foreground event */
    @SuppressLint("NamingConventionWarning")
    public void onResume() {
        AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));

    }



    /**
     * Called when an activity is ready for ads
     */
    public void onActivityReady(Activity activity) {
        try {
            // An existing current activity is kept; only a null one is filled from
            // modePrioCom.getActivity, cast to pixeMod.
            if(AdMediatorBase.currentActivity==null){
                AdMediatorBase.currentActivity=(pixeMod) modePrioCom.getActivity();
            }

            isDefault = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38).equals(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38)));
            // The log is wrapped on its own so a failure while building it does not stop the show
            // loop below.
            try {
                AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38), StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}) + isDefault);
            }catch (Exception exception){
                AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38),exception.getMessage());
            }


            for (AdController adController : AdMediatorBase.modules.values()) {
                // resolveStatus is called again for each module that is not visible; when it
                // returns UNRESTRICTED, every module is shown, not only the visible ones.
                if (adController.isVisible() || (AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)) {
                    adController.showAd(AdMediatorBase.currentActivity);
                }
            }

            // Only reached if no showAd call threw; any exception above skips this line and is
            // logged below, leaving initialized as it was.
            initialized=true;
        }catch (Exception ignored){
            AppLogger.info(StringDecoder.decodeSalted((byte) -38, new byte[]{}, new byte[]{}),ignored.getMessage());
        }

    }



    /**
     * Dispatches the activity to all registered ad formats after a delay
     */
    public void dispatchActivity(final Activity activity) {
        AppLogger.error(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}));
        // MILLIS_PER_SECOND doubles as the delay, so the modules receive the activity one second
        // later on the UI thread.
        AdMediatorBase.postToUiDelayed(new ActivityDispatcher(this, activity), MILLIS_PER_SECOND);
    }


    /**
     * Reads a cached status value and runs checkSession when it matches
     */
    public void verifyStatus() {
        final String status = ConfigHelper.getCachedValueOrDefault(StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38));
        AppLogger.debug(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -38, new byte[]{}) + status);
        // equals is called on the decoded constant, so a null status compares unequal and returns
        // here; only a match goes on to checkSession.
        if (!StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -38).equals(status)) {
            return;
        }
        checkSession(false);


    }
}
