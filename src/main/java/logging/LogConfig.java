/*
 * Keeps process-wide logging settings in static fields: four string values, a session id and one
 * listener. Each setter overwrites its field without checks. Most getters return the stored value.
 * notifyListener forwards a log event to whichever listener was set last. Only the primary getter
 * has a fallback: when its value is null or empty, it logs an error and returns a default from
 * Strings.
 */
package logging;

import crypto.StringDecoder;
import jalvaDex.stackEfficient.filetype.LogManager;
import support.text.constants.Strings;

public class LogConfig {

    private static final String logTag = StringDecoder.decodeXOR((byte)110, new byte[]{}, new byte[]{});

    private static String primaryValue = "";
    private static String secondaryValue = "";
    private static String alternateValue = "";
    private static String fallbackValue = "";
    /**
     * Stays null until setListener is called, and notifyListener does nothing while it is null.
     */
    private static LogListener listener = null;
    private static String sessionId = StringDecoder.decodeRC4(new byte[]{}, (byte)110, new byte[]{});

    public static String getPrimaryValue() {
        if(primaryValue == null || primaryValue.isEmpty()) {
            LogManager.error(logTag, StringDecoder.decodeRC4(new byte[]{}, (byte)110, new byte[]{}));
            return Strings.getStringName();
        }
        return primaryValue;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getSecondaryValue() {
        return secondaryValue;
    }

    public static String getAlternateValue() {
        return alternateValue;
    }

    public static void setFallbackValue(String value) {
        fallbackValue = value;
    }

    public static void setListener(LogListener listener) {
        LogConfig.listener = listener;
    }

    public static void setPrimaryValue(String primaryValue) {
        LogConfig.primaryValue = primaryValue;
    }

    public static String getFallbackValue() {
        return fallbackValue;
    }

    public static void notifyListener(String tag, Integer priority, String message) {
        // Reads the field into a local once, so the null check and the call use the same listener
        // even if another thread replaces it meanwhile.
        LogListener logListener = LogConfig.listener;
        if (logListener != null) {
            logListener.onLog(tag, priority, message);
        }
    }

    public static void setSecondaryValue(String secondaryValue) {
        LogConfig.secondaryValue = secondaryValue;
    }

    public static void setSessionId(String sessionId) {
        LogConfig.sessionId = sessionId;
    }

    public static void setAlternateValue(String alternateValue) {
        LogConfig.alternateValue = alternateValue;
    }
}
