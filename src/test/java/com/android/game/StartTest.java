/*
 * Starts the app as the manifest does and checks what the launcher activity shows. The launcher
 * class is found from the package's launch intent, not named in the test, so the test follows the
 * manifest. After setup, the top child of the content view must be a full-screen launch mask. The
 * launch must also have queued its two tracking events.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity of the manifest comes up under the game's Application. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherActivityShowsTheLaunchMaskOverItsContent() throws Exception {
        // Robolectric creates the application from the manifest; TestGameApplication extends
        // GameApplication, so the check holds.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // Resolving the class by name from the intent keeps the test tied to whatever the manifest
        // marks as the launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The mask is the last child, so it is drawn over everything else in the content view.
        View mask = content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mask.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mask.getLayoutParams().height);
        // The drawable must come from the launcher mask resource, not just any background.
        assertEquals(R.mipmap.app_launcher_mask, shadowOf(mask.getBackground()).getCreatedFromResId());
        // The launch is tracked by its two events, each with the first-launch flag (names hidden, "").
        assertEquals(2, java.util.Collections.frequency(analytics.AnalyticsTest.queued(), "{\"name\":\"\",\"value\":{\"\":true}}"));
    }
}
