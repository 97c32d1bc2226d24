package support.text.constants;

import logging.LogConfig;

/** The text logging.LogConfig falls back to while no primary value is set: its fallback value. */
public final class Strings {

    private Strings() {
    }

    public static String getStringName() {
        return LogConfig.getFallbackValue();
    }
}
