/*
 * Passes each paid-revenue event from the MAX SDK to the owning AdController, together with the
 * Activity fixed at construction rather than one taken from the ad.
 */
package ads.controller;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueForwarder implements MaxAdRevenueListener {

    final AdController owner;
    final Activity activity;

    AdRevenueForwarder(AdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        owner.onAdRevenue(activity, ad);
    }
}
