/*
 * Wraps one MaxInterstitialAd made per wrapper. Fixed SDK listeners forward every callback to the
 * optional listener and revenueListener fields, and also report display, hide, click and revenue
 * through AdEventReporter. Callers loadAd, check isReady, then call showAd, optionally with a
 * placement.
 */
package DrataVex;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {
    private MaxInterstitialAd ad;

    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        // Each construction calls new MaxInterstitialAd; nothing here caches wrappers by unit id,
        // unlike RewardedAdWrapper.
        ad = new MaxInterstitialAd(adUnitId, activity);
        
        // The forwarding fields are read at callback time, so they can be set or replaced after
        // construction; a null field skips forwarding, but reporting still happens.
        ad.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), ad);
            }

            // Hide is reported here as well, which BannerAdWrapper does not do.
            @Override public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), ad);
            }

            @Override public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), ad);
            }

            // Display failures are only forwarded, never reported.
            @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });

        ad.setRevenueListener(new MaxAdRevenueListener() {
            @Override public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), ad);
            }
        });
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void loadAd() {
        ad.loadAd();
    }

    /**
     * Does not check isReady itself; callers do that first.
     */
    public void showAd() {
        ad.showAd();
    }

    public void showAd(String identifier) {
        ad.showAd(identifier);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }
}
