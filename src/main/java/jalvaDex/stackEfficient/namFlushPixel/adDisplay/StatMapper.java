package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import jalvaDex.stackEfficient.namFlushPixel.DoublePair;
import jalvaDex.stackEfficient.namFlushPixel.ControllerMapper;

import ads.controller.AdController;

class StatMapper extends ControllerMapper {

    @Override
    public DoublePair apply(AdController adController) {
        DoublePair pairs = new DoublePair();
        pairs.setPrimary(adController.getMaxPrice(7));
        pairs.setSecondary(adController.getMaxPrice(7));
        return pairs;
    }
}
