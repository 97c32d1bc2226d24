package jalvaDex.stackEfficient.concurrent;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The LRU store behind a BitmapCache, sized in kilobytes. */
class BitmapLruCache extends LruCache<String, Bitmap> {

	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int sizeKb) {
		super(sizeKb);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount() / 1024;
	}
}
