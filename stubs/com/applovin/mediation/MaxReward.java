// Stand-in for AppLovin MAX (com.applovin.mediation): the reward of a rewarded ad.
package com.applovin.mediation;

public class MaxReward {
    public String getLabel() {
        return "";
    }

    /**
     * Always 0 in this stub, unlike AppLovin MAX, which gives the reward amount set for the ad
     * unit.
     */
    public int getAmount() {
        return 0;
    }
}
