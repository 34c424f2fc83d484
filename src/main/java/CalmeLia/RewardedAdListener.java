/*
 * Declares the callbacks that RewardedAdManager forwards for each rewarded ad event: load success
 * or failure, show or show error, completion, close and click.
 */
package CalmeLia;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

public interface RewardedAdListener {
    void onRewardedAdLoadSuccess(AdflyAd ad);

    void onRewardedAdLoadFailure(AdflyAd ad, AdError e);

    void onRewardedAdShowed(AdflyAd ad);

    void onRewardedAdShowError(AdflyAd ad, AdError e);

    void onRewardedAdCompleted(AdflyAd ad);

    void onRewardedAdClosed(AdflyAd ad);

    void onRewardedAdClick(AdflyAd ad);
}
