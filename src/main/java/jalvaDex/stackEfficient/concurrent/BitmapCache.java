/*
 * Keeps bitmaps in an LRU cache keyed by string, sized by default to one eighth of the maximum
 * heap in kilobytes; put leaves an existing entry in place.
 */
package jalvaDex.stackEfficient.concurrent;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

	public BitmapCache() {

		// With a 256 MB heap: 262144 KB / 8 gives a size of 32768.
		createCache((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
	}

	private LruCache<String, Bitmap> cache;

	private void createCache(int size) {

		cache = new BitmapLruCache(this, size);
	}

	public BitmapCache(int size) {
		createCache(size);
	}

	public Bitmap get(String key) {

		return cache.get(key);
	}

	public void put(String key, Bitmap bitmap) {

		if (get(key) == null) {
			cache.put(key, bitmap);
		}
	}
}
