/*
 * Passes each AdImpressionEvent straight to TenjinHelper.trackPurchase, adapting that method to
 * the Consumer interface.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

class EventObjectConsumer implements Consumer<AdImpressionEvent> {
    @Override
    public void accept(AdImpressionEvent value) {
        TenjinHelper.trackPurchase(value);
    }
}
