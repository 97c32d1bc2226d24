/*
 * Pairs a cached value with its expiry in epoch millis, where -1 means never.
 */
package jalvaDex.robPeDot.constantPrin.cache;

final class CacheEntry {
    long expireTime;
    Object value;

    CacheEntry(long expireTime, Object value) {
        this.expireTime = expireTime;
        this.value = value;
    }
}
