package jalvaDex.robPeDot.constantPrin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names a picture saved to the gallery after the time it is saved. */
class StringSession {
    static String createImageTitle() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
