/*
 * Static logging entry points that look up a logger by tag through LoggerFactory and forward the
 * message to one level-specific method on its backend. Nothing is cached here, so each call
 * repeats the lookup, and several helpers only delegate to others.
 */
package app.core;

import errors.ThrowableFormatter;

public class AppLogger {

    /**
     * Formatting is left entirely to ThrowableFormatter, and nothing is logged.
     */
    public static String stackTraceToString(Throwable e) {

        return ThrowableFormatter.format(e);
    }

    /**
     * The numeric level goes straight to the backend's generic log method.
     */
    public static void logAtLevel(int level, String tag, String message) {

        LoggerFactory.getLogger(tag).backend().log(level, message);
    }

    public static void logFine(String tag, String message) {

        LoggerFactory.getLogger(tag).backend().fine(message);
    }

    public static void logSevere(String tag, String message, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().severe(message, throwable);
    }

    public static void logNotice(String tag, String message) {

        LoggerFactory.getLogger(tag).backend().notice(message);
    }

    public static void logDebug(String tag, String message) {

        LoggerFactory.getLogger(tag).backend().debug(message);
    }

    public static void logWtf(String tag, String message, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().wtf(message, throwable);
    }

    /**
     * Trace has no backend method of its own, so these messages go out at debug level.
     */
    public static void logTrace(String tag, String message) {logDebug(tag, message);}

    public static void logInfo(String tag, String message) {

        LoggerFactory.getLogger(tag).backend().info(message);
    }

    public static void logVerbose(String tag, String message) {

        LoggerFactory.getLogger(tag).backend().verbose(message);
    }

    /**
     * Passes an empty message through logErrorWithDetail to logError, so it lands at error level.
     */
    public static void logThrowable(String tag, Throwable throwable) {logErrorWithDetail(tag, "", throwable);}

    public static void logError(String tag, String message, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().error(message, throwable);
    }

    public static void logErrorWithDetail(String tag, String message, Throwable throwable) {logError(tag, message, throwable);}

    /**
     * Records the throwable at warn level with an empty message.
     */
    public static void logException(String tag, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().warn("", throwable);
    }

    public static void logFailure(String tag, String message, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().fail(message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {

        LoggerFactory.getLogger(tag).backend().warn(message, throwable);
    }


    /**
     * Only the level matters: the tag is ignored and the check goes to the shared LoggerFactory
     * config.
     */
    public static boolean isLoggable(String tag, int level) {
        return LoggerFactory.config.isAtLeast(level);
    }
}
