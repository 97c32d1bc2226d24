/*
 * Named, process-wide caches backed by android LruCache, each value wrapped in a CacheEntry with
 * its expiry. getInstance keeps one instance per name in a static map, and maxSize matters only
 * when that name is first created. Expiry is checked lazily: get removes a stale entry and returns
 * the default. put ignores null values and stores -1 for a negative saveTime, meaning no expiry.
 * LruCache's default sizeOf counts each entry as 1, so maxSize here is an entry count.
 */
package jalvaDex.robPeDot.constantPrin.cache;

import crypto.StringDecoder;

import androidx.annotation.NonNull;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

public final class ObjectCache implements TimeConstants
{
    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;
    /**
     * Holds one cache per name; entries are never removed from this map.
     */
    private static final Map<String, ObjectCache> INSTANCES = new HashMap<>();
    private final String key;
    private final LruCache<String, CacheEntry> cache;

    private ObjectCache(String key, LruCache<String, CacheEntry> cache) {
        this.key = key;
        this.cache = cache;
    }

    public static ObjectCache getInstance() {
        return getInstance(DEFAULT_MAX_SIZE);
    }

    public static ObjectCache getInstance(int maxSize) {
        // The name is the decimal size, so getInstance(100) and a later getInstance("100", 50)
        // return the same cache with capacity 100.
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    public static ObjectCache getInstance(String cacheName, int maxSize) {
        Map<String, ObjectCache> cacheMap = INSTANCES;
        ObjectCache manager = cacheMap.get(cacheName);
        if (manager == null) {
            // The first lookup runs without the lock, then the lookup is repeated under the class
            // lock before a new cache is created.
            synchronized (ObjectCache.class) {
                manager = cacheMap.get(cacheName);
                if (manager == null) {
                    manager = new ObjectCache(cacheName, new LruCache<String, CacheEntry>(maxSize));
                    cacheMap.put(cacheName, manager);
                }
            }
        }
        return manager;
    }

    public void clear() {
        cache.evictAll();
    }

    public int size() {
        return cache.size();
    }

    public Object removeValue(@NonNull String key) {
        CacheEntry entry = cache.remove(key);
        if (entry == null) {
            return null;
        }
        return entry.value;
    }

    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    public void put(@NonNull String key, Object value) {
        put(key, value, -1);

    }

    @Override
    public String toString() {
        // Cache name, a decoded separator, then the identity hash in hex.
        return key + StringDecoder.decodeKeyed(new byte[]{}, (byte) 0xb8, new byte[]{}) + Integer.toHexString(hashCode());
    }

    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry entry = cache.get(key);
        if (entry == null) {
            return defaultValue;
        }
        long expireTime = entry.expireTime;
        // An entry counts as expired only once its expiry time is strictly before now.
        if (expireTime != -1 && (expireTime < System.currentTimeMillis())) {
            cache.remove(key);
            return defaultValue;
        }
        // Unchecked cast: a stored value of another type fails with ClassCastException where the
        // caller uses the result.
        return (T) entry.value;
    }

    public void put(@NonNull String key, Object value, int saveTime) {
        if (value == null) {
            return;
        }
        // With saveTime = SECONDS_PER_MINUTE the entry expires at now + 60000 ms; the product is
        // computed in int, so saveTime must stay at or below 2147483 to be exact.
        long seconds = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000;
        cache.put(key, new CacheEntry(seconds, value));
    }
}
