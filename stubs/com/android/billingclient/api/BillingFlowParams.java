// Stand-in for Google Play Billing 4.x (com.android.billingclient.api): what to buy.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * This id and the profile id are dropped. Google Play keeps them with the purchase and
         * returns them through its account identifiers.
         */
        public Builder setObfuscatedAccountId(String accountId) {
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
