/*
 * A Consumer wrapper that passes each string, without checks, to TenjinHelper.logAndTrackEvent.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

class StringEventConsumer implements Consumer<String> {
    @Override
    public void accept(String value) {
        TenjinHelper.logAndTrackEvent(value);
    }
}
