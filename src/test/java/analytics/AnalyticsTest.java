/*
 * Robolectric tests for the analytics path. Game events and ad revenue go into the BatchUploader
 * queue held by AdTracker, which the tests read by reflection, while the install referrer, LogUtil
 * events and timers, and the attribution config land in static lists such as draneRix_2.events and
 * Cocos2dxJavascriptJavaBridge.scripts. The tracker sits in a static field, so its queue and
 * pending count carry over between tests, and the checks search for entries or start from the
 * current count.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.game.GameActivity;
import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.draneRix_2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics side as the start sets it going: the tracker's queue, referrer, LogUtil, attribution. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Reads a private field of the BatchUploader kept in AdTracker's static tracker field;
     * get(null) works because tracker is static.
     */
    private static Object trackerField(String name) throws Exception {
        Field tracker = AdTracker.class.getDeclaredField("tracker");
        tracker.setAccessible(true);
        Field field = WelraVio.BatchUploader.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(tracker.get(null));
    }

    /** The tracker's queue waiting for upload, each event as the JSON it is uploaded as. */
    @SuppressWarnings("unchecked")
    public static List<String> queued() throws Exception {
        List<WelraVio.RenvoVio_2> queue = (List<WelraVio.RenvoVio_2>) trackerField("eventQueue");
        List<String> json = new ArrayList<>();
        // Locks on the queue itself so the upload thread cannot change it during the copy; each
        // event becomes the JSON it would be uploaded as.
        synchronized (queue) {
            for (WelraVio.RenvoVio_2 event : queue) {
                json.add(event.nYfm7GG_garvofen().toJSONObject().toString());
            }
        }
        return json;
    }

    private static List<String> sdkEventNames() {
        List<String> names = new ArrayList<>();
        for (draneRix_2.Event event : draneRix_2.events) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void gameEventIsQueuedAndTheNetworkCheckHoldsTheUpload() throws Exception {
        // Comes in through the game-facing facade and shows up in the queue with a value of 1.
        CalvoLin.obroNex_2.logEvent("level_up", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The upload thread returns at the network check (getSystemService of a hidden name), so it stays queued.
        Thread.sleep(200);
        assertTrue(queued().contains("{\"name\":\"level_up\",\"value\":1}"));
    }

    @Test
    public void adRevenueEventGoesToTheSameQueue() throws Exception {
        // The ad id ad-1 and the revenue 0.02 are the two fields the loop below looks for.
        AdTracker.logAd("rewarded", "max", "com.android.game", "gp", "ad-1", 0.02);
        boolean found = false;
        for (String event : queued()) {
            // Ors over every queued event, since the queue also holds events from earlier tests.
            found |= event.contains("\"adid\":\"ad-1\"") && event.contains("\"value\":0.02");
        }
        assertTrue(found);
    }

    @Test
    public void tenPendingEventsOrOneToSendNowStartAnUpload() throws Exception {
        // The count may not start at zero because the tracker is shared across tests, so the loop
        // tops it up to exactly 9.
        int pending = (Integer) trackerField("pendingCount");
        for (int i = pending; i < 9; i++) {
            AdTracker.logEvent("tap", 1, false);
        }
        assertEquals(9, trackerField("pendingCount"));
        // The tenth pending event starts an upload and resets the count to 0.
        AdTracker.logEvent("tap", 1, false);
        assertEquals(0, trackerField("pendingCount"));
        // One ordinary event makes it 1, then an event flagged true sends at once and resets it to
        // 0 again.
        AdTracker.logEvent("tap", 1, false);
        AdTracker.logEvent("buy", 1, true);
        assertEquals(0, trackerField("pendingCount"));
    }

    @Test
    public void installReferrerIsReadOnceStoredAndReported() {
        Application app = RuntimeEnvironment.getApplication();
        // On connect the client hands back this referrer and the two timestamps.
        InstallReferrerClient.setReferrer("utm_source=ads", 100, 200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=ads", referrer.InstallReferrerHelper.getInstance().getInstallReferrer());
        // The referrer is also stored under the hidden key.
        assertEquals("utm_source=ads", welveRa.AppUtils.getByKey(app, "", ""));
        assertTrue(sdkEventNames().contains(""));
        // Counted after the first read; five minutes of looper time must not open another
        // connection, so the referrer is read only once.
        int connections = InstallReferrerClient.connections;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(connections, InstallReferrerClient.connections);
    }

    @Test
    public void logUtilEventsAndTimersReachTheAnalyticsSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Becomes an SDK event with the same name and label.
        CalvoLin.obroNex_2.onEvent("shop_open", "main");
        shadowOf(Looper.getMainLooper()).idle();
        draneRix_2.Event last = draneRix_2.events.get(draneRix_2.events.size() - 1);
        assertEquals("shop_open", last.name);
        assertEquals("main", last.label);

        // The timer's elapsed time is both the return value and the event value, at least the 50
        // ms slept.
        RennoRix.LogUtil.startTimer(app, "load");
        Thread.sleep(50);
        long time = RennoRix.LogUtil.stopTimer(app, "load");
        last = draneRix_2.events.get(draneRix_2.events.size() - 1);
        assertEquals("load", last.name);
        assertTrue(time >= 50);
        assertEquals(time, last.value);
    }

    @Test
    public void attributionConfigAndUserIdReachTheGame() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Started with the same arguments as in the other tests, after an activity exists.
        core.SdkManager.init(2, "");
        response.Schedule schedule = new response.Schedule();
        response.Schedule.Slot slot = schedule.new Slot();
        // enabled and limit come back as SdkFacade's active flag and its float value of 40.
        slot.enabled = true;
        slot.limit = 40f;
        welvanex.AppsFlyerManager.getInstance().applyConfig(slot, null);
        // The app user id comes back from SdkFacade as its device id.
        welvanex.AppsFlyerManager.getInstance().setAppUserId("user-9");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sdk.SdkFacade.getInstance().isActive());
        assertEquals(40f, sdk.SdkFacade.getInstance().getFloatValue(), 0f);
        assertEquals("user-9", sdk.SdkFacade.getInstance().getDeviceId());
        // The script's object and method names are hidden (""): the script is the argument alone.
        assertTrue(org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts.toString(), org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts.contains("true"));
        assertTrue(org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts.contains("user-9"));
    }
}
