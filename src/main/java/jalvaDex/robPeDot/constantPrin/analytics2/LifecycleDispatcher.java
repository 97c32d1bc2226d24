/*
 * Keeps one static registry of AnalyticsListener objects keyed by a tag, filled through
 * addListener, and fans each incoming call out to every registered listener. Each dispatch method
 * walks the map's entries, calls one listener method with the same arguments, and catches any
 * Exception thrown by that listener. The caught exception is logged with the listener's key
 * appended, and the loop goes on to the remaining listeners. A listener only receives calls made
 * after it has been added. Calls reach listeners in the map's iteration order, not in the order
 * they were added.
 */
package jalvaDex.robPeDot.constantPrin.analytics2;

import crypto.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class LifecycleDispatcher {

  private static final String TAG = StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30);
  /**
   * Keyed by the tag given to addListener, so at most one listener exists per tag. HashMap
   * iteration order is unspecified, so no listener can rely on being called before another.
   */
  private static HashMap<String, AnalyticsListener> listeners = new HashMap<String, AnalyticsListener>();

  /**
   * Passes both strings unchanged to logDesignEvent on every listener. For example, with listeners
   * under "a" and "b", an exception from "a" is logged with "a" appended to the message, and "b"
   * is still called.
   */
  public static void onSessionStart(String target, String message) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        // Only Exception is caught here. An Error thrown by a listener leaves the loop, so the
        // listeners not yet visited miss the call.
        try {

          l.logDesignEvent(target, message);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[] {},
                                (byte) 0x30, new byte[] {})
                                + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Forwards both strings to each listener's logDesignEventWithValue, and logs any failure with
   * that listener's key.
   */
  public static void onSessionEnd(String target, String message) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {
        try {

          l.logDesignEventWithValue(target, message);

        } catch (Exception e) {
          AppLogger.info(TAG,
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Forwards the long value unchanged to logDesignEventWithLong on each listener.
   */
  public static void onDurationChanged(String target, long number) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logDesignEventWithLong(target, number);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[] {},
                                (byte) 0x30, new byte[] {})
                                + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Registers a listener under a tag. A null or empty tag, or a null listener, is logged and
   * ignored, and the map is left unchanged.
   */
  public static void addListener(String tag, AnalyticsListener listener) {
    if (TextUtils.isEmpty(tag) || listener == null) {
      AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 0x30));
      return;
    }
    // put replaces any listener already stored under the same tag, so registering twice with one
    // tag keeps only the newer listener.
    listeners.put(tag, listener);

  }

  /**
   * Forwards the single string to logEvent on each listener.
   */
  public static void onMessage(String target) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logEvent(target);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[] {},
                                (byte) 0x30, new byte[] {}) + listener.getKey(),
                                e);
        }

      }
    }
  }

  /**
   * Forwards the int value to logDesignEventWithInt on each listener.
   */
  public static void onCodeReceived(String target, int number) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logDesignEventWithInt(target, number);

        } catch (Exception e) {
          AppLogger.info(TAG,
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Hands the activity to each listener's onActivityResumed method.
   */
  public static void onActivityPaused(Activity activity) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.onActivityResumed(activity);

        } catch (Exception e) {

          AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Forwards the string to logScreenView on each listener.
   */
  public static void onWarning(String target) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logScreenView(target);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeSalted((byte) 0x30, new byte[] {}, new byte[] 
              {}) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Forwards both strings, in the same order, to logErrorEvent on each listener.
   */
  public static void onDataReceived(String tag, String str) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logErrorEvent(tag, str);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Passes the activity to initialize on each listener. As with every dispatch here, a listener
   * that throws does not stop the rest from being initialized.
   */
  public static void onActivityResumed(Activity activity) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {
          l.initialize(activity);

        } catch (Exception e) {
          AppLogger.info(TAG, StringDecoder.decodeKeyed(new byte[] {},
                                (byte) 0x30, new byte[] {}) + listener.getKey(),
                                e);
        }

      }
    }
  }

  /**
   * Forwards the string to logProgressEvent on each listener.
   */
  public static void onNameChanged(String str) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.logProgressEvent(str);

        } catch (Exception e) {
          AppLogger.info(TAG,
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {},
                                (byte) 0x30) + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Hands the activity to each listener's onActivityCreated method.
   */
  public static void onActivityStopped(Activity activity) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.onActivityCreated(activity);

        } catch (Exception e) {

          AppLogger.info(TAG,
                                StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x30, new byte[] {})
                                + listener.getKey(), e);
        }

      }
    }
  }

  /**
   * Hands the activity to each listener's onActivityStarted method.
   */
  public static void onActivityDestroyed(Activity activity) {
    for (Map.Entry<String, AnalyticsListener> listener : listeners.entrySet()) {
      AnalyticsListener l = listener.getValue();
      if (l != null) {

        try {

          l.onActivityStarted(activity);

        } catch (Exception e) {

          AppLogger.info(TAG,
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 0x30)
                                + listener.getKey(), e);
        }

      }
    }
  }
}
