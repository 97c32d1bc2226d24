package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** The interstitial step's price (type 0), for HideAdAction. */
class HideLayerPolicy extends ResultFactory {
    @Override
    public AdResult apply(AdController ad) {
        AdResult result = new AdResult();
        result.setPrimary(ad.getMaxPrice(0));
        result.setSecondary(ad.getMaxPrice(0));
        return result;
    }
}
