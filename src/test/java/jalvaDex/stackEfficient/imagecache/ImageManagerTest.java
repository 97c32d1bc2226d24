/*
 * Checks that both ways into the image cache, a direct bitmap load from a file path and a display
 * into an ImageView from a URL, fail while building their cache key. Each one surfaces a
 * RuntimeException whose cause is NoSuchAlgorithmException.
 */
package jalvaDex.stackEfficient.imagecache;

import static org.junit.Assert.*;

import android.widget.ImageView;

import java.security.NoSuchAlgorithmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    @Test
    public void everyLoadEndsAtTheHiddenCacheKeyDigest() {
        ImageManager manager = ImageManager.getInstance(RuntimeEnvironment.getApplication());
        // cache keys are CryptoUtils.hashString(uri), whose digest algorithm is a hidden string ("" here)
        try {
            manager.loadBitmap("/sdcard/a.png");
            // fail() runs only if loadBitmap returns normally, so a load that never reaches the
            // key digest makes the test fail.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
        try {
            // The address is on loopback, so no outside host is contacted; the expected cause is
            // again the digest failure and not a connection error.
            manager.display(new ImageView(RuntimeEnvironment.getApplication()), "http://127.0.0.1:1/a.png");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
    }
}
