/*
 * Callbacks a rewarded ad reports when it loads, fails to load, or is shown.
 */
package BeldeTia;

public interface RewardedListener {
    public void onLoaded(RewardedAd ad);
    public void onFailedToLoad(RewardedAd ad);
    public void onShown(RewardedAd ad);
}
