/*
 * Returns a string held in a static in-memory cache and fills the cache on a miss. On a miss it
 * starts an AdIdFetcher on a new thread and waits up to one second for that thread's result. A
 * non-empty result is cached and written to a PreferenceStore obtained from RemoteConfig.
 * loadStoredString reads that stored value back into the cache.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.config.PreferenceStore;
import jalvaDex.stackEfficient.config.RemoteConfig;

public class CachedStringLoader {
  private static final String PREFS_NAME = StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{});

  /**
   * An empty string means nothing is cached; both public methods overwrite this shared value.
   */
  private static String cachedValue = "";

  /**
   * Does nothing when RemoteConfig has no store for the section.
   */
  private static void storeValue(final Context context, final String section, final String key, final String value) {
    final PreferenceStore store = RemoteConfig.getConfig(section);
    if (store != null) {
      store.putString(key, value);
    }
  }

  /**
   * Returns null when there is no store for the section or no value under the key.
   */
  private static String readValue(final Context context, final String section, final String key) {
    final PreferenceStore store = RemoteConfig.getConfig(section);
    if (store != null) {
      return store.getString(key, null);
    }
    return null;
  }

  public static String getCachedString(final Context context) {
    if (!TextUtils.isEmpty(cachedValue)) {
      AppLogger.error(PREFS_NAME, StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}));
      return cachedValue;
    }
    // One-element array through which the worker thread hands its result back to this thread.
    final String[] resultHolder = new String[1];
    final Thread worker = new Thread(new AdIdFetcher(context, resultHolder));
    worker.start();
    try {
      // Wait at most one second for the worker to fill resultHolder.
      worker.join(1000L);
      AppLogger.error(PREFS_NAME, StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}) + resultHolder[0]);
    } catch (InterruptedException e) {
      AppLogger.info(PREFS_NAME, e.getMessage());
    }
    // After a timeout or an interruption, the slot may still be null; nothing is then cached, so
    // the next call starts a new worker.
    if (!TextUtils.isEmpty(resultHolder[0])) {
      cachedValue = resultHolder[0];
      storeValue(context, StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114), cachedValue);
    }
    // Maps a null or empty result to "", so callers never receive null.
    return TextUtils.isEmpty(resultHolder[0]) ? "" : resultHolder[0];
  }

  public static String loadStoredString(final Context context) {
    cachedValue = readValue(context, StringDecoder.decodeSalted((byte) -114, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -114));
    // A missing store or key yields null, which is normalised to "".
    if (TextUtils.isEmpty(cachedValue)) cachedValue = "";
    return cachedValue;
  }
}
