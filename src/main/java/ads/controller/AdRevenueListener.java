package ads.controller;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Forwards MAX ad revenue (impression-level revenue paid) events to the AdRevenueHandler.
 */
class AdRevenueListener implements MaxAdRevenueListener {

    final AdRevenueHandler manager;
    final Activity activity;

    AdRevenueListener(AdRevenueHandler manager, Activity activity) {
        this.manager  = manager;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        manager.onAdRevenue(activity, ad);
    }
}
