package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** The rotation step's price: the module's type-11 price, as it is. */
class NoopLayerPolicy extends ResultFactory {
    @Override
    public AdResult apply(AdController ad) {
        AdResult result = new AdResult();
        result.setPrimary(ad.getMaxPrice(11));
        result.setSecondary(ad.getMaxPrice(11));
        return result;
    }
}
