package app.usage;

import jalvaDex.robPeDot.constantPrin.analytics.EventBus;

// Usage counts for the analytics bus: the ad scheduler's usage checks (the fifth is a milestone for the
// Tenjin retention check) and purchases (a Tenjin event named by the product).
public class UsageTracker {
    private static final UsageTracker INSTANCE = new UsageTracker();
    private int checks = 0;

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public void checkMilestoneFive() {
        checks++;
        if (checks == 5) {
            EventBus.notifyProgress(checks);
        }
    }

    public void recordEvent(String productId) {
        EventBus.notifyTag(productId);
    }
}
