/*
 * Wraps one SharedPreferences file in typed get and put methods that hand back the caller's
 * default, or false, instead of failing. When RemoteConfig.isEnabled() reports true, each key is
 * passed through XorBase64Codec with the app's package name bytes as the codec key, so reads find
 * what the matching put wrote; string values are encoded on write and decoded on read, while other
 * types are stored as they are. Getters first try the typed read, and the WithFallback variants
 * can then look the raw entry up in getAll() and convert a value stored under another type. Put
 * methods choose commit or apply through commitOrApply, and the short put overloads always commit.
 */
package jalvaDex.stackEfficient.config;

import crypto.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.nio.charset.StandardCharsets;

public class PreferenceStore {
    /**
     * Stays null when the constructor got a null context or an empty file name; every method
     * checks it first and then returns the default, or false, without touching storage.
     */
    private SharedPreferences prefs = null;
    /**
     * Kept only for its package name, whose bytes serve as the codec key whenever encoding is
     * enabled.
     */
    private Context context;
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    private static final String TAG = StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{});

    /**
     * On bad arguments it returns early and leaves both fields unset, so the object still exists
     * but acts as an empty store.
     */
    public PreferenceStore(Context context, String strPrefFileName) {
        if (context == null || TextUtils.isEmpty(strPrefFileName)) {
            return;
        }
        this.context = context;
        prefs = context.getSharedPreferences(strPrefFileName, Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously, and its boolean says whether the write reached storage.
     */
    private boolean commitEditor(SharedPreferences.Editor editor) {
        if (editor == null)
            return false;
        return editor.commit();
    }

    /**
     * apply queues the write and returns at once without a result, so success is reported as soon
     * as the editor exists.
     */
    private boolean applyEditor(SharedPreferences.Editor editor) {
        if (editor == null)
            return false;
        editor.apply();
        return true;
    }

    /**
     * Shared by every put method and by removeKey; clear bypasses it and always commits.
     */
    private boolean commitOrApply(SharedPreferences.Editor editor, boolean isApply) {
        if (isApply)
            return applyEditor(editor);
        else
            return commitEditor(editor);
    }

    /**
     * Plain typed read with no conversion of values stored under another type.
     */
    public float getFloat(String strKey, float flValue) {
        return getFloatWithFallback(strKey, flValue, false);
    }

    public boolean getBoolean(String strKey, boolean bValue) {
        return getBooleanWithFallback(strKey, bValue, false);
    }

    /**
     * The typed read runs first; the getAll() conversion below is reached only when it throws and
     * isFallback is true.
     */
    public boolean getBooleanWithFallback(String strKey, boolean bValue, boolean isFallback) {
        if (prefs == null)
            return bValue;

        if (strKey == null || strKey.length() == 0)
            return bValue;

        String strEncodeKey;

        // The typed put methods encode the key the same way, so the lookup must use the encoded
        // name or it would miss entries written while encoding was on.
        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return bValue;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            strEncodeKey = new String(encrypted, StandardCharsets.UTF_8);
            AppLogger.debug(TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + strEncodeKey);
            strKey = strEncodeKey;
        }

        // First try the known preference type
        try {
            // SharedPreferences throws ClassCastException when the entry exists under another
            // type; a missing key just yields bValue.
            return prefs.getBoolean(strKey, bValue);
        } catch (Exception e) {
            // Ignore, we'll handle with fallback below
        }

        if (!isFallback) // Do fallback only when allowed
            return bValue;

        // getAll() returns every entry as its stored object type, which allows the value to be
        // converted by its runtime class.
        Object boolValue = prefs.getAll().get(strKey);

        // Conversion examples: String "true" gives true, Integer 0 gives false, Float 0.5f gives
        // true; a missing entry (null) or a Long falls to bValue.
        if (boolValue instanceof String) {
            return Boolean.parseBoolean(boolValue.toString());
        } else if (boolValue instanceof Integer) {
            int valInt = (int) boolValue;
            return (valInt != 0);
        } else if (boolValue instanceof Float) {
            float valfl = (float) boolValue;
            return (valfl != 0.0f);
        } else {
            return bValue;
        }
    }

    public boolean putBoolean(String strKey, boolean bValue) {
        return putBooleanWithMode(strKey, bValue, false);
    }

    /**
     * Returns true once the edit has been handed to commitOrApply, whatever that call reports.
     */
    public boolean putBooleanWithMode(String strKey, boolean bValue, boolean isApply) {
        if (prefs == null)
            return false;

        if (strKey == null || strKey.length() == 0) {
            return false;
        }

        // Only the key is encoded here; the boolean is stored unchanged, which matches
        // getBooleanWithFallback reading it with a plain getBoolean.
        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return false;
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            String encryptedString = new String(encrypted, StandardCharsets.UTF_8);
            AppLogger.debug(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + encryptedString + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + bValue);
            strKey = encryptedString;
        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(strKey, bValue);

        // The commit or apply result is discarded, so the true below does not confirm the write.
        commitOrApply(edit, isApply);
        return true;
    }

    public int getInt(String strKey, int iValue) {
        return getIntWithFallback(strKey, iValue, false);
    }

    /**
     * With encoding on, this returns straight from the typed read under the encoded key, so
     * isFallback only has an effect when encoding is off.
     */
    public int getIntWithFallback(String strKey, int iValue, boolean isFallback) {
        if (prefs == null)
            return iValue;
        if (strKey == null || strKey.length() == 0)
            return iValue;

        String strEncodeKey;

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return iValue;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            strEncodeKey = new String(encrypted, StandardCharsets.UTF_8);
            // Reads under the encoded name with no try, so here a value stored under another type
            // is not caught as it is in the unencoded path below.
            int nReturnValue = prefs.getInt(strEncodeKey, iValue);
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strEncodeKey + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + nReturnValue);
            return nReturnValue;
        }

        // First try the known preference type
        try {
            return prefs.getInt(strKey, iValue);
        } catch (Exception e) {
            // Ignore, we'll handle with fallback below
        }

        if (!isFallback) // Do fallback only when allowed
            return iValue;

        // Reached only with encoding off, after the typed read has thrown and the caller allowed
        // fallback.
        Object intValue = prefs.getAll().get(strKey);

        // Conversion examples: String "42" gives 42, Float 3.7f gives 3 because intValue truncates
        // toward zero, Boolean true gives 1.
        if (intValue instanceof String) {
            return Integer.parseInt(intValue.toString());
        } else if (intValue instanceof Float) {
            float valfl = (float) intValue;
            return Float.valueOf(valfl).intValue();
        } else if (intValue instanceof Boolean) {
            boolean valbl = (boolean) intValue;
            return (valbl ? 1 : 0);
        } else {
            return iValue;
        }
    }

    public boolean putInt(String strKey, int iValue) {
        return putIntWithMode(strKey, iValue, false);
    }

    /**
     * Same flow as putBooleanWithMode: empty keys are rejected, the key is encoded when enabled,
     * and true comes back after the edit is issued.
     */
    public boolean putIntWithMode(String strKey, int iValue, boolean isApply) {
        if (prefs == null)
            return false;

        if (strKey == null || strKey.length() == 0) {
            return false;
        }

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return false;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            String encryptedString = new String(encrypted, StandardCharsets.UTF_8);
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + encryptedString + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + iValue);
            strKey = encryptedString;

        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(strKey, iValue);

        commitOrApply(edit, isApply);
        return true;
    }

    public String getString(String strKey, String strValue) {
        return getStringWithFallback(strKey, strValue, false);
    }

    /**
     * Unlike the other getters, values are decoded too, because putStringWithMode stores the
     * string through XorBase64Codec when encoding is on.
     */
    public String getStringWithFallback(String strKey, String strValue, boolean isFallback) {
        if (prefs == null)
            return strValue;

        if (strKey == null || strKey.length() == 0)
            return strValue;

        String strEncodeKey = null;

        // Encode the key first when encoding is enabled
        try {
            // With encoding off the method returns right here, unless getString throws for a
            // non-String entry, in which case strEncodeKey stays null and control goes to the
            // fallback.
            if (RemoteConfig.isEnabled()) {
                if (context == null)
                    return strValue;
                AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
                byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
                strEncodeKey = new String(XorBase64Codec.encode(strKey, key), StandardCharsets.UTF_8);
            } else {
                // Encoder is not needed in this case
                return prefs.getString(strKey, strValue);
            }

        } catch (Exception e) {
            // Ignore, try isFallback
        }

        if (strEncodeKey != null) {
            try {
                AppLogger.debug(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + strEncodeKey);
                // Passing null as the default tells a missing entry apart from a stored one, so
                // only stored values go through decode.
                String retVal = prefs.getString(strEncodeKey, null);
                if (retVal == null) // Not stored: the default is plain text
                    return strValue;
                byte[] input = retVal.getBytes(StandardCharsets.UTF_8);
                byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
                // Decoding uses the same package-name key that putStringWithMode used to encode
                // the value.
                byte[] decrypted = XorBase64Codec.decode(input, key);
                String decodedString = new String(decrypted);
                AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + decodedString);

                return decodedString;
            } catch (Exception e) {
                // Either getString found a non-String entry or decoding failed; the method then
                // returns strValue unless isFallback allows the retry below.
                strKey = strEncodeKey; // The encoded one is used below
            }
        }

        if (!isFallback) // Do fallback only when allowed
            return strValue;

        // Start the fallback with remote preference enabled
        try {
            // Reads the raw object from getAll() and calls toString on it, so a value stored as
            // another type is turned into text before decoding.
            if (RemoteConfig.isEnabled()) {
                if (context == null)
                    return strValue;
                AppLogger.info(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);

                byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8); // Use apps package name as the key
                strEncodeKey = new String(XorBase64Codec.encode(strKey, key), StandardCharsets.UTF_8);
                AppLogger.debug(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + strEncodeKey);

                // A missing entry makes get return null and toString throw, which the catch below
                // turns into the default.
                String storedValue = prefs.getAll().get(strEncodeKey).toString();
                byte[] input = storedValue.getBytes(StandardCharsets.UTF_8);
                byte[] decrypted = XorBase64Codec.decode(input, key);
                String decodedString = new String(decrypted);
                AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strEncodeKey);

                return decodedString;

            } else {
                // With encoding off, the raw stored object is returned as its text form, for
                // example Integer 5 becomes "5".
                return prefs.getAll().get(strKey).toString();
            }
        } catch (Exception e) {
            // Everything has failed. Return the default value below.
            AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76), e);
        }

        // Reached only when every attempt above has thrown.
        return strValue;
    }

    /**
     * Has no fallback variant: a value stored under another type is not converted here.
     */
    public long getLong(String strKey, long lValue) {
        if (prefs == null)
            return lValue;

        if (strKey == null || strKey.length() == 0)
            return lValue;

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return lValue;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
            // This key bytes call uses ISO_8859_1, while every other method uses UTF_8.
            byte[] key = context.getPackageName().getBytes(StandardCharsets.ISO_8859_1);
            String strEncodeKey = new String(XorBase64Codec.encode(strKey, key), StandardCharsets.UTF_8);
            // As in getIntWithFallback, the encoded read returns directly and is not wrapped in a
            // try.
            long lReturnValue = prefs.getLong(strEncodeKey, lValue);
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strEncodeKey + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + lReturnValue);
            return lReturnValue;
        }

        return prefs.getLong(strKey, lValue);
    }

    public boolean putLong(String strKey, long lValue) {
        return putLongWithMode(strKey, lValue, false);
    }

    /**
     * Same flow as the other typed put methods; the long value itself is stored unencoded.
     */
    public boolean putLongWithMode(String strKey, long lValue, boolean isApply) {
        if (prefs == null)
            return false;

        if (strKey == null || strKey.length() == 0) {
            return false;
        }

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return false;
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            String encryptedString = new String(encrypted, StandardCharsets.UTF_8);
            AppLogger.debug(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + encryptedString + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + lValue);
            strKey = encryptedString;
        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(strKey, lValue);

        commitOrApply(edit, isApply);
        return true;
    }

    public boolean putString(String strKey, String strValue) {
        return putStringWithMode(strKey, strValue, false);
    }

    /**
     * The only put method that encodes the value as well as the key when encoding is enabled.
     */
    public boolean putStringWithMode(String strKey, String strValue, boolean isApply) {
        if (prefs == null)
            return false;

        if (strKey == null || strKey.length() == 0) {
            return false;
        }

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return false;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey + StringDecoder.decodeKeyed(new byte[]{}, (byte) 76, new byte[]{}) + strValue);
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            String encryptedKey = new String(encrypted, StandardCharsets.UTF_8);

            // The same package-name key is used for the value, which lets getStringWithFallback
            // decode it with XorBase64Codec.decode.
            encrypted = XorBase64Codec.encode(strValue, key);
            String encryptedValue = new String(encrypted, StandardCharsets.UTF_8);

            strKey = encryptedKey;
            strValue = encryptedValue;
        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(strKey, strValue);
        commitOrApply(edit, isApply);
        return true;
    }

    public boolean putFloat(String strKey, float flValue) {
        return putFloatWithMode(strKey, flValue, false);
    }

    /**
     * Same flow as the other typed put methods; unlike them, nothing is logged before the write.
     */
    public boolean putFloatWithMode(String strKey, float flValue, boolean isApply) {
        if (prefs == null)
            return false;

        if (strKey == null || strKey.length() == 0) {
            return false;
        }

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return false;
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            String encryptedString = new String(encrypted, StandardCharsets.UTF_8);
            strKey = encryptedString;

        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(strKey, flValue);

        commitOrApply(edit, isApply);
        return true;
    }

    public boolean remove(String strKey) {
        return removeKey(strKey, false);
    }

    /**
     * There is no empty-key check here, and a null key is passed on unencoded.
     */
    public boolean removeKey(String strKey, boolean isApply) {
        if (prefs == null)
            return false;

        // Encoding the key the same way as the put methods is what makes removal hit the entry
        // they wrote.
        if (RemoteConfig.isEnabled() && strKey != null && context != null) {
            strKey = new String(XorBase64Codec.encode(strKey, context.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }

        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(strKey);

        commitOrApply(edit, isApply);
        return true;
    }

    /**
     * Removes every entry in this preferences file, encoded and plain keys alike.
     */
    public boolean clear() {
        if (prefs == null)
            return false;
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        // Always synchronous, with no apply option, and the commit result is not returned.
        commitEditor(edit);

        return true;
    }

    /**
     * Same order as getBooleanWithFallback: encode the key when enabled, try the typed read, then
     * convert through getAll() only if isFallback is true.
     */
    public float getFloatWithFallback(String strKey, float flValue, boolean isFallback) {
        if (prefs == null)
            return flValue;

        if (strKey == null || strKey.length() == 0)
            return flValue;

        String strEncodeKey;

        if (RemoteConfig.isEnabled()) {
            if (context == null)
                return flValue;
            AppLogger.debug(TAG, StringDecoder.decodeSalted((byte) 76, new byte[]{}, new byte[]{}) + strKey);
            byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = XorBase64Codec.encode(strKey, key);
            strEncodeKey = new String(encrypted, StandardCharsets.UTF_8);
            AppLogger.debug(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76) + strEncodeKey);
            strKey = strEncodeKey; // The encoded one is used below
        }

        // First try the known preference type
        try {
            // A missing key returns flValue; an entry of another type throws and is swallowed.
            return prefs.getFloat(strKey, flValue);
        } catch (Exception e) {
            //Ignore
        }

        if (!isFallback) // Do fallback only when allowed
            return flValue;

        // Wrapped in a try so that a String that does not parse as a float ends in flValue rather
        // than an exception.
        try {
            Object floatValue = prefs.getAll().get(strKey);

            // Conversion examples: String "2.5" gives 2.5f, Integer 2 gives 2.0f, Boolean true
            // gives 1.0f; a Long or a missing entry gives flValue.
            if (floatValue instanceof String) {
                return Float.parseFloat(floatValue.toString());
            } else if (floatValue instanceof Integer) {
                int valint = (int) floatValue;
                return Float.valueOf(valint);
            } else if (floatValue instanceof Boolean) {
                boolean valbl = (boolean) floatValue;
                return (valbl ? 1.0f : 0.0f);
            } else
                return flValue;
        } catch (Exception e) {
            AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 76), e);
            return flValue;
        }
    }
}
