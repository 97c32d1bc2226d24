/*
 * Builds an AdResult from a controller by calling getMaxPrice(2) twice and storing the two results
 * as the primary and secondary values.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import jalvaDex.stackEfficient.namFlushPixel.ResultFactory;
import jalvaDex.stackEfficient.namFlushPixel.AdResult;

import ads.controller.AdController;

class MaxPriceMapper extends ResultFactory {
    @Override
    public AdResult apply(AdController monitor) {
        AdResult prices = new AdResult();
        prices.setPrimary(monitor.getMaxPrice(2));
        prices.setSecondary(monitor.getMaxPrice(2));
        return prices;
    }
}
