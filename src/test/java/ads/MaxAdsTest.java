/*
 * Robolectric tests that drive AppLovin MAX ads through the game-facing facade. Each test starts
 * MAX with fixed unit ids in startMax, builds a GameActivity, drains the main looper with idle,
 * and then calls CalvoLin.obroNex_2, checking what a Heard listener records or which views and
 * load requests appear. Static state carries between steps: the AdsManager singleton, the
 * MaxInterstitialAd.loads list and loadError switch, and counts stored through welveRa.AppUtils.
 * Order matters: the waterfall is loaded and the activity built before the listener is set, and
 * every show is followed by idle before its calls are checked.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.game.GameActivity;

import java.util.ArrayList;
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

/** Ads through AppLovin MAX, as the game's script calls them through the ad facade. */
@RunWith(RobolectricTestRunner.class)
public class MaxAdsTest {

    /** What the game's listener hears, as "callback:placement". */
    static class Heard implements obroNex.AdListener {
        /**
         * Kept in call order, so tests compare the whole sequence with List.of and not just
         * membership.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Each callback adds one entry prefixed with its kind, so a wrong placement or a wrong
         * order shows in the assertion message.
         */
        public void onAdLoaded(String p) { calls.add("loaded:" + p); }
        public void onAdFailed(String p) { calls.add("failed:" + p); }
        public void onAdClicked(String p) { calls.add("clicked:" + p); }
        public void onAdRewarded(String p) { calls.add("rewarded:" + p); }
        public void onAdClosed(String p) { calls.add("closed:" + p); }
        public void onAdShow(String p) { calls.add("show:" + p); }
    }

    /** MAX started with its ad-unit ids, as AdsManager.init would with the ids of the config. */
    static void startMax() {
        // Keyed by the AdUnitIds constants; the values are the unit ids that the retry test later
        // looks for in MaxInterstitialAd.loads.
        Map<String, String> ids = new HashMap<>();
        ids.put(AdUnitIds.REWARD, "reward-1");
        ids.put(AdUnitIds.INTERSTITIAL, "inter-1");
        ids.put(AdUnitIds.BANNER, "banner-1");
        // Started on the application context, before any GameActivity exists, which is the order
        // every test here uses.
        com.appsflyer.quavoZa_2.rS03Ejg_garvofen(RuntimeEnvironment.getApplication(), ids, false);
    }

    static void idle() {
        // Runs only the tasks already due on the paused main looper without moving its clock;
        // delayed work such as the one-second load retry needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoShowsRewardsAndClosesForThePlacementAndCountsTheImpression() {
        // Kept to read the stored impression count after the show.
        Application app = RuntimeEnvironment.getApplication();
        startMax();
        // The remote config's rewarded waterfall, its keys hidden (""): one MAX unit.
        AdsManager.getInstance().loadRewardedVideo("{\"\":[{\"\":\"max\"}]}");
        // Building the GameActivity gives the ads an activity to show on; idle then drains the
        // start-up work it posts.
        Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        Heard game = new Heard();
        // Set after start-up, so the listener hears only the show that follows.
        AdsManager.getInstance().setListener(game);

        // The placement is a free name that is passed back in every callback; readiness is checked
        // before the show, as the game script does.
        assertTrue(CalvoLin.obroNex_2.hasRewardedVideoAd("level_end"));
        CalvoLin.obroNex_2.showRewardedVideoAd("level_end");
        idle();
        // A rewarded show reports in exactly this order: show, then reward, then close.
        assertEquals(List.of("show:level_end", "rewarded:level_end", "closed:level_end"), game.calls);
        // The count stored under "max" goes from the default 0 to 1 after one show.
        assertEquals(1, (int) welveRa.AppUtils.getByKey(app, "max", 0));
    }

    /** The remote config's minimum seconds between interstitials. */
    static void remoteInterval(float seconds) {
        // Snapshot and Factor are inner classes, hence catalog.new; the interval travels in
        // snapshot.factor.value.
        response.Catalog catalog = new response.Catalog();
        response.Catalog.Snapshot snapshot = catalog.new Snapshot();
        snapshot.factor = catalog.new Factor();
        snapshot.factor.value = seconds;
        // Applied through FeatureConfig, which the next interstitial show reads.
        PriroVik.FeatureConfig.getInstance().applyResponse(com.android.game.ConfigIdentityTest.response(snapshot));
    }

