/*
 * Checks remote config, identity storage and the BradaRix event bus as the app start sets them up.
 * A config snapshot is wrapped into a server response and applied through
 * FeatureConfig.applyResponse. Its values are then read back through SdkFacade and FeatureConfig
 * with typed getters and defaults. Identity is set on IdentityManager and read back from that
 * manager, from another holder and from stored preferences. The last test shows that the BradaRix
 * bus is separate from events.EventBus.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import Nbm4Q6y_garvofen.IdentityModels;
import Nbm4Q6y_garvofen.uWC5LPq_garvofen_2;
import PriroVik.FeatureConfig;
import PriroVik.IdentityManager;
import response.Catalog;
import sdk.SdkFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config, identity and the bus, as the start sets them going. Hidden keys are "". */
@RunWith(RobolectricTestRunner.class)
public class ConfigIdentityTest {

    /** The server's config response around a snapshot, as FeatureConfig.applyResponse takes it. */
    public static uWC5LPq_garvofen_2 response(Catalog.Snapshot snapshot) {
        // Snapshot and signature sit in the nested data object; applyResponse reads them from
        // there.
        uWC5LPq_garvofen_2.DrataVex_2 data = new uWC5LPq_garvofen_2.DrataVex_2();
        data.fy38O80_garvofen = snapshot;
        // This string comes back as getResponse().token; the assertSame below requires the very
        // same instance.
        data.nSFuwyy_garvofen = "sign";
        uWC5LPq_garvofen_2 result = new uWC5LPq_garvofen_2();
        result.data = data;
        return result;
    }

    @Test
    public void appliedConfigAnswersThroughTheFacadeAndKeepsItsSdkKeysForTheNextLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        Catalog catalog = new Catalog();
        // Snapshot and Factor are inner classes, so each needs the Catalog instance to create it.
        Catalog.Snapshot snapshot = catalog.new Snapshot();
        snapshot.config = new HashMap<>();
        snapshot.config.put("sound", true);
        snapshot.config.put("volume", 0.5);
        snapshot.config.put("title", "Hi");
        snapshot.factor = catalog.new Factor();
        // The factor's value is what getRemoteFloat returns, here 30.
        snapshot.factor.value = 30f;
        snapshot.overrides = new HashMap<>();
        // The overrides map is stored as JSON in preferences so that it is still there at the next
        // launch; it is read back below as {"sdk":"k1"}.
        snapshot.overrides.put("sdk", "k1");
        FeatureConfig.getInstance().applyResponse(response(snapshot));

        SdkFacade sdk = SdkFacade.getInstance();
        assertTrue(sdk.getBooleanValue("sound", false));
        assertTrue(sdk.getEnableFunc("sound"));
        assertEquals(0.5f, sdk.getNumberValue("volume", 0f), 0f);
        assertEquals("Hi", sdk.getStringValue("title", ""));
        // A key absent from the config falls back to the given default, here "d".
        assertEquals("d", sdk.getStringValue("missing", "d"));
        assertEquals(30f, sdk.getRemoteFloat(), 0f);
        assertSame("sign", FeatureConfig.getInstance().getResponse().token);
        assertEquals("{\"sdk\":\"k1\"}", welveRa.AppUtils.getByKey(app, "", ""));
    }

    @Test
    public void configValuesParseAsTheirTypeOrFallBackToTheDefault() {
        // A fresh snapshot with only these two keys replaces the config of the test before.
        Catalog catalog = new Catalog();
        Catalog.Snapshot snapshot = catalog.new Snapshot();
        snapshot.config = new HashMap<>();
        snapshot.config.put("one", 1.0);
        snapshot.config.put("text", "abc");
        FeatureConfig.getInstance().applyResponse(response(snapshot));

        FeatureConfig config = FeatureConfig.getInstance();
        // A number 1.0 read as a boolean gives true.
        assertTrue(config.getBooleanValue("one", false));
        // "abc" cannot be read as a boolean, so the default comes back whichever default is
        // passed, as the next line shows.
        assertTrue(config.getBooleanValue("text", true));
        assertFalse(config.getBooleanValue("text", false));
        // A string that cannot be read as a number also gives its default, 7; the number 1.0 gives
        // 1f.
        assertEquals(7f, config.getNumberValue("text", 7f), 0f);
        assertEquals(1f, config.getNumberValue("one", 7f), 0f);
    }

    @Test
    public void identityIsKeptAndItsFirstTokenStaysForLaterLaunches() {
        Application app = RuntimeEnvironment.getApplication();
        // Resetting the stored value first makes this identity's token the first one kept.
        welveRa.AppUtils.putAndCommitKey(app, "", "");
        IdentityModels.Identity identity = new IdentityModels.Identity();
        identity.uid = "u-1";
        identity.token = "t-1";
        HashMap<String, Object> data = new HashMap<>();
        data.put("level", 3);
        identity.data = data;
        IdentityManager.getInstance().setIdentity(identity);

        assertEquals("u-1", IdentityManager.getInstance().getUid());
        assertEquals("t-1", IdentityManager.getInstance().getToken());
        // The data map is given back serialized as JSON.
        assertEquals("{\"level\":3}", IdentityManager.getInstance().getDataJson());
        // Setting the identity also updates this second holder of the uid.
        assertEquals("u-1", WelraVio.URPleZI_garvofen_2.getUid());
        // The token is written to preferences, so a later launch can read it.
        assertEquals("t-1", welveRa.AppUtils.getByKey(app, "", ""));
    }

    @Test
    public void anEventPublishedOnTheBusReachesItsSubscribers() {
        final List<Object> heard = new ArrayList<>();
        BradaRix.EventBus bus = BradaRix.EventBus.getInstance();
        // The subscriber is registered for one event key only and records each message it gets.
        bus.subscribe((event, msg) -> heard.add(msg), BradaRix.DrataVex_2.ztOUEji_garvofen);
        // This goes to a different bus, events.EventBus, so the subscriber above must not see it.
        events.EventBus.getInstance().post(events.EventKeys.APP_RESUMED, "not heard");
        bus.publish(BradaRix.DrataVex_2.ztOUEji_garvofen, "session");
        // Exactly one message arrives, which shows the post on the other bus did not get through.
        assertEquals(1, heard.size());
        assertEquals("session", heard.get(0));
    }
}
