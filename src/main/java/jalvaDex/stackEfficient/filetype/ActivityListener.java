package jalvaDex.stackEfficient.filetype;

import android.app.Activity;

/**
 * The type that overlays (recursiveSe.AbstractOverlay) implement to take the host activity's
 * lifecycle calls; the others are called on the overlay itself.
 */
public interface ActivityListener {

	void onActivityReady(Activity activity);
}
