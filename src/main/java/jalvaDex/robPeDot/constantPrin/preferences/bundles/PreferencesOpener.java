/*
 * Opens a named SharedPreferences file in MODE_PRIVATE through the given context; the platform
 * returns the same instance for the same name.
 */
package jalvaDex.robPeDot.constantPrin.preferences.bundles;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferencesOpener {

    public static SharedPreferences openPreferences(@NonNull Context context, String sharedPreferencesName) {
        return context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

}
