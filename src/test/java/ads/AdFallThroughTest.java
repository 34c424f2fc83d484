/*
 * This test starts the ad facade with only an interstitial unit, so no rewarded ad is ever loaded.
 * It then checks that a rewarded request is served by the interstitial and still grants the
 * reward.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.game.GameActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obroNex.AdUnitIds;
import obroNex.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad facade's fall-through, in a process where no rewarded ad was ever loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdFallThroughTest {
    @Test
    public void rewardedRequestWithoutARewardedAdFallsThroughToAnInterstitialThatRewards() {
        Map<String, String> ids = new HashMap<>();
        ids.put(AdUnitIds.INTERSTITIAL, "inter-1");
        // Only the interstitial id is given, so no rewarded unit can load.
        com.appsflyer.quavoZa_2.rS03Ejg_garvofen(RuntimeEnvironment.getApplication(), ids, false);
        AdsManager.getInstance().loadInterstitial("{\"\":[{\"\":\"max\"}]}");
        Robolectric.buildActivity(GameActivity.class).setup();
        MaxAdsTest.idle();
        MaxAdsTest.Heard game = new MaxAdsTest.Heard();
        AdsManager.getInstance().setListener(game);

        // This is true even though no rewarded ad loaded, because the loaded interstitial is
        // enough to serve the request.
        assertTrue(AdsManager.getInstance().hasRewardedVideo("chest"));
        AdsManager.getInstance().showRewardedVideo("chest");
        MaxAdsTest.idle();
        // The reward is reported before the close, and both carry the placement name passed to
        // showRewardedVideo.
        assertEquals(List.of("rewarded:chest", "closed:chest"), game.calls);
    }

}
