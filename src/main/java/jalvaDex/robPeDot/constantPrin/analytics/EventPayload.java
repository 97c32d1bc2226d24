/*
 * A mutable holder for an event's category, action and label, all public strings.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

public class EventPayload {
    public String category;
    public String action;
    public String label;
}
