// Stand-in for Google Play Billing 4.x (com.android.billingclient.api): a callback.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
