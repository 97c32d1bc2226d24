/*
 * Builds an AdResult from one AdController, setting both primary and secondary to getMaxPrice(7);
 * the price is requested twice, once for each field.
 */
package jalvaDex.stackEfficient.namFlushPixel.adDisplay;

import jalvaDex.stackEfficient.namFlushPixel.AdResult;
import jalvaDex.stackEfficient.namFlushPixel.ResultFactory;

import ads.controller.AdController;

class StatMapper extends ResultFactory {

    @Override
    public AdResult apply(AdController adController) {
        AdResult pairs = new AdResult();
        pairs.setPrimary(adController.getMaxPrice(7));
        pairs.setSecondary(adController.getMaxPrice(7));
        return pairs;
    }
}
