/*
 * A Consumer wrapper that hands each event name unchanged to TenjinHelper.trackEvent.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

class SdkStringConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinHelper.trackEvent(eventName);
    }
}
