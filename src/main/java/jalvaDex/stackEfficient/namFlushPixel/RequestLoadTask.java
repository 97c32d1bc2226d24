/*
 * Runnable that asks every AdController in AdMediatorBase.modules to load through requestLoad2.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

class RequestLoadTask implements Runnable {
    @Override
    public void run() {
        for (AdController module : AdMediatorBase.modules.values()) {
            module.requestLoad2();
        }
    }
}
