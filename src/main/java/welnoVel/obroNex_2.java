/*
 * Adapts SelmeTro.RewardVideoManager to the BeldeTia.BeldaVik_2 rewarded wrapper type. The
 * constructor sets the network and calls init, which registers a listener on the manager
 * singleton. Show, click, close and reward are passed to the listener returned by xjW1iXw_garvofen
 * with this wrapper as the argument, and load or show failures are ignored. Readiness comes from
 * checkAdReady, and showing calls showAd with no key.
 */
package welnoVel;

import BeldeTia.BeldaVik_2;

import android.content.Context;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

public class obroNex_2 extends BeldaVik_2 {

    public obroNex_2(Context context, String key) {
        super(context, key);
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        // init follows the network setter, so the listener is added only after base setup.
        init();
    }

    @Override
    public boolean M7k5Bti_garvofen() {
        return SelmeTro.RewardVideoManager.getInstance().checkAdReady();
    }

    @Override
    public void Nbm4Q6y_garvofen(String key) {
        PX90vtC_garvofen(key);
        // The key reaches only PX90vtC_garvofen; showAd takes none.
        SelmeTro.RewardVideoManager.getInstance().showAd();
    }

    private void init() {
        SelmeTro.RewardVideoManager.getInstance().setListener(new SelmeTro.DrataVex_2() {
            @Override
            public void failure(RXAdInfo adInfo, RXError error) {

            }

            @Override
            public void success(RXAdInfo adInfo, RXRewardVideoAd rewardAd) {

            }

            @Override
            public void onAdShow(RXAdInfo adInfo) {
                // eCcdGQ4_garvofen runs only on show and before forwarding.
                eCcdGQ4_garvofen();
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().rS03Ejg_garvofen(obroNex_2.this);
                }
            }

            @Override
            public void onAdClick(RXAdInfo adInfo) {
                if (xjW1iXw_garvofen() != null) {
                    // A click maps to obroNex, a close to BeldaVik and a reward to DrataVex.
                    xjW1iXw_garvofen().obroNex(obroNex_2.this);
                }
            }

            @Override
            public void onAdClose(RXAdInfo adInfo) {
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().BeldaVik(obroNex_2.this);
                }
            }

            @Override
            public void onRewarded(RXAdInfo adInfo) {
                if (xjW1iXw_garvofen() != null) {
                    xjW1iXw_garvofen().DrataVex(obroNex_2.this);
                }
            }

            @Override
            public void onAdShowFail(RXAdInfo adInfo, RXError error) {
            }
        });
    }
}
