/*
 * Static entry points that mostly hand work to AdMediatorBase's posting helpers, plus two methods
 * that store an amount marker and a count through modePrioCom and report amounts through
 * registerProcedure.postLog. natiHy posts a CurrentActivityLoader, placementHard posts a
 * DestroyTask after TIMEOUT_MS, and encRecoFractal posts a HashPreloadRunnable. radioReference
 * always returns false.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import crypto.StringDecoder;

import android.annotation.SuppressLint;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class destructorScheMiddleware extends ClassNameHolder {

    private static boolean enabled;
    /**
     * Delay in milliseconds that placementHard uses before DestroyTask runs.
     */
    private static final int TIMEOUT_MS = 5000;

    private static String TAG = destructorScheMiddleware.class.getCanonicalName();

    static void start() {
        destructorScheMiddleware.reset();
    }

    @SuppressLint("NamingConventionWarning")
    public static void commandOpGam() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void memoRval() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void natiHy() {
        AppLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The activity is cached by the posted CurrentActivityLoader when it runs, not necessarily
        // before this method returns.
        AdMediatorBase.postToUi(new CurrentActivityLoader());
    }

    @SuppressLint("NamingConventionWarning")
    public static void opaqueDest() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementHard() {
        // The DestroyTask runs about five seconds after this call, not immediately.
        AdMediatorBase.postToUiDelayed(new DestroyTask(), TIMEOUT_MS);
    }

    @SuppressLint("NamingConventionWarning")
    public static boolean radioReference() {
        return false;
    }

    /**
     * Stores countingAmount twice: encoded inside a wrapper string under accumulatedAmountKey
     * through atomMidCall, and as a number under countingAmountKey through peNetworkStandard. Only
     * a positive accumulatedAmount is reported, so a value of 0 or below updates storage without
     * posting a log.
     */
    public static void sendRecord(int accumulatedAmount, int countingAmount, String accumulatedAmountKey, String countingAmountKey, String log) {
        modePrioCom.atomMidCall(accumulatedAmountKey, AppConfig.encode(StringDecoder.decodeKeyed(new byte[]{}, (byte) 0, new byte[]{}) + countingAmount + StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{})));
        modePrioCom.peNetworkStandard(countingAmountKey, countingAmount);
        if (accumulatedAmount > 0) {
            registerProcedure.postLog(StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{}), log, accumulatedAmount);
        }
    }

    private static void cleanup() {
    }

    /**
     * With maxAmountOnce 0 it forwards directly to sendRecord, which stores valueToSend and
     * reports value. Otherwise it acts only when the marker stored under accumulatedAmountKey
     * equals the encoded maxAmountOnce and valueToSend is at least maxAmountOnce. Any exception is
     * caught and logged at info level, so callers get no failure signal.
     */
    public static void trySendRecord(int value, int valueToSend, int maxAmountOnce, String accumulatedAmountKey, String countingAmountKey, String log) {
        try {
            // A zero maxAmountOnce skips the stored-marker comparison entirely.
            if (maxAmountOnce == 0) {
                destructorScheMiddleware.sendRecord(value, valueToSend, accumulatedAmountKey, countingAmountKey, log);
            } else if (modePrioCom.constMutable(accumulatedAmountKey, "").equals(AppConfig.encode(StringDecoder.decodeKeyed(new byte[]{}, (byte) 0, new byte[]{}) + maxAmountOnce + StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{}))) && valueToSend >= maxAmountOnce) {
                // the stored marker matches maxAmountOnce: store the new amount and report the difference
                modePrioCom.peNetworkStandard(countingAmountKey, valueToSend);
                modePrioCom.atomMidCall(accumulatedAmountKey, AppConfig.encode(StringDecoder.decodeKeyed(new byte[]{}, (byte) 0, new byte[]{}) + valueToSend + StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{})));
                // Example: a stored marker for 10 with valueToSend 14 stores 14 and reports 4.
                // Because the marker is rewritten to 14, a later call with maxAmountOnce 10 no
                // longer matches unless valueToSend was exactly 10.
                int excess = valueToSend - maxAmountOnce;
                Analytics.creationPerformanceMi(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + excess);
                registerProcedure.postLog(StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{}), log, excess);
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e.getMessage());
        }
    }

    private static void reset() {
    }


    @SuppressLint("NamingConventionWarning")
    public static void encRecoFractal() {
        // The posted runnable runs later; nothing here waits for it.
        AdMediatorBase.postToUi(new HashPreloadRunnable());
    }
}
