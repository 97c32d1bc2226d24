/*
 * Function that ignores its controller argument and returns a new AdResult on every call.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import java.util.function.Function;

import ads.controller.AdController;

public class ResultFactory implements Function<AdController, AdResult> {
    @Override
    public AdResult apply(AdController input) {
        return new AdResult();
    }
}
