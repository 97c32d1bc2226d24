package ads.controller;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Forwards MAX ad revenue (impression-level revenue paid) events to the AdController.
 */
class AdRevenueListener implements MaxAdRevenueListener {

    final AdController manager;
    final Activity activity;

    AdRevenueListener(AdController manager, Activity activity) {
        this.manager  = manager;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        manager.onAdRevenue(activity, ad);
    }
}
