package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** What a step of an auction does with the module that won it. */
public abstract class AdConsumer {
    public abstract void accept(AdController module);
}
