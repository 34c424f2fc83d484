/*
 * This test drives the app-open ad through the process lifecycle and checks the static load and
 * show counters on AppOpenAd. The first start only fetches an ad. A return from the background
 * shows it, and a close or a failed show fetches the next one.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.GameActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AdMob app-open ad, which follows the process's first start only: one test here. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void appOpenAdIsFetchedAtStartAndShownWhenTheAppComesBack() {
        Map<String, String> ids = new HashMap<>();
        // The app-open unit id is read under a hidden key ("").
        ids.put("", "open-1");
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class,
                "com.android.game.lifecycle-process");
        // The ad is requested before the activity exists, so the first fetch is already under way
        // when the app first comes to the foreground.
        com.appsflyer.ad.ctrl.admob.AppOpenAdManager.getInstance().load(RuntimeEnvironment.getApplication(), ids);
        org.robolectric.android.controller.ActivityController<GameActivity> game =
                Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first start fetches one ad but shows nothing.
        assertEquals(1, com.google.android.gms.ads.appopen.AppOpenAd.loads);
        assertEquals(0, com.google.android.gms.ads.appopen.AppOpenAd.shows);

        // The activity is stopped and the clock advanced by one second, so that the later start
        // counts as a return from the background.
        game.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        game.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // One show happens on the return, and its close triggers the second fetch.
        assertEquals(1, com.google.android.gms.ads.appopen.AppOpenAd.shows);
        // Once closed the next one is fetched.
        assertEquals(2, com.google.android.gms.ads.appopen.AppOpenAd.loads);

        // An ad that fails to show is dropped and the next one fetched. The app goes to the
        // background and back once more, moved on the process lifecycle itself.
        com.google.android.gms.ads.appopen.AppOpenAd.showError = "expired";
        // The cast lets the test send stop and start events straight to the process lifecycle
        // without going through an activity.
        androidx.lifecycle.LifecycleRegistry process =
                (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed show still counts as a show, which brings the count to 2. Dropping the failed
        // ad triggers the third fetch.
        assertEquals(2, com.google.android.gms.ads.appopen.AppOpenAd.shows);
        assertEquals(3, com.google.android.gms.ads.appopen.AppOpenAd.loads);
    }

}
