// Stand-in for androidx.core's TextUtilsCompat: the one member the code calls, handing on to the platform.
package androidx.core.text;

import android.text.TextUtils;
import java.util.Locale;

public class TextUtilsCompat {
    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
