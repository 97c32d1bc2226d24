package jalvaDex.stackEfficient.namFlushPixel;

import ads.controller.AdController;

// Scales the primary value by the factor unless the value is negative.
class ScaleMapper extends ResultFactory {
    final float scale;

    ScaleMapper(float scale) {
        this.scale = scale;
    }

    @Override
    public AdResult apply(AdController m) {
        AdResult dp = new AdResult();
        dp.setPrimary(m.getMaxPrice(6));
        dp.setSecondary(m.getMaxPrice(6));
        if (m.getMaxPrice(6) < 0) {
            dp.setPrimary(m.getMaxPrice(6));
        } else {
            dp.setPrimary(m.getMaxPrice(6) * scale);
        }
        return dp;
    }
}
