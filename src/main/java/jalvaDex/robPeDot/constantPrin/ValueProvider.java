/*
 * Both methods return the empty string whatever the context. Only logEmptyValue also writes a
 * fixed error-level message under LOG_TAG.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.content.Context;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class ValueProvider {
  private static final String LOG_TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -104);

  public static String getEmptyValue(final Context context) {
    return "";
  }

  public static String logEmptyValue(final Context context) {
    AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -104));
    return "";
  }
}
