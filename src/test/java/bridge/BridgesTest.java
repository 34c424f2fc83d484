/*
 * Robolectric tests for what the game scripts see. The LayaAir bridge answers through
 * ExportJavaFunction.answers and the Cocos bridge through Cocos2dxJavascriptJavaBridge.scripts,
 * both static lists read by callback id or by position. Around them the tests check that the
 * launch mask comes off after init, PlatformMgr's device facts, sharing, PermissionMgr's request
 * round trip, the prompt dialog and the EventBus events that the facade passes on. Most tests
 * build a GameActivity first, since these helpers work on the current activity.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.android.game.GameActivity;
import com.android.game.R;
import com.appsflyer.URPleZI_garvofen_2;
import com.torbebex.common.PermissionMgr;
import com.torbebex.common.PlatformMgr;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;
import obroNex.AdUnitIds;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The game-facing side: the LayaAir and Cocos bridges, platform and permission helpers, the prompt, SdkFacade. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matched with equals, so the first answer with that id wins; null means no answer was given.
     */
    static ExportJavaFunction.Answer answerTo(Object callbackId) {
        for (ExportJavaFunction.Answer answer : ExportJavaFunction.answers) {
            if (answer.callbackId.equals(callbackId)) {
                return answer;
            }
        }
        return null;
    }

    /**
     * The mask is found by the resource its background was made from and not by position, so other
     * views in the content do not matter.
     */
    static boolean hasMask(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getBackground() != null
                    && shadowOf(child.getBackground()).getCreatedFromResId() == R.mipmap.app_launcher_mask) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void layaGameInitsAndIsAnsweredForAdsServerTimeNetworkAndConfig() {
        Map<String, String> ids = new HashMap<>();
        ids.put(AdUnitIds.REWARD, "reward-1");
        // Only the reward unit is given, which is enough for the rewarded check below.
        com.appsflyer.quavoZa_2.rS03Ejg_garvofen(RuntimeEnvironment.getApplication(), ids, false);
        obroNex.AdsManager.getInstance().loadRewardedVideo("{\"\":[{\"\":\"max\"}]}");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Right after start-up the launch mask covers the game.
        assertTrue(hasMask(content));

        CalvoLin.obroNex_2.init("sid-1");
        // One second of looper time after init lets the mask come off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(hasMask(content));
        assertTrue(URPleZI_garvofen_2.enabled);

        // Asks whether a rewarded ad is ready for level_end; the loaded waterfall makes the answer
        // true.
        CalvoLin.obroNex_2.rS03Ejg_garvofen("cb-has", "level_end");
        assertEquals(true, answerTo("cb-has").value);
        CalvoLin.obroNex_2.GOtDzrP_garvofen("cb-time");
        long serverTime = (Long) answerTo("cb-time").value;
        // The answered time is within one second of the local server clock.
        assertTrue(Math.abs(VellaZa.ServerTimeSync.getInstance().getServerTime() - serverTime) < 1000);
        // The network check asks getSystemService for a hidden name: the answer is always no.
        CalvoLin.obroNex_2.W6S4rre_garvofen("cb-net");
        assertEquals(false, answerTo("cb-net").value);
        // Missing keys give back the default that was passed in.
        assertEquals("fallback", CalvoLin.obroNex_2.getStringValue("missing", "fallback"));
        assertEquals(3f, CalvoLin.obroNex_2.getNumberValue("missing", 3f), 0f);
    }

    @Test
    public void cocosGameHearsAnAdDecisionOfTheFacadeAsAScriptThroughItsCallback() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The Cocos path starts SdkManager instead of the Laya init, and the mask still comes off
        // after a second.
        core.SdkManager.init(2, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(hasMask((ViewGroup) activity.findViewById(android.R.id.content)));

        // The channel JSON reaches the script with its id and url intact.
        sdk.SdkFacade.getInstance().setChannel("{\"id\":5,\"status\":3,\"detail\":{\"url\":\"https://ads.test/5\"}}");
        idle();
        String script = Cocos2dxJavascriptJavaBridge.scripts.get(Cocos2dxJavascriptJavaBridge.scripts.size() - 1);
        assertTrue(script, script.contains("\"id\":5") && script.contains("https://ads.test/5"));
    }

    @Test
    public void platformHelperAnswersForThisDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted so PlatformMgr may read the device id from the
        // TelephonyManager shadow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setSimCountryIso("FR");
        Robolectric.buildActivity(GameActivity.class).setup();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "INVITE-7"));

        assertEquals("356938035643809", PlatformMgr.getDeviceId());
        assertEquals(Locale.getDefault().getLanguage(), PlatformMgr.getSysLanguage());
        // The SIM country comes back lower-cased: FR becomes fr.
        assertEquals("fr", PlatformMgr.getCountry());
        assertEquals("1.0", PlatformMgr.getVersionName());
        assertEquals(1, PlatformMgr.getVersionCode());
        assertEquals("googleplay", PlatformMgr.getChannelId());
        // Read from the primary clip's text.
        assertEquals("INVITE-7", PlatformMgr.getClipboardData());
        // Two calls give the same UUID, so it is kept after the first call.
        assertEquals(PlatformMgr.getUUID(), PlatformMgr.getUUID());
        // The one ANDROID_ID that many devices share is never handed out, on any call.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("", PlatformMgr.getAID());
        assertEquals("", PlatformMgr.getAID());
        // Nor is a missing one, which is asked for again on the next call.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, null);
        assertEquals("", PlatformMgr.getAID());
        assertEquals("", PlatformMgr.getAID());
    }

    @Test
    public void shareSendsItsTextEvenWhenTheImageCannotBeFetched() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        // The image URL answers 404.
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(404));
        server.start();
        try {
            // ShareFacebook takes JSON with url and text, and returns true even when the image
            // fetch fails.
            assertTrue(PlatformMgr.ShareFacebook("{\"url\":\"" + server.url("/share.png") + "\",\"text\":\"Join me\"}"));
        } finally {
            server.shutdown();
        }
        // The started intent is a chooser wrapping the share intent, whose text is the JSON's
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Join me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void permissionRequestIsAskedAndItsResultHandedBackToTheScript() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Counted before the request, so the reply lands at this index.
        int scripts = Cocos2dxJavascriptJavaBridge.scripts.size();
        PermissionMgr.requestPermission(Manifest.permission.CAMERA);
        idle();
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Asking sends no script; only the result does.
        assertEquals(scripts, Cocos2dxJavascriptJavaBridge.scripts.size());

        // 0 is the granted result; the request code comes from PermissionMgr so that the activity
        // hands the result back to it.
        activity.onRequestPermissionsResult(PermissionMgr.getRequestCode(),
                new String[] {Manifest.permission.CAMERA}, new int[] {0});
        idle();
        // The result calls afterRequestPermission in the script with an empty argument.
        assertEquals("cc.torbebex.ChannelManager.afterRequestPermission( );",
                Cocos2dxJavascriptJavaBridge.scripts.get(scripts));
    }

    @Test
    public void promptShowsOverTheGameOnlyAfterTheLayaInitAndItsButtonOpensTheStoreTarget() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Before the Laya init, show does nothing and no dialog exists at all.
        dorreMex.PromptDialogManager.getInstance().show("New version", false, "com.other.game", "");
        assertNull(ShadowDialog.getLatestDialog());

        CalvoLin.obroNex_2.init("sid-1");
        dorreMex.PromptDialogManager.getInstance().show("New version", false, "com.other.game", "");
        // After init the same call shows an alert with the message text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("New version", shadowOf(dialog).getMessage());

        // The store link carries the stored advertising id, kept under the hidden key.
        welveRa.AppUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), "", "ad-id-1");
        // The button's label is hidden (""), so Android hides the button; pressing it still opens the target.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The opened data is the target with the stored id appended and no separator:
        // com.other.game plus ad-id-1.
        assertEquals("com.other.gamead-id-1", opened.getData().toString());
    }

    @Test
    public void facadeHandsTheGameActivityLifecycleAndNetworkChangesOn() {
        final List<Object> bus = new ArrayList<>();
        BradaRix.EventBus events = BradaRix.EventBus.getInstance();
        // One subscriber per key, each recording event:message, so the list keeps the order they
        // fire in.
        for (BradaRix.DrataVex_2 key : new BradaRix.DrataVex_2[] {BradaRix.DrataVex_2.APP_RESUMED,
                BradaRix.DrataVex_2.APP_PAUSED, BradaRix.DrataVex_2.vEEwEIo_garvofen}) {
            events.subscribe((event, msg) -> bus.add(event + ":" + msg), key);
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        // Setting up the activity publishes only APP_RESUMED, with no message.
        assertEquals(List.of("APP_RESUMED:null"), bus);
        // The resumed activity is also handed to draneRix_2.
        assertTrue(game.get() == com.appsflyer.draneRix_2.resumed);
        assertTrue(CalvoLin.obroNex_2.isBillingInitSuccess());

        // Pausing publishes APP_PAUSED and clears draneRix_2.resumed.
        game.pause();
        assertEquals("APP_PAUSED:null", bus.get(1));
        assertNull(com.appsflyer.draneRix_2.resumed);

        // A connectivity broadcast is published under vEEwEIo_garvofen with false as its message.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("vEEwEIo_garvofen:false", bus.get(2));
        // The facade's timestamp is the server time, within one second.
        assertEquals(VellaZa.ServerTimeSync.getInstance().getServerTime(), sdk.SdkFacade.getInstance().getTimestamp(), 1000);
    }
}
