/*
 * Receives the four slot callbacks that RewardedAdUnit.setListener forwards.
 */
package adapi_garvofen;

/** Hears the ad waterfall's rewarded units; the four slots are shown, rewarded, clicked and closed. */
public interface RewardedAdListener {
    void onAdLoaded(RewardedAdUnit ad);

    void onAdFailed(RewardedAdUnit ad);

    void onAdShown(RewardedAdUnit ad);

    void onAdClosed(RewardedAdUnit ad);
}
