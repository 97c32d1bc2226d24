// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves:
// only the members this app calls. It answers unpaid; see BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
