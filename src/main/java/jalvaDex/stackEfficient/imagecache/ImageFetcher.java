package jalvaDex.stackEfficient.imagecache;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;

import jalvaDex.stackEfficient.core.concurrent.DiskCache;
import jalvaDex.stackEfficient.filetype.CryptoUtils;
import jalvaDex.stackEfficient.filetype.FileUtils;
import jalvaDex.stackEfficient.filetype.LogManager;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.core.imagecache.util.BitmapDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Image source fetcher Provides method for fetching images from URI's<br>
 * Fetcher maintains a disk cache of decoded images<br>
 * Class supports only file system fetch and http url
 */
public class ImageFetcher implements ImageSource
{
    /**
     * Image fetcher configuration
     */
    private ImageConfig config;
    /**
     * Disk cache of fetched images
     */
	private DiskCache diskCache;

    /**
     * Default constructor
     * @param config - Image fetcher config
     * @param context - activity context
     */
    public ImageFetcher(final ImageConfig config, final Context context)
    {
        this.config = config;
        // Connect to the disk cache
        diskCache = new DiskCache(config.cacheDirectory, config.diskCacheSize, context);
    }

    /**
     * Log a debug message
     * @param msg - the message to log
     */
    private void log(final String msg)
    {
        LogManager.debug(msg);
    }

    /**
     * Fetch data from url<br>
     * Blocks until data is read from http connection<br>
     * Creates disk cache from fetched bitmap<br>
     * Returns fetched data
     * @param uri the image URI
     * @return byte array
     */
    private byte[] downloadHttp(final String uri)
    {
        URL url;
        HttpURLConnection con = null;
        byte[] data = null;
        try
        {
            url = new URL(uri);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(config.connectTimeout);
            con.setReadTimeout(config.connectTimeout * 2);
            con.setRequestMethod(StringDecoder.decodeSalted((byte) 15,new byte[]{},new byte[]{}));
            con.setDoInput(true);
            con.connect();
            data = FileUtils.toByteArray(con.getInputStream());
            cacheDecoded(uri, data);
            log(uri + StringDecoder.decodeKeyed(new byte[]{}, (byte) 15, new byte[]{}));
        }
        catch (final Exception e)
        {
            onError(uri, e);
        }
        finally
        {
            if (null != con)
                con.disconnect();
        }
        return data;
    }

    /**
     * Notify load listener about error<br>
     * This requires listener to be initialized
     * @param uri - image remote location
     * @param exception - exception that occurred
     */
    private void onError(final String uri, final Exception exception)
    {
        if (null != config.listener)
            config.listener.onError(uri, exception.getMessage());
    }

    /**
     * Creates cache entry from decoded byte data
     * @param uri - image location
     * @param data - downloaded image as byte array
     */
    private void cacheDecoded(final String uri, final byte[] data)
    {
        if (true == config.diskCacheEnabled)
        {
        	Bitmap b = BitmapDecoder.decodeSampled(data, 0, data.length, config.maxWidth, config.maxHeight);
            this.diskCache.put(CryptoUtils.hashString(uri),b);
        }
    }

    /**
     * Reads from file system
     * @param uri the file system path
     * @return byte array
     */
    private byte[] readFile(final String uri)
    {
    	FileInputStream is = null;
    	byte[] data = null;
    	try
    	{
	        try
	        {
	            is = new FileInputStream(uri);
	            data =FileUtils.toByteArray(is);
	            cacheDecoded(uri,data);
	            log(uri + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 15));
	        }
	        catch (final FileNotFoundException fe)
	        {
	            onError(uri, fe);
	        }
    	}
    	finally
    	{
    		FileUtils.closeQuietly(is);
    	}
        return data;
    }

    /**
     * Get bytes from remote/local storage 
     * @param uri the online or offline image location
     * @return data as byte array
     */
    @Override
    public byte[] getBytes(final String uri)
    {
        if(true == StringUtils.isBlank(uri))
        {
            return null;
        }
        byte[] data = null;
        if (true == config.readCacheEnabled)
        {
            data = this.diskCache.getBytes(CryptoUtils.hashString(uri));
            if (null != data)
            {
                log(uri + StringDecoder.decodeKeyed(new byte[]{}, (byte) 15, new byte[]{}));
            }
        }
        return null == data ? uri.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decodeKeyed(new byte[]{}, (byte) 15, new byte[]{})) ?
                downloadHttp(uri) : readFile(uri) : data;
    }

    /**
     * Return decoded bitmap from disk cache
     * @param key the cache key generated from uri or file path
     * @return bitmap or null if image does not exists
     */
    @Override
    public Bitmap decode(final String key)
    {
        return this.diskCache.getBitmap(CryptoUtils.hashString(key));
    }
}
