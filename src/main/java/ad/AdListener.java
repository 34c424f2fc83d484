/*
 * Receives the callbacks that RewardedAd.setListener forwards from a unit's four listener slots.
 */
package ad;

/** Hears the rewarded waterfall's units; the four slots are shown, rewarded, clicked and closed. */
public interface AdListener {
    void onAdShown(RewardedAd ad);

    void onAdClicked(RewardedAd ad);

    void onAdClosed(RewardedAd ad);

    void onAdFilled(RewardedAd ad);
}
