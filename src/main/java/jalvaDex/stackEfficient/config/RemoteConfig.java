package jalvaDex.stackEfficient.config;

import android.content.Context;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's named preference stores, opened on the Context that AppLogger holds, plus the switch
 * for PreferenceStore's key encoding. The static getters and setters use the default store.
 */
public final class RemoteConfig {

	/** Key (and string value) encoding in every PreferenceStore; off unless set. */
	static volatile boolean enabled;

	private static final Map<String, PreferenceStore> stores = new HashMap<>();

	private RemoteConfig() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/** The store of that name, or null while no Context is known. */
	public static synchronized PreferenceStore getConfig(String name) {
		Context context = AppLogger.getContext();
		if (context == null) {
			return null;
		}
		PreferenceStore store = stores.get(name);
		if (store == null) {
			store = new PreferenceStore(context, name);
			stores.put(name, store);
		}
		return store;
	}

	public static PreferenceStore decode(String name) {
		return getConfig(name);
	}

	private static PreferenceStore defaults() {
		Context context = AppLogger.getContext();
		return context == null ? null : getConfig(context.getPackageName() + "_preferences");
	}

	public static String getString(String key, String def) {
		PreferenceStore s = defaults();
		return s == null ? def : s.getString(key, def);
	}

	public static int getInt(String key, int def) {
		PreferenceStore s = defaults();
		return s == null ? def : s.getInt(key, def);
	}

	public static long getLong(String key, long def) {
		PreferenceStore s = defaults();
		return s == null ? def : s.getLong(key, def);
	}

	public static boolean getBoolean(String key, boolean def) {
		PreferenceStore s = defaults();
		return s == null ? def : s.getBoolean(key, def);
	}

	public static boolean matches(String key, String value) {
		PreferenceStore s = defaults();
		return s != null && s.putString(key, value);
	}

	public static boolean matchesInt(String key, int value) {
		PreferenceStore s = defaults();
		return s != null && s.putInt(key, value);
	}

	public static boolean matchesLong(String key, long value) {
		PreferenceStore s = defaults();
		return s != null && s.putLong(key, value);
	}

	public static boolean matchesBoolean(String key, boolean value) {
		PreferenceStore s = defaults();
		return s != null && s.putBoolean(key, value);
	}
}
