// Stand-in for AppLovin MAX (com.applovin.mediation): a served ad, a plain object with what is read of it.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String format;
    private final String placement;
    private final double revenue;

    public MaxAd(String adUnitId, String format, String placement, double revenue) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Always "AppLovin" here. MAX gives the name of the network that served the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
