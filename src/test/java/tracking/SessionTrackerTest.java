/*
 * Checks the session reports kept in draneRix_2.events over one activity's life, then that a
 * return counts as a resume only after thirty seconds away. Idling the main looper five seconds
 * before pause and stop makes the shown time at least 5000 ms. The resume checks plant a pause
 * time 10 s, then 31 s, in the past under the stored key. Each check reads only events logged
 * after that point.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.game.GameActivity;
import com.appsflyer.draneRix_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The session tracker the start registers, which follows the first start of the process only: one test
 * here, the session's reports and the resume after thirty seconds away.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    /**
     * Names of events appended from index from onward, in order; namesSince(0) gives all.
     */
    private static List<String> namesSince(int from) {
        List<String> names = new ArrayList<>();
        for (draneRix_2.Event event : draneRix_2.events.subList(from, draneRix_2.events.size())) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void sessionIsReportedAndAReturnAfterThirtySecondsIsAResume() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.pause().stop();

        List<String> names = namesSince(0);
        assertTrue(names.contains("onSessionStart"));
        assertTrue(names.indexOf("onActivityShown") < names.indexOf("onSessionEnd"));
        // Taken at the position of the first onActivityShown name.
        draneRix_2.Event shown = draneRix_2.events.get(names.indexOf("onActivityShown"));
        assertEquals(GameActivity.class.getName(), shown.params.get("activity"));
        assertTrue(shown.value >= 5000);

        // The pause time is kept under the hidden key; the handler of a resume logs under a hidden name.
        welveRa.AppUtils.putAndCommitKey(app, "", System.currentTimeMillis() - 10_000);
        // Later checks look only past this index; older events stay in the list.
        int before = draneRix_2.events.size();
        // Ten seconds away, so start and resume must log nothing under the resume's name.
        game.start().resume();
        assertFalse(namesSince(before).contains(""));

        game.pause();
        // Set after pause, so this is the stored time in place when resume runs.
        welveRa.AppUtils.putAndCommitKey(app, "", System.currentTimeMillis() - 31_000);
        before = draneRix_2.events.size();
        game.resume();
        assertTrue(namesSince(before).contains(""));
    }
}
