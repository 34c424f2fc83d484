/*
 * Checks the shared helpers the app start sets up: the context and activity holder, encrypted
 * preferences and files, server-time sync and device info. Each test uses the application
 * Robolectric creates. The preference test drops the cached preferences in the middle, as a
 * restart would, to prove that the stored file alone can be read back.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.appsflyer.URPleZI_garvofen_2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared helpers as the start sets them going. Hidden strings read as "", so keys are "". */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    @Test
    public void holderGivesApplicationHandlerAndCurrentActivity() {
        // setup runs the activity through resume, so the holders report it as the current
        // activity.
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), URPleZI_garvofen_2.getContext());
        assertSame(Looper.getMainLooper(), URPleZI_garvofen_2.getHandler().getLooper());
        assertSame(activity, URPleZI_garvofen_2.SelmeTro());
        assertSame(activity, obroNex.DrataVex_2.SelmeTro());
    }

    @Test
    public void preferenceAndFileValuesAreEncryptedAtRestAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        welveRa.AppUtils.putAndCommitKey(app, "", "uid-42");
        // This reads the raw value straight from the preferences file named after the package,
        // without going through AppUtils.
        String stored = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("", null);
        assertNotEquals("uid-42", stored);
        assertEquals("uid-42", welveRa.AppUtils.getByKey(app, "", ""));
        // Without dropping the cache, the next read could come from memory and would not prove
        // that the stored form decrypts.
        TestGameApplication.dropCachedPreferences();
        assertEquals("uid-42", welveRa.AppUtils.getByKey(app, "", ""));

        // The last argument selects encryption; the bytes on disk must not contain the plain text.
        welveRa.AppUtils.saveFile(app, "orders", "[\"o-1\"]", true);
        String onDisk = new String(Files.readAllBytes(new File(app.getFilesDir(), "orders").toPath()));
        assertFalse(onDisk.contains("o-1"));
        assertEquals("[\"o-1\"]", welveRa.AppUtils.loadFile(app, "orders", true));
        // With the flag false, the file is written and read as it is.
        welveRa.AppUtils.saveFile(app, "plain", "kept", false);
        assertEquals("kept", welveRa.AppUtils.loadFile(app, "plain", false));
    }

    @Test
    public void serverTimePushedOnTheBusReachesServerTimeSync() {
        WvtO7K9_garvofen.DrataVex_2 push = new WvtO7K9_garvofen.DrataVex_2();
        // The timestamp is carried as JSON text in the push's UkTDCQG_garvofen field.
        push.UkTDCQG_garvofen = "{\"\": 1700000000000}";
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.DFcui28_garvofen, push);
        long serverTime = VellaZa.ServerTimeSync.getInstance().getServerTime();
        // The check allows up to 60 seconds above the pushed value, since getServerTime may move
        // forward with the time that has passed.
        assertTrue(serverTime >= 1700000000000L && serverTime < 1700000000000L + 60_000);
    }

    @Test
    public void deviceInfoAnswersForThisDevice() {
        // Each character is spaced apart by the hidden pattern "", but the model is there.
        assertEquals(Build.MODEL, meldelio.DeviceInfo.getModel().replace(" ", ""));
        // Two hex digits pass; "ag" fails on a character that is not a hex digit.
        assertTrue(meldelio.DeviceInfo.isHexString("a9"));
        assertFalse(meldelio.DeviceInfo.isHexString("ag"));
        // "abc" fails although every character is a hex digit, so the length is also checked.
        assertFalse(meldelio.DeviceInfo.isHexString("abc"));
    }
}
