package jalvaDex.stackEfficient.namFlushPixel;

import java.util.ArrayList;

import ads.controller.RateCounter;

class HashPreloadRunnable implements  Runnable {

    HashPreloadRunnable(){

    }
    @Override
    public void run() {
        if (operatingCreation.resolveStatus() == AdState.ORDERED || operatingCreation.resolveStatus() == AdState.WEIGHTED) {
            ArrayList<RateCounter> list = operatingCreation.getActiveAds();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getName().hashCode();
            }
        }
    }
}
