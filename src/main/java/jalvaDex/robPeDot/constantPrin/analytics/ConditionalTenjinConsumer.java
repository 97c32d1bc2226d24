/*
 * Like a readiness-gated event sender, but checks TenjinHelper.isReady(true). A non-null SDK is
 * required before eventWithName is called.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class ConditionalTenjinConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        if (TenjinHelper.isReady(true)) {
            TenjinSDK sdk = TenjinHelper.getSdk();
            if (sdk != null) {
                sdk.eventWithName(eventName);
            }
        }
    }
}
