package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

/** The interstitial step's price (type 3, what HideAdAction shows). */
class HideLayerPolicy extends ResultFactory {
    @Override
    public AdResult apply(AdController ad) {
        AdResult result = new AdResult();
        result.setPrimary(ad.getMaxPrice(3));
        result.setSecondary(ad.getMaxPrice(3));
        return result;
    }
}
