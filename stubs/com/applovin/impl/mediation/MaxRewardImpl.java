// Stand-in for AppLovin MAX: the reward MAX sends when an adapter's network gives no amount.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl extends MaxReward {
    public static MaxReward createDefault() {
        return new MaxRewardImpl();
    }
}
