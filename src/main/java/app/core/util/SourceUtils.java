package app.core.util;

import android.content.Context;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers for the memory logger: time stamp, sizes, app version, system properties.
 */
public final class SourceUtils {

    private SourceUtils() {
    }

    /** The current local time, usable in a file name. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** A byte count in the largest fitting unit, two decimals: 1536 gives "1.50KB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, unit == 0 ? "%.0f%s" : "%.2f%s", value, units[unit]);
    }

    /** The app's version name, from the Context the logger was given; "" before that. */
    public static String getAppVersion() {
        Context context = AppLogger.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A system property (android.os.SystemProperties), "" when unset or unreadable. */
    public static String getProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
