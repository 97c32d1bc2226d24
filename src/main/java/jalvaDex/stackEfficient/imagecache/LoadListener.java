package jalvaDex.stackEfficient.imagecache;

import android.view.View;

/**
 * General image load events listener
 */
public abstract class LoadListener
{
    /**
     * Default constructor
     */
    public LoadListener()
    {
    	// Nothing to do at the moment
    }

    /**
     * Loading of image has started
     * @param view - the image view that will contain the image
     */
    public void onStart(final View view)
    {
		// Default implementation does nothing
    }

    /**
     * Loading completed with success
     * @param view - the image vie that was loaded
     */
    public void onLoaded(final View view)
    {
		// Default implementation does nothing
    }

    /**
     * Loading failed
     * @param uri - the image uri
     * @param e - error message
     */
    public void onError(final String uri, final String e)
    {
		// Default implementation does nothing
    }
}
