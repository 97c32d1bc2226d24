/*
 * When the mediator status is ORDERED or WEIGHTED, walks the active ad list and computes each ad's
 * name hash, discarding the results.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import java.util.ArrayList;

import ads.controller.RateCounter;

class HashPreloadRunnable implements  Runnable {

    HashPreloadRunnable(){

    }
    @Override
    public void run() {
        // Any other status makes run do nothing.
        if (AdMediatorBase.resolveStatus() == AdState.ORDERED || AdMediatorBase.resolveStatus() == AdState.WEIGHTED) {
            ArrayList<RateCounter> list = AdMediatorBase.getActiveAds();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getName().hashCode();
            }
        }
    }
}
