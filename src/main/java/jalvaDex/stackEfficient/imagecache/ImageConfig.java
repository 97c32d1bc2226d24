package jalvaDex.stackEfficient.imagecache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import crypto.StringDecoder;

/**
 * Image configuration options Used internally but can be changed to suite needs
 *
 * @see ImageManager
 */
@SuppressLint("NamingConventionWarning")
public final class ImageConfig
{
    public static final int MAX_SIZE = Integer.MAX_VALUE;
    /**
     * Image placeholder icon
     */
    public Bitmap placeholder;
    /**
     * Listener for image load events
     */
    public LoadListener listener;
    /**
     * Memory cache is used by default
     */
    public final boolean memoryCacheEnabled = true;
    /**
     * 5s image fetch timeout
     */
    public int connectTimeout = 5000;
    /**
     * Max bitmap width
     */
    public int maxWidth = 300;
    /**
     * Max bitmap height
     */
    public int maxHeight = 290;
    /**
     * Placeholders in image view is not used by default
     */
    public boolean placeholderInView = false;
    /***
     * Writing fetched bitmaps to the disk cache is enabled by default
     */
    public boolean diskCacheEnabled = true;
    /**
     * Image cache dir name
     */
    public String cacheDirectory = StringDecoder.decodeKeyed(new byte[]{}, (byte) 3, new byte[]{});
    /**
     * Disk cache reads are enabled by default
     */
    public boolean readCacheEnabled = true;
    /**
     * Disk cache size
     */
    public int diskCacheSize = 10 * 1024 * 1024;
    /**
     * Memory cache size
     */
    public int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);

    /**
     * Default constructor
     */
    public ImageConfig()
    {
        // Nothing needed here at the moment
    }

}
