/*
 * Static facade over ObjectCache. Each call without a cache argument resolves its target through
 * getDefaultCache, which uses the cache given to setDefaultCache or, when none is set,
 * ObjectCache.getInstance(). Each overload that takes an explicit cache simply forwards to that
 * instance.
 */
package jalvaDex.robPeDot.constantPrin.cache;

import androidx.annotation.NonNull;

public final class DefaultObjectCache {
    /**
     * Stays null until setDefaultCache is called; setting it back to null restores the fallback.
     */
    private static ObjectCache sharedCache;


    public static <T> T get(@NonNull String key) {
        return get(key, getDefaultCache());
    }

    public static void put(@NonNull String key, Object value) {
        put(key, value, getDefaultCache());
    }

    /**
     * Returns defaultValue when the key is missing or its entry has expired.
     */
    public static <T> T get(@NonNull String key, T defaultValue) {
        return get(key, defaultValue, getDefaultCache());
    }

    /**
     * saveTime is in seconds, and a negative value stores the entry without expiry.
     */
    public static void put(@NonNull String key, Object value, int saveTime) {
        put(key, value, saveTime, getDefaultCache());
    }

    public static Object removeValue(@NonNull String key) {
        return removeValue(key, getDefaultCache());
    }

    /**
     * The fallback is looked up on each call rather than stored, so a later setDefaultCache
     * redirects all no-cache calls.
     */
    private static ObjectCache getDefaultCache() {
        return sharedCache == null ? ObjectCache.getInstance() : sharedCache;
    }

    public static void setDefaultCache(ObjectCache defaultCache) {
        DefaultObjectCache.sharedCache = defaultCache;
    }


    public static void clear() {
        clear(getDefaultCache());
    }

    public static int size() {
        return size(getDefaultCache());
    }

    public static void clear(@NonNull ObjectCache cache) {
        cache.clear();
    }

    public static int size(@NonNull ObjectCache cache) {
        return cache.size();
    }

    public static <T> T get(@NonNull String key, @NonNull ObjectCache cache) {
        return cache.get(key);
    }

    public static void put(@NonNull String key, Object value, @NonNull ObjectCache cache) {
        cache.put(key, value);
    }

    public static <T> T get(@NonNull String key, T defaultValue, @NonNull ObjectCache cache) {
        return cache.get(key, defaultValue);
    }

    public static void put(@NonNull String key, Object value, int saveTime, @NonNull ObjectCache cache) {
        cache.put(key, value, saveTime);
    }

    public static Object removeValue(@NonNull String key, @NonNull ObjectCache cache) {
        return cache.removeValue(key);
    }
}
