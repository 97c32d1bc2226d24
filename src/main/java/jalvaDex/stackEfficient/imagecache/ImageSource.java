package jalvaDex.stackEfficient.imagecache;

import android.graphics.Bitmap;

/**
 * Describes load methods for image file bytes and decoded bitmap
 */
public interface ImageSource
{
    /**
     * @param location - source location as url of file system path
     * @return data fetched from given location as byte array
     */
    byte[] getBytes(String location);

    /**
     * @param key - the key to fetch from cache identified by
     * @return bitmap is available in the cache
     */
    Bitmap decode(String key);
}
