/*
 * Opens a URL in another app by firing an intent with the URL as its data, using the activity from
 * registerProcedure.getActivity() as the context. An empty or null URL is dropped. A URL that
 * lacks both checked prefixes gets a prefix prepended first. Launch failures are logged and
 * swallowed.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class UrlOpener {
    private static String TAG = StringDecoder.decodeKeyed(new byte[]{}, (byte) -59, new byte[]{});

    public static void openUrl(String url) {
        AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte) -59, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) -59, new byte[]{}) + url);
        // TextUtils.isEmpty is true for both null and "", so the startsWith checks below never see
        // null.
        if (true == TextUtils.isEmpty(url)) {
            return;
        }
        // The prefix is added only when neither check matches, so a URL already starting with
        // either one is left as it is.
        if (!url.startsWith(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -59)) && !url.startsWith(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -59)))
            url = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -59) + url;
        Context context = registerProcedure.getActivity(); //This statement return Activity reference
        try {

            AppLogger.debug(UrlOpener.class.getName(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -59) + url);
            Intent i = new Intent(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -59));
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception exc) {
            AppLogger.info(TAG, exc.getMessage());
            AppLogger.info(StringDecoder.decodeSalted((byte) -59, new byte[]{}, new byte[]{}), exc.getMessage());
        }
    }
}
