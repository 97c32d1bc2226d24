/*
 * Each accept runs TenjinHelper.scheduleDailyCheck. The integer value itself is ignored.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import java.util.function.Consumer;

class IntegerConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer value) {
        TenjinHelper.scheduleDailyCheck();
    }
}
