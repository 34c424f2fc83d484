/*
 * Callback contract reporting ad lifecycle events, each tagged with an ad type string.
 */
package obroNex;

public interface AdListener {

    void onAdLoaded(String adType);

    void onAdFailed(String adType);

    void onAdClicked(String adType);

    void onAdRewarded(String adType);

    void onAdClosed(String adType);

    void onAdShow(String adType);
}
