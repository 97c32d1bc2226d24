/*
 * Callback contract that receives the tag, priority and message of each forwarded log event.
 */
package logging;

public interface LogListener {
    void onLog(String tag, Integer priority, String message);
}
