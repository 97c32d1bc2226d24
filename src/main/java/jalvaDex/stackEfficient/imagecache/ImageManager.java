package jalvaDex.stackEfficient.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.CryptoUtils;
import jalvaDex.stackEfficient.filetype.LogManager;
import jalvaDex.stackEfficient.core.imagecache.util.BitmapDecoder;
import jalvaDex.stackEfficient.core.imagecache.util.BitmapTransforms;
import jalvaDex.stackEfficient.concurrent.BitmapCache;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Image manager is non-blocking memory and file system caching image library<br>
 * It loads all images to in background thread<br>
 * Caching is based on image uri
 * @see ImageConfig
 */
public class ImageManager
{
    /**
     * The static singleton reference
     */
    private static ImageManager instance;
    /**
     * The static configuration
     */
    public static ImageConfig config;
    /**
     * Image fetcher
     */
    private ImageSource source;
    /**
     * Memory cache
     */
    private BitmapCache memoryCache;
    /**
     * store context for instance
     */
    private static Context context;
    
    Set<LoadTask> runningTasks; 
    /**
     * Private constructor to prevent external instantiation (enforces singleton)
     * @param cfg - the configuration information
     * @param ctx - the application context
     */
    private ImageManager(ImageConfig cfg, Context ctx) 
    {
    	config = cfg;
        source = new ImageFetcher(config, ctx);
        memoryCache = new BitmapCache(config.memoryCacheSize);  
        runningTasks = new HashSet<LoadTask>();       
    }

    /**
     * Return singleton instance 
     * @param ctx - the application context
     * @return the static reference to the singleton instance of this object
     */
    public static synchronized ImageManager getInstance(Context ctx)
    {
    	if(instance == null)
    	{
    		instance = new ImageManager(new ImageConfig(), ctx);
    		context = ctx;    		
    	}
    	return instance;
    }

    /**
     * Log a debug message
     * @param msg - the message to log
     */
    final void log(final String msg)
    {
        LogManager.debug(msg);
    }

