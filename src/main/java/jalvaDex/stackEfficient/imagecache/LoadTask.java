package jalvaDex.stackEfficient.imagecache;

import crypto.StringDecoder;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import jalvaDex.stackEfficient.core.imagecache.util.BitmapTransforms;

/**
 * Simple image load completion task
 */
class LoadTask extends AsyncTask<Void,Void,Bitmap>
{
    /**
     * The image manager using this task
     */
    final ImageManager manager;
    /**
     * The afore referenced view
     */
    private View view;
    /**
     * The image uri
     */
    private String uri;

    /**
     * Default constructor
     * @param manager
     * @param view
     * @param uri
     */
    public LoadTask(final ImageManager manager, final View view, final String uri)
    {
        super();
        this.manager = manager;
        this.view = view;
        this.uri = uri;
        view.setTag(uri);
    }

    /**
     * Do the background task work
     * @param params - the parameters (none in this case)
     * @return the loaded bitmap
     */
    @Override
    protected Bitmap doInBackground(Void... params) 
    {
       	// Use scaled load bitmap to save memory & faster image loads
        return manager.loadScaledBitmap(uri, ImageManager.config.maxWidth, ImageManager.config.maxHeight);
    }

    /**
     * Perform the local tasking that must be completed after the background task completes
     */
    @Override
    protected void onPostExecute(final Bitmap bitmap)
    {
        super.onPostExecute(bitmap);
        if(bitmap != null)
        {
            if(true == ImageManager.config.memoryCacheEnabled) this.manager.cacheBitmap(uri,bitmap);
            this.manager.notifyLoaded(view);
            manager.log(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -62) + uri);
            // Display image if view is not moved or reused for other image task
            if(true == uri.equals(view.getTag()))
            {
                // Scale image to fit view
                final Bitmap real = BitmapTransforms.resize(bitmap, ImageManager.config.maxWidth, ImageManager.config.maxHeight);
                this.manager.applyBitmap(view, real);
                this.manager.removePlaceholder(view, uri);
            }
            // Remove self from list since this task is done
            manager.runningTasks.remove(this);
        }
    }
}
