/*
 * Builds per-tag Logger objects that route each level method through one log call, which asks the
 * shared static config whether the level passes and then writes through android.util.Log.println.
 * Throwable variants append the stack trace first.
 */
package app.core;

import android.util.Log;

/**
 * Hands app.core.AppLogger a logger per tag. Each level writes through android.util.Log
 * (fine/debug = DEBUG, notice/info = INFO, verbose = VERBOSE, warn = WARN, severe/error/fail = ERROR,
 * wtf = ASSERT) when config lets that level through.
 */
final class LoggerFactory {

    /**
     * Built from an empty builder and shared by every logger; it is not final, so it can be
     * replaced.
     */
    static ClientConfig config = new ClientConfig(new ClientConfigBuilder());

    private LoggerFactory() {
    }

    static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the same logger; there is no separate backend object.
         */
        Logger backend() {
            return this;
        }

        void log(int level, String message) {
            // Lines below the configured level are dropped before reaching Log.
            if (config.isAtLeast(level)) {
                Log.println(level, tag, message);
            }
        }

        private void log(int level, String message, Throwable t) {
            // A null throwable logs the message alone; otherwise the stack trace follows on a new
            // line.
            log(level, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }

        void fine(String message) { log(Log.DEBUG, message); }
        void debug(String message) { log(Log.DEBUG, message); }
        void notice(String message) { log(Log.INFO, message); }
        void info(String message) { log(Log.INFO, message); }
        void verbose(String message) { log(Log.VERBOSE, message); }
        void severe(String message, Throwable t) { log(Log.ERROR, message, t); }
        void error(String message, Throwable t) { log(Log.ERROR, message, t); }
        void wtf(String message, Throwable t) { log(Log.ASSERT, message, t); }
        void warn(String message, Throwable t) { log(Log.WARN, message, t); }
        void fail(String message, Throwable t) { log(Log.ERROR, message, t); }
    }
}
