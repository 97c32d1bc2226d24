/*
 * Adapts TenjinHelper.trackAllowedEvent to the Consumer interface, passing each string through
 * unchanged.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

class ForwardStringConsumer implements Consumer<String> {
    @Override
    public void accept(String value) {
        TenjinHelper.trackAllowedEvent(value);
    }
}
