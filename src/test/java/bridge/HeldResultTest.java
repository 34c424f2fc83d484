/*
 * Checks that an ad decision given before the script's init is held, delivered once init runs, and
 * then forgotten. The decision comes in through SdkFacade.setChannel and no script runs. After
 * core.SdkManager.init the last script is the reshaped decision. A second init must not send that
 * same script again.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.game.GameActivity;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** In a process where the Cocos game has not called init yet. */
@RunWith(RobolectricTestRunner.class)
public class HeldResultTest {
    @Test
    public void adDecisionGivenBeforeTheScriptsInitReachesItAfter() {
        Robolectric.buildActivity(GameActivity.class).setup();
        BridgesTest.idle();
        // The channel JSON has an id, a status and a detail object holding the url; the script
        // gets the id and the url.
        sdk.SdkFacade.getInstance().setChannel("{\"id\":5,\"status\":3,\"detail\":{\"url\":\"https://ads.test/5\"}}");
        BridgesTest.idle();
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());

        // An empty prefix leaves the script as the bare payload, so it can be compared as a whole
        // string.
        core.SdkManager.init(2, "");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String script = Cocos2dxJavascriptJavaBridge.scripts.get(Cocos2dxJavascriptJavaBridge.scripts.size() - 1);
        // The decision is reshaped: id 5 and the url carry over, slotId becomes 0, label is empty
        // and status is dropped.
        assertEquals("{\"id\":5,\"slotId\":0,\"label\":\"\",\"url\":\"https://ads.test/5\"}", script);

        // Once handed over it is no longer held: a second init does not send it again.
        int sent = Cocos2dxJavascriptJavaBridge.scripts.size();
        // Only scripts after the mark are checked, so the first delivery cannot make this
        // assertion pass by mistake.
        core.SdkManager.init(2, "");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Cocos2dxJavascriptJavaBridge.scripts.subList(sent, Cocos2dxJavascriptJavaBridge.scripts.size()).contains(script));
    }
}
