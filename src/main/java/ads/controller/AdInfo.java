package ads.controller;

import com.applovin.mediation.MaxAd;

public class AdInfo {

    private String adUnitId;
    private String placement;
    private MaxAd ad;

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setPlacement(String placement) { this.placement = placement; }
    public MaxAd getAd() {
        return this.ad;
    }
    public String getAdUnitId() {
        return this.adUnitId;
    }
    public String getPlacement() {
        return this.placement;
    }
    public void setAd(MaxAd ad) { this.ad = ad; }
}
