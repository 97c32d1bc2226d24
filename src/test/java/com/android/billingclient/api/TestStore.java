package com.android.billingclient.api;

/** Test-only switch of the Play Billing stand-in: a paid account, or a fresh one. */
public final class TestStore {
    public static void reset(boolean paid) {
        BillingClient.paid = paid;
        BillingClient.owned.clear();
        BillingClient.ownedType.clear();
        BillingClient.orders = 0;
    }
}
