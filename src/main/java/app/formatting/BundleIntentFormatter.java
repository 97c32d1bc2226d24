/*
 * Builds one-line debug text for an Intent and its extras; formatIntent hands the extras to
 * formatBundle, which calls itself for each nested Bundle, so a chain of Bundles prints as nested
 * braces.
 */
package app.formatting;

import android.content.Intent;
import android.os.Bundle;

/** Text forms of an Intent and a Bundle, for converters.typed.IntentConverter and BundleConverter. */
public final class BundleIntentFormatter {

    private BundleIntentFormatter() {
    }

    public static String formatIntent(Intent intent) {
        if (intent == null) {
            return "null";
        }
        // Each part goes in as returned, so an unset action or type prints as null, and flags
        // print in hex, e.g. flags 16 gives "0x10".
        return "Intent { action=" + intent.getAction()
                + ", data=" + intent.getDataString()
                + ", type=" + intent.getType()
                + ", component=" + (intent.getComponent() == null ? null : intent.getComponent().flattenToShortString())
                + ", flags=0x" + Integer.toHexString(intent.getFlags())
                + ", categories=" + intent.getCategories()
                + ", extras=" + formatBundle(intent.getExtras()) + " }";
    }

    public static String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle {");
        // sep starts as a space and turns into a comma after the first entry, so a Bundle with a=1
        // and b=2 prints "Bundle { a=1, b=2 }" and an empty one prints "Bundle { }".
        String sep = " ";
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Bundle values recurse; arrays and other objects use their own toString, so an
            // array shows as type-and-hash text.
            sb.append(sep).append(key).append('=').append(value instanceof Bundle ? formatBundle((Bundle) value) : value);
            sep = ", ";
        }
        return sb.append(" }").toString();
    }
}
