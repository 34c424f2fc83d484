/*
 * Checks that ad results and a held login reach the Cocos script only after the game has called
 * init. The test registers reward and interstitial unit ids, loads both ad kinds, starts
 * GameActivity and reports a login. It then confirms that nothing has gone to the script yet.
 * After core.SdkManager.init, the held user id and each ad answer appear in
 * Cocos2dxJavascriptJavaBridge.scripts, prefixed with the target given to init.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.game.GameActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obroNex.AdUnitIds;
import obroNex.AdsManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A Cocos game hears its ad results, and what the router held before the game's init. */
@RunWith(RobolectricTestRunner.class)
public class CocosAdResultsTest {
    @Test
    public void adResultsAndTheHeldUserIdReachTheScriptOnceTheGameHasCalledInit() {
        Map<String, String> ids = new HashMap<>();
        ids.put(AdUnitIds.REWARD, "reward-1");
        ids.put(AdUnitIds.INTERSTITIAL, "inter-1");
        // The map gives each ad kind its unit id; this call must come before the loads below,
        // which look the units up.
        com.appsflyer.quavoZa_2.rS03Ejg_garvofen(RuntimeEnvironment.getApplication(), ids, false);
        AdsManager.getInstance().loadRewardedVideo("{\"\":[{\"\":\"max\"}]}");
        AdsManager.getInstance().loadInterstitial("{\"\":[{\"\":\"max\"}]}");
        Robolectric.buildActivity(GameActivity.class).setup();
        BridgesTest.idle();
        // The login happens before init, so the router has to keep its result rather than drop it.
        CalvoLin.obroNex_2.onLoginSuccess("user-7", "https://game.test/");
        BridgesTest.idle();
        // No script has been run yet; this proves the login result is being held and not sent
        // early.
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());

        // The second argument is the prefix that every later script starts with, as the assertions
        // on "cc.game." show.
        core.SdkManager.init(2, "cc.game.");
        // Idling the main looper for a second lets work posted with a delay after init run before
        // the check.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.toString(),
                Cocos2dxJavascriptJavaBridge.scripts.contains("cc.game.user-7"));

        // Only scripts sent after this mark are compared, so the earlier user-id script is left
        // out of the list.
        int before = Cocos2dxJavascriptJavaBridge.scripts.size();
        // Each rewarded show yields three answers and the interstitial two, so 3 + 3 + 2 gives the
        // eight expected entries.
        AdsManager.getInstance().showRewardedVideo("level_end");
        BridgesTest.idle();
        AdsManager.getInstance().showRewardedVideo("chest");
        BridgesTest.idle();
        AdsManager.getInstance().showInterstitialAd("menu");
        BridgesTest.idle();
        // The script methods' names are hidden (""): each answer is the target and the placement.
        assertEquals(List.of("cc.game.level_end", "cc.game.level_end", "cc.game.level_end",
                        "cc.game.chest", "cc.game.chest", "cc.game.chest", "cc.game.menu", "cc.game.menu"),
                Cocos2dxJavascriptJavaBridge.scripts.subList(before, Cocos2dxJavascriptJavaBridge.scripts.size()));
    }
}
