/*
 * Receiver that AdItem.setListener forwards each unit's three DrataVex_2 callbacks to.
 */
package BeldeTia;

/** Hears the interstitial waterfall's units; the three slots are shown, clicked and closed. */
public interface AdListener {
    void onAdLoaded(AdItem ad);

    void onAdFailed(AdItem ad);

    void onAdClosed(AdItem ad);
}