    @Test
    public void interstitialShowsUnlessTheMinimumIntervalOrTheShareOfUsersSaysNo() {
        startMax();
        AdsManager.getInstance().loadInterstitial("{\"\":[{\"\":\"max\"}]}");
        Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        Heard game = new Heard();
        // The facade's setter of the interstitial listener goes by this name.
        AdsManager.getInstance().removeListener(game);

        assertTrue(CalvoLin.obroNex_2.hasInterstitialAd("menu"));
        CalvoLin.obroNex_2.showInterstitialAd("menu");
        idle();
        // An interstitial has no reward step: show and close, two entries.
        assertEquals(List.of("show:menu", "closed:menu"), game.calls);

        // With a 30-second minimum and an interstitial just shown, the next show is held back
        // although hasInterstitialAd still says true, so readiness and the interval are checked
        // separately.
        remoteInterval(30);
        idle();
        assertTrue(CalvoLin.obroNex_2.hasInterstitialAd("menu"));
        CalvoLin.obroNex_2.showInterstitialAd("menu");
        idle();
        // Still 2 entries: the blocked show reached the listener not at all.
        assertEquals(2, game.calls.size());

        // The interval is off again, so only the share of users decides the next two shows.
        remoteInterval(0);
        response.Schedule schedule = new response.Schedule();
        response.Schedule.Slot slot = schedule.new Slot();
        // A limit of 0 lets no user through, and 100 below lets every user through, so the limit
        // acts as a share out of 100.
        slot.limit = 0;
        welvanex.AppsFlyerManager.getInstance().applyConfig(slot, null);
        CalvoLin.obroNex_2.showInterstitialAd("menu");
        idle();
        assertEquals(2, game.calls.size());
        slot.limit = 100;
        CalvoLin.obroNex_2.showInterstitialAd("menu");
        idle();
        // The allowed show adds show and close, taking the count from 2 to 4.
        assertEquals(4, game.calls.size());
    }

    @Test
    public void failedLoadsOfTheRewardedAndInterstitialUnitsAreRetriedAfterASecond() {
        // A static switch that makes every MAX load fail; the finally block clears it so later
        // tests in the same JVM load normally.
        com.applovin.mediation.ads.MaxInterstitialAd.loadError = "no fill";
        try {
            startMax();
            Robolectric.buildActivity(GameActivity.class).setup();
            idle();
            List<String> loads = com.applovin.mediation.ads.MaxInterstitialAd.loads;
            // A copy of the first round, because loads keeps growing as retries are made.
            List<String> first = new ArrayList<>(loads);
            assertTrue(first.containsAll(List.of("reward-1", "inter-1")));
            // At 900 ms no retry has fired yet, so the list still equals the copy.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
            assertEquals(first, loads);
            // Another 200 ms crosses the one-second mark (1100 ms in all), and both units are
            // asked for again in the entries past the first round.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            assertTrue(loads.subList(first.size(), loads.size()).containsAll(List.of("reward-1", "inter-1")));
        } finally {
            com.applovin.mediation.ads.MaxInterstitialAd.loadError = null;
        }
    }

    @Test
    public void bannerIsAddedToTheGameViewAndTakenOffWhenHidden() {
        startMax();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // Children already present before any banner, so the banner lands at index views.
        int views = content.getChildCount();

        // The banner is appended as the last child of android.R.id.content.
        CalvoLin.obroNex_2.showBannerAd(1);
        idle();
        assertEquals(views + 1, content.getChildCount());
        assertTrue(content.getChildAt(views) instanceof com.applovin.mediation.ads.MaxAdView);

        // Kept to prove that the next show makes a new view rather than reattaching this one.
        android.view.View first = content.getChildAt(views);
        CalvoLin.obroNex_2.dismissBannerAd();
        idle();
        assertEquals(views, content.getChildCount());

        // The hidden banner is destroyed and a fresh one loaded for the next show.
        CalvoLin.obroNex_2.showBannerAd(1);
        idle();
        assertEquals(views + 1, content.getChildCount());
        // A different instance: the dismissed MaxAdView is not reused.
        assertNotSame(first, content.getChildAt(views));
    }

    @Test
    public void unitIsLimitedByItsLoopsAndItsImpressionsUntilReset() {
        // An anonymous subclass that is always loaded and whose show only bumps the counters, so
        // the limits are tested without any SDK.
        BeldeTia.RewardedAd unit = new BeldeTia.RewardedAd(RuntimeEnvironment.getApplication(), "limits") {
            public boolean isAdLoaded() {
                return true;
            }

            public void showAd(String placement) {
                incrementCounts();
            }
        };
        // Two loops: after one show the unit is about to hit the limit but still ready, and after
        // the second it is not.
        unit.setLoopCount(2);
        unit.showAd("a");
        assertTrue(unit.isAboutToLimit());
        assertTrue(unit.isReady());
        unit.showAd("a");
        assertFalse(unit.isReady());
        // resetLoopCount clears only the loop counter; the two impressions already counted stay.
        unit.resetLoopCount();
        assertTrue(unit.isReady());

        // Three impressions with two already counted: the third show reaches the limit, and only
        // resetCounts makes the unit ready again.
        unit.setImpressionLimit(3);
        unit.showAd("a");
        assertFalse(unit.isReady());
        unit.resetCounts();
        assertTrue(unit.isReady());
    }
}
