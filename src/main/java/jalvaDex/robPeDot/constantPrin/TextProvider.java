/*
 * Writes a fixed error-level message under a fixed tag and always returns the empty string. The
 * context argument is not read.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.content.Context;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class TextProvider {
  private static final String LOG_TAG = StringDecoder.decodeSalted((byte) 52, new byte[]{}, new byte[]{});

  public static String logEmptyText(final Context context) {
    AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 52));
    return "";
  }
}
