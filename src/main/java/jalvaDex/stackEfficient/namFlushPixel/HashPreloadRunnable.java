package jalvaDex.stackEfficient.namFlushPixel;

import java.util.ArrayList;

import ads.controller.RateCounter;

class HashPreloadRunnable implements  Runnable {

    HashPreloadRunnable(){

    }
    @Override
    public void run() {
        if (AdRegistry.resolveStatus() == AdState.adMode || AdRegistry.resolveStatus() == AdState.listener) {
            ArrayList<RateCounter> list = AdRegistry.emptyList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getName().hashCode();
            }
        }
    }
}
