/*
 * Checks that the bundle and intent converters render their input as text in the form Android's
 * toString uses, including a nested bundle and an intent's extras.
 */
package converters.typed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedConvertersTest {

    @Test
    public void intentAndBundleBecomeText() {
        Bundle inner = new Bundle();
        inner.putInt("n", 2);
        Bundle b = new Bundle();
        b.putString("k", "v");
        b.putBundle("inner", inner);
        String bundle = new BundleConverter().convert(b);
        // The actual string is the assertion message, so a failure shows it. Only the presence of
        // both entries is checked, not their order.
        assertTrue(bundle, bundle.contains("k=v") && bundle.contains("inner=Bundle { n=2 }"));

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/x")).putExtra("k", "v");
        String intent = new IntentConverter().convert(i);
        // Only the start of the intent text is fixed, with action first and then data; the extras
        // may appear anywhere.
        assertTrue(intent, intent.startsWith("Intent { action=android.intent.action.VIEW, data=http://127.0.0.1/x"));
        assertTrue(intent, intent.contains("extras=Bundle { k=v }"));
    }
}
