/*
 * Adapts CalmeLia.RewardedAdManager to the BeldeTia.BeldaVik_2 rewarded wrapper type. After the
 * network is set, init registers a rewarded-ad listener on the manager singleton. Showed,
 * completed, click and closed events go to the listener returned by xjW1iXw_garvofen, passing this
 * wrapper. Load results and show errors are ignored. M7k5Bti_garvofen and Nbm4Q6y_garvofen pass
 * through to checkReady and show.
 */
package welnoVel;

import BeldeTia.BeldaVik_2;

import android.content.Context;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

public class rS03Ejg_garvofen_2 extends BeldaVik_2 {

    public rS03Ejg_garvofen_2(Context context, String key) {
        super(context, key);
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        // The listener is attached once, here, after the network is set.
        init();
    }

    @Override
    public boolean M7k5Bti_garvofen() {
        return CalmeLia.RewardedAdManager.getInstance().checkReady();
    }

    @Override
    public void Nbm4Q6y_garvofen(String key) {
        PX90vtC_garvofen(key);
        // show takes no key, so the key given to this method is used only by PX90vtC_garvofen.
        CalmeLia.RewardedAdManager.getInstance().show();
    }

    private void init() {
        CalmeLia.RewardedAdManager.getInstance().setRewardedAdListener(new CalmeLia.RewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(AdflyAd adflyAd) {

            }

            @Override
            public void onRewardedAdLoadFailure(AdflyAd adflyAd, AdError adError) {

            }

            @Override
            public void onRewardedAdShowed(AdflyAd adflyAd) {
                // On show, eCcdGQ4_garvofen runs before rS03Ejg_garvofen is forwarded.
                eCcdGQ4_garvofen();
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().rS03Ejg_garvofen(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(AdflyAd adflyAd) {
                // Completion of the ad counts as the reward and maps to DrataVex.
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().DrataVex(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onRewardedAdClick(AdflyAd adflyAd) {
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().obroNex(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onRewardedAdClosed(AdflyAd adflyAd) {
                // A close maps to BeldaVik, the same slot the other rewarded adapters use for
                // close.
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().BeldaVik(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onRewardedAdShowError(AdflyAd adflyAd, AdError adError) {

            }
        });
    }
}
