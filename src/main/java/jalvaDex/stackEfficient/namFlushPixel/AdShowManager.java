/*
 * Decides whether an ad may be shown, and schedules and reports ad display, through one lazily
 * created instance that extends staxb. The static wrappers attachActivity, delayShow, requestLoad,
 * isEligible and hasAdAvailable all forward to that shared instance. dismiss first runs the gating
 * checks in canShow and then isReady over every controller in AdMediatorBase.modules; only when
 * both pass does it post a SlotPickerTask to the UI thread. delay posts two delayed tasks that
 * share a two-second pause, and handleAdResult records the show time before it branches on the
 * outcome.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;

import ads.controller.AdController;
import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class AdShowManager extends staxb {


    private static AdShowManager instance;
    private AdShowManager(){}

    /**
     * Creates the instance on first use; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static AdShowManager getInstance() {
        if (instance == null) {
            synchronized (AdShowManager.class) {
                if (instance == null) instance = new AdShowManager();
            }
        }

        return instance;
    }

    @Override
    public void attach(Activity activity) {
        AppLogger.error(logTag3, StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}));

        // With a null activity the method logs and returns, so no ServiceStatusReporter is posted.
        if (activity == null) {
            AppLogger.info(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            return;
        }
        // The reporter receives this manager and runs on the UI thread through postToUi.
        AdMediatorBase.postToUi(new ServiceStatusReporter(this));
    }

    public static long getTimeoutMillis() {
        return intervalMillis;
    }

    @Override
    public void delay(long offset) {
        AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));

        // Both tasks get the same pause, intervalMillis (2000 ms), and the caller's offset
        // unchanged.
        long pause = getTimeoutMillis();
        scheduleTask(offset, pause);
        scheduleDelayed(offset, pause);
    }

    public boolean canShow() {
        // The checks run in a fixed order, and the first one that fails logs its own message and
        // returns false, so later checks are not evaluated.
        if (!AdMediatorBase.checkExpiry()) {
            AppLogger.trace(logTag3, StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}));
            return false;
        }

        String expected = StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{});
        if (!expected.equals(AppConfig.gettOper(StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{})))) {
            AppLogger.trace(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            return false;
        }

        if (!AdController.isIntervalElapsed()) {
            AppLogger.trace(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
            return false;
        }

        String cachedValue = ConfigHelper.getCachedValueOrDefault(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58), StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
        if (!StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}).equals(cachedValue)) {
            AppLogger.trace(logTag3, StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}));
            return false;
        }

        // Only one of the two controller flags is consulted: isAdEnabled blocks when
        // OrientationManager is enabled, and isDebugMode blocks otherwise.
        if (OrientationManager.isEnabled()) {
            if (AdController.isAdEnabled()) {
                AppLogger.trace(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
                return false;
            }
        }
        else if (AdController.isDebugMode()) {
            AppLogger.trace(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            return false;
        }

        return true;
    } // This method returns false if there is any condition under which you should not show ads

    @Override
    public void dismiss() {
        AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));

        // Eligibility is checked before availability, so the loop over modules in isReady is
        // skipped whenever gating fails.
        if (!canShow()) {
            AppLogger.error(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            return;
        }

        if (!hasAdAvailable()) {
            AppLogger.trace(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
            return;
        }

        AdMediatorBase.postToUi(new SlotPickerTask(this));


    }

    @Override
    public boolean isReady() {
        // Returns true at the first controller that qualifies. With orientation enabled,
        // qualifying means isSessionOpen; otherwise it means isReady3. Either way the controller
        // must also be visible, or resolveStatus must be UNRESTRICTED. An empty modules map gives
        // false.
        for (AdController adController : AdMediatorBase.modules.values()) {
            if (OrientationManager.isEnabled()) {
                if (adController.isSessionOpen() && (adController.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)) {
                    AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
                    return true;
                }
            } else if (adController.isReady3() && (adController.isVisible() || AdMediatorBase.resolveStatus() == AdState.UNRESTRICTED)) {
                AppLogger.error(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
                return true;
            }
        }
        AppLogger.error(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void destroyAds() {
        AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
        // Calls hideAd on every registered controller, whatever its state.
        for (AdController adController : AdMediatorBase.modules.values()) {
            adController.hideAd();
        }
    }


    public static void initialize(Activity activityObject) {
        AppLogger.error(logTag3, StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}));
        // attachActivity and delayShow are static, so calling them through the field still goes
        // through getInstance. The activity is attached first, then both tasks are scheduled with
        // a zero offset.
        instance.attachActivity(activityObject);
        instance.delayShow(0);
    }

    public static void attachActivity(Activity activityObject) {
        AdShowManager.getInstance().attach(activityObject);
    }


    @SuppressLint("NamingConventionWarning")
    public static void delayShow(long offset) {
        AdShowManager.getInstance().delay(offset);
    }

    public static void requestLoad() {
        AdShowManager.getInstance().dismiss();
    }

    public static boolean isEligible() {
        return AdShowManager.getInstance().canShow();
    }


    public static boolean isCooldownOver() { // Returns whether the configured delay since the last load has passed; falls back to 1 second.
        String expectedCooldownInSeconds;
        int delay;
        try {
            expectedCooldownInSeconds = ConfigHelper.getStringOrDefault(StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            // A value that is not a whole number ends up in the catch block, which sets the delay
            // to one second.
            delay = Integer.parseInt(expectedCooldownInSeconds);
        } catch (NumberFormatException e) {
            AppLogger.info(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}));
            delay = 1;
        }
        // Converts seconds to milliseconds. For example, a configured "5" gives 5000; if the last
        // load was 2000 ms ago, 2000 < 5000 returns false, and the log shows 5 seconds with (5000
        // - 2000) / 1000 = 3 remaining.
        delay = 1000 * delay;

        long now = System.currentTimeMillis();
        long timeSinceLastAd = now - AdController.lastLoadTime3;
        if (timeSinceLastAd < delay) {
            AppLogger.info(logTag3, String.format(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58), delay));
            AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58) + delay / 1000 + StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{})
                    + (AdController.lastLoadTime3 + delay - now) / 1000 + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
            return false;
        } else {
            return true;
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void logStart() {
        AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStop() {
        AppLogger.error(logTag3, StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{}));
    }

    /**
     * Holds the class lock for the whole readiness scan, the same lock getInstance uses while
     * creating the instance.
     */
    public static synchronized boolean hasAdAvailable() {
        return AdShowManager.getInstance().isReady();
    }

    final void handleAdResult(AdController adController, boolean result) {
        AppLogger.error(logTag3, StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}) + adController.buildKey());
        Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) -58, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
        // The show time is recorded before branching, so both success and failure update it. A
        // true result makes the controller schedule its next task, and a false one makes it post
        // an update.
        AdController.markShowTime();
        if (result) {
            AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
            adController.scheduleTask2();

        } else {
            AppLogger.error(logTag3, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -58));
            adController.postUpdate();
        }
    }

    public void scheduleDelayed(long offset, long delayMillis) {
        // The task carries the offset and the delay and runs once delayMillis has passed;
        // scheduleTask posts a ShowNextAdTask the same way.
        AdMediatorBase.postDelayed(new DelayedTask(this, offset, delayMillis), delayMillis);
    }

    public void scheduleTask(long offset, long delayMillis) {
        AdMediatorBase.postDelayed(new ShowNextAdTask(this, offset, delayMillis), delayMillis);
    }

    /**
     * The pause that getTimeoutMillis returns and delay passes to both scheduled tasks.
     */
    private static final long intervalMillis = 2 * 1000;
    private static final int countLimit = 30;
    static String logTag3 = StringDecoder.decodeSalted((byte) -58, new byte[]{}, new byte[]{});
    static int loadCount = 0;
    static int showCount = 0;

}
