// Stand-in for AppLovin MAX (com.applovin.mediation): told what an ad earned.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
