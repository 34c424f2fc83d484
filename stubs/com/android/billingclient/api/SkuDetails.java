// Stand-in for Google Play Billing 4.x (com.android.billingclient.api): a product's store listing.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String currencyCode;
    private final String title;
    private final String description;

    SkuDetails(String sku, String type, String price, long priceAmountMicros, String currencyCode, String title,
               String description) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
        this.title = title;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Always the same as getPrice here. Google Play gives the price from before any sale applied
     * to the item.
     */
    public String getOriginalPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return currencyCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
