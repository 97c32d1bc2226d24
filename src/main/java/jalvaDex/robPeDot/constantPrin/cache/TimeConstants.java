/*
 * Second counts for a minute, hour and day, usable as ObjectCache saveTime values.
 */
package jalvaDex.robPeDot.constantPrin.cache;

public interface TimeConstants {
    int UNIT = 1;
    int SECONDS_PER_MINUTE = 60 * UNIT;
    int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
}
