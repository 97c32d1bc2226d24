/*
 * Runs one put, get and remove sequence through PreferenceStore twice, once with
 * RemoteConfig.enabled off and once with it on. Each run then reads the backing SharedPreferences
 * file directly. With the flag off, keys are stored as given. With it on, the stored key decodes
 * through XorBase64Codec with the package name back to "count". The static flag is reset after
 * each test.
 */
package jalvaDex.stackEfficient.config;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void plain() {
        // enabled is static, so it is turned off again before the next test runs.
        RemoteConfig.enabled = false;
    }

    private void putGetRemove(String file) {
        PreferenceStore store = new PreferenceStore(ctx, file);
        assertTrue(store.putString("name", "value"));
        assertTrue(store.putInt("count", 7));
        assertEquals("value", store.getString("name", null));
        assertEquals(7, store.getInt("count", 0));
        assertTrue(store.remove("name"));
        assertNull(store.getString("name", null));
        // Once a key is removed, getString returns whatever default the caller passes.
        assertEquals("fallback", store.getString("name", "fallback"));
        assertEquals(7, store.getInt("count", 0));
    }

    @Test
    public void plainKeys() {
        putGetRemove("plain");
        // With the flag off, the plain file holds the value under the plain key "count".
        assertEquals(7, ctx.getSharedPreferences("plain", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void encodedKeysAndValues() {
        RemoteConfig.enabled = true;
        putGetRemove("encoded");
        SharedPreferences raw = ctx.getSharedPreferences("encoded", Context.MODE_PRIVATE);
        // Only "count" is left after the remove, and it is not stored under its plain name.
        assertEquals(1, raw.getAll().size());
        assertFalse(raw.contains("count"));
        String key = raw.getAll().keySet().iterator().next();
        // Decoding the stored key with the package name bytes as the key gives back "count".
        assertEquals("count", new String(XorBase64Codec.decode(key.getBytes(), ctx.getPackageName().getBytes())));
    }
}
