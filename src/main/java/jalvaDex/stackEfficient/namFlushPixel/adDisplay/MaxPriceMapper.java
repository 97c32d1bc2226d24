package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import jalvaDex.stackEfficient.namFlushPixel.PriceMapper;
import jalvaDex.stackEfficient.namFlushPixel.DoublePair;

import ads.controller.AdController;

class MaxPriceMapper extends PriceMapper {
    @Override
    public DoublePair apply(AdController monitor) {
        DoublePair prices = new DoublePair();
        prices.setPrimary(monitor.getMaxPrice(2));
        prices.setSecondary(monitor.getMaxPrice(2));
        return prices;
    }
}
