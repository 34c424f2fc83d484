/*
 * Keeps one wrapper per ad unit id in a static map, each around the MaxRewardedAd returned by
 * MaxRewardedAd.getInstance. The constructor registers fixed SDK listeners that forward to the
 * single listener and revenueListener fields and report reward, display, hide, click and revenue
 * through AdEventReporter. Since each id has one wrapper, a later setListener replaces the earlier
 * one, and every user of that id shares whichever listener was set last.
 */
package DrataVex;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper
{
    // region Private Properties

    private static final Map<String, RewardedAdWrapper> instanceCache = new HashMap<>();
    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    // endregion

    // region Singleton

    public static RewardedAdWrapper getInstance(final String adUnitId, final Activity activity)
    {
        // Example: getInstance("A", act1) builds and caches a wrapper; a later getInstance("A",
        // act2) returns that same wrapper, and act2 is not used.
        RewardedAdWrapper instance = instanceCache.get(adUnitId);
        if (instance != null) {
            return instance;
        }
        else {
            instance = new RewardedAdWrapper(adUnitId, activity);
            instanceCache.put(adUnitId, instance);
            return instance;
        }
    }

    // endregion

    // region Constructor

    private RewardedAdWrapper(final String adUnitId, final Activity activity)
    {
        // Built only through getInstance, so the SDK listeners below are set once per unit id.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener()
        {
            @Override
            public void onRewardedVideoStarted(final MaxAd ad)
            {
                if (listener != null) {
                    listener.onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad)
            {
                if (listener != null) {
                    listener.onRewardedVideoCompleted(ad);
                }
            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward)
            {
                if (listener != null) {
                    listener.onUserRewarded(ad, reward);
                }
                // The reward is reported here; onRewardedVideoStarted and onRewardedVideoCompleted
                // are only forwarded.
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Load results are only forwarded, never reported.
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });
        rewardedAd.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }
        });
    }

    // endregion

    // region Public Methods

    public void setListener(final MaxRewardedAdListener listener)
    {
        this.listener = listener;
    }

    public void setRevenueListener(final MaxAdRevenueListener listener)
    {
        revenueListener = listener;
    }

    public boolean isReady()
    {
        // Callers call loadAd, wait for onAdLoaded or check this, then call showAd.
        return rewardedAd.isReady();
    }

    public void showAd()
    {
        rewardedAd.showAd();
    }

    public void showAd(String placement)
    {
        // The placement goes to MAX with the impression and comes back as the MaxAd placement that
        // AdEventReporter logs.
        rewardedAd.showAd(placement);
    }

    public void loadAd()
    {
        rewardedAd.loadAd();
    }

    // endregion
}