    /**
     * Displays image from uri in a background thread
     * @param view
     * @param uri
     */
    private void displayAsync(final View view, final String uri)
    {
        // First notify that loading has started
        notifyStart(view);
        // Check memory cache first
        Bitmap bitmap = this.memoryCache.get(CryptoUtils.hashString(uri));
        // This displays image immediately if bitmap is found from memory
        if(null != bitmap)
        {
            applyBitmap(view, bitmap);
            notifyLoaded(view);
            log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -66) + uri);
            removePlaceholder(view, uri);
        }
        // Start async new image task
        else
        {
            applyBitmap(view, config.placeholder);
            final LoadTask task = new LoadTask(this, view, uri);
            this.runningTasks.add(task);
            task.execute();
        }
    }

    /**
     * Notify listener if any
     * @param view - the image view
     */
    final void notifyLoaded(final View view)
    {
        if(null != config.listener) config.listener.onLoaded(view);
    }

    /**
     * Remove placeholder view if image is loaded
     * Empower least boilerplate code in callee objects
     * @param view - the image view
     * @param uri - the image uri
     */
    final void removePlaceholder(final View view, final String uri)
    {
        if (true == config.placeholderInView)
        {
            try
            {
                final ViewGroup vg = (ViewGroup) view.getParent();
                vg.removeView(vg.findViewWithTag(uri));
            }
            catch (ClassCastException e)
            {
                // No logging event here
            }
            finally
            {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Instead of simple icon, use progress view on load<br>
     * Progress view wont be added if parent already has a view with same uri
     * @param view
     * @param uri
     */
    private void displayWithProgress(final View view, final String uri)
    {
        final ProgressBar progress = new ProgressBar(view.getContext());
        try
        {
            final ViewGroup vg = (ViewGroup) view.getParent();
            if (null != vg.findViewWithTag(uri))
            {
                return;
            }
 
            for (int i = 0; i < vg.getChildCount(); i++)
            {
                if (view.equals(vg.getChildAt(i)))
                {
                    vg.addView(progress, i);
                    break;
                }
            }

            progress.setTag(uri);
            view.setVisibility(View.GONE);
        }
        catch (ClassCastException ioe)
        {
            // No logging event here
        }
        displayAsync(view, uri);
    }

    /**
     * Apply the bitmap to the image view
     * @param view - the image view
     * @param bitmap - the bitmap to display
     */
    final void applyBitmap(final View view, final Bitmap bitmap)
    {
        if(view instanceof ImageView)
        {
            ((ImageView) view).setImageBitmap(bitmap);
        }
        else
        {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Notify listener about load
     * @param view - the image view
     */
    private void notifyStart(final View view)
    {
        if(null != config.listener) config.listener.onStart(view);
    }

    /**
     * Add image to cache
     * Can be used directly from any thread
     * @param uri - the unique identifier for the cache
     * @param source - the bitmap to cache
     */
    public void cacheBitmap(final String uri, final Bitmap source)
    {
        this.memoryCache.put(CryptoUtils.hashString(uri), source);
    }

    /**
     * Synchronous uri bitmap load.<br>
     * Must not be executed from main thread
     * @param uri the image location
     * @param width - max bitmap width
     * @param height - max bitmap height
     * @return bitmap
     */
    public Bitmap loadScaledBitmap(final String uri, final int width, final int height)
    {
        Bitmap bitmap = null;
        final byte[] data = source.getBytes(uri);
        if(null != data) 
        {
        	// Use decode sampled for faster/more memory efficient store and read ops)
            bitmap = BitmapDecoder.decodeSampled(data, 0, data.length, width, height);
        }
        return bitmap;
    }

    /**
     * Synchronous bitmap load.<br>
     * Must not be executed from main thread
     * @param uri the image location
     * @return bitmap
     */
    public Bitmap loadBitmap(final String uri)
    {
        Bitmap bitmap = getFromMemory(uri);
        if(null == bitmap)
        {
            final byte[] data = source.getBytes(uri);
            if(null != data)
            {
            	// Use decode sampled for faster/more memory efficient store and read ops)
                bitmap = BitmapDecoder.decodeSampled(data, 0, data.length, config.maxWidth, config.maxHeight);
            }
            if(null != bitmap && true == config.memoryCacheEnabled)
            {
                cacheBitmap(uri, bitmap);
                log(StringDecoder.decodeKeyed(new byte[]{}, (byte) -66, new byte[]{}) + uri);
            }
        }
        return bitmap;
    }

    /**
     * Configure images max size
     * Note that each loaded image uses memory and memory size can be limited on
     * mobile devices
     * @param w - bitmap max width
     * @param h - bitmap max height
     */
    public void setMaxSize(final int w, final int h)
    {
        config.maxWidth = w;
        config.maxHeight = h;
    }

    /**
     * Placeholder icon to use when no image is loaded
     * @param bitmap - bitmap to use instead of image
     */
    public void setPlaceholder(final Bitmap bitmap)
    {
        config.placeholder = bitmap;
    }

    /**
     * Cancel currently running tasks
     * Using this method is strongly encouraged
     * in memory restricted environments
     */
    public void cancelAll()
    {
    	Iterator<LoadTask> taskIterator = runningTasks.iterator();
    	LoadTask task;
    	while(taskIterator.hasNext())
    	{
    		task = taskIterator.next();
    		task.cancel(true);
    	}
        runningTasks.clear();
    }

    /**
     * Load decoded bitmap from cache without touching it's memory cache
     * @param uri the image identifier
     * @return decoded bitmap or null if no image exists
     */
    public Bitmap loadDecoded(final String uri)
    {
        return this.source.decode(uri);
    }

    /**
     * Read from cache is enabled by default
     * @param enabled - true if enabling read from cache is desired 
     * False means that read cache will always be bypassed 
     */
    public void setReadCacheEnabled(final boolean enabled)
    {
        config.readCacheEnabled = enabled;
    }

    /**
     * Write to cache is enabled by default
     * @param enabled - true if enabling write to cache is desired
     * False means that the write cache will always be bypassed 
     */
    public void setWriteCacheEnabled(final boolean enabled)
    {
        config.diskCacheEnabled = enabled;
    }

    /**
     * Configure custom data fetcher
     * This library uses default data source if custom one is not set
     * User defined image source can be used
     * @param source - the custom image source to use
     */
    public void setSource(final ImageSource source)
    {
        this.source = source;
    }

    /**
     * Cache directory can only be set in same phase with instance getter method<br>
     * This method does not re-instantiate class
     * @param name - name of cache directory
     */
    public void setCacheDirectory(final String name)
    {
        config.cacheDirectory = name;
    }

    /**
     * Set max memory cache size
     * @param memoryCacheSize - memory cache size to set
     */
    public void setMemoryCacheSize(final int memoryCacheSize)
    {
        config.memoryCacheSize = memoryCacheSize;
    }

    /**
     * Returns bitmap from memory cache
     * @param uri online or offline uri string
     * @return bitmap or null if image does not exist in memory
     */
    public Bitmap getFromMemory(final String uri)
    {
        return this.memoryCache.get(CryptoUtils.hashString(uri));
    }

    /**
     * Set image config 
     * This contains default image configuration values 
     * These values can be changed if / as needed
     * @param cfg the config to set
     */
    public void setConfig(final ImageConfig cfg)
    {
        ImageManager.config = cfg;
        source = new ImageFetcher(cfg, context);
    }

    /**
     * Load bitmap to image view
     * @param view the view to set
     * @param bitmap the bitmap to set
     */
    public void displayBitmap(final ImageView view, final Bitmap bitmap)
    {
        view.setImageBitmap(bitmap);
    }

    /**
     * Display rounded image
     * @param iv image view contains image to round
     * @param bitmap bitmap to round
     * @param radius corner radius to use for round
     */
    public void displayRounded(final ImageView iv, final Bitmap bitmap, final int radius)
    {
        iv.setImageBitmap(BitmapTransforms.toRounded(radius, bitmap));
    }

    /**
     * This method will load image either in background thread or
     * with a progress view as placeholder based on configuration
     * When placeholder is used, parent view is required to support adding views
     * @see ImageConfig#placeholderInView
     * @param view - the view to load image to
     * @param uri - uri to use for image (remote or local file system)
     */
    
    public void display(final View view, final String uri)
    {
        if (true == config.placeholderInView)
            displayWithProgress(view, uri);
        else
            displayAsync(view, uri);
    }

    /**
     * This method will load image either in background thread or
     * with a progress view as placeholder based on configuration
     * When placeholder is used, parent view is required to support adding views
     * @see ImageConfig#placeholderInView
     * @param v - the view to load image to
     * @param u - uri to use for image (remote or local file system)
     * @param pv - placeholder flag: use true if want icon replaced by progress view, false if not
     */
    public void displayWithPlaceholderFlag(final View v, final String u, final boolean pv)
    {
        final boolean initialPlaceholderFlag = config.placeholderInView;
        config.placeholderInView = pv;
        if (true == pv)
            displayWithProgress(v, u);
        else
            displayAsync(v, u);
        config.placeholderInView = initialPlaceholderFlag;
    }
    
    /**
     * Display the bitmap identified by the uri using the specified width and height
     * @param view - the image view into which the bitmap will be displayed
     * @param uri - the uri for the bitmap to display
     * @param height - the height of the image
     * @param width - the width of the image
     */
    public void displayScaled(final View view, final String uri, final int width, final int height)
    {
        final int oldWidth = config.maxWidth;
        final int oldHeight = config.maxHeight;
        config.maxWidth = width;
        config.maxHeight = height;
        display(view,uri);
        config.maxWidth = oldWidth;
        config.maxHeight = oldHeight;
    }
    
    /**
     * Load with custom placeholder
     * @param view - image view
     * @param uri - image uri
     * @param placeholder - bitmap to use as placeholder
     */
    public void displayWithPlaceholder(final View view, final String uri, final Bitmap placeholder)
    {
        final Bitmap oldPlaceholder = config.placeholder;
        config.placeholder = placeholder;
        display(view, uri);
        config.placeholder = oldPlaceholder;
    }
}
