// Stand-in for Google Play Billing 4.x (com.android.billingclient.api): a purchase of the history.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
