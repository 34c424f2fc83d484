/*
 * Robolectric tests for the ad networks other than MAX and the parts around them. startThirdParty
 * seeds a stored count, starts PelreLor.ThirdPartyAds with one key and builds a GameActivity; the
 * tests then drive the AdFly, OkSpin and Roulax paths, the icon-ad loader, the ad-slot request to
 * a MockWebServer, the crash reporter and the icon frequency limiter. Results are read from static
 * lists such as EventAgent.events, OkSpin.opened, Cocos2dxJavascriptJavaBridge.scripts and
 * draneRix_2.errors, which live across tests, so the checks look at the last entry or at counts
 * taken before the call. Network tests poll with short sleeps and idle, because answers come back
 * on background threads.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.game.GameActivity;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.alrebex.RXError;
import com.alrebex.cache.database.entity.OfferSplash;
import com.alrebex.max.adapter.RoulaxMaxMediationAdapter;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.splash.RXSplashEventListener;
import com.alrebex.splash.SplashAdEventHandler;
import com.alrebex.tools.eventagent.EventAgent;
import com.alrebex.trace.CrashReporter;
import com.alrebex.trace.ReportField;
import com.alrebex.trace.builder.ReportBuilder;
import com.alrebex.trace.data.ReportData;
import com.appsflyer.ad.newbyear.icon.FrequencyLimiter;
import com.spin.ok.gp.OkSpin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads through the other networks, the ad config server and the crash reporter, as the start sets them going. */
@RunWith(RobolectricTestRunner.class)
public class OtherAdsTest {

    /**
     * Runs only the tasks already due; the Glide test uses idleFor because its image arrives
     * later.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The third-party facade started as AdsManager.init would, its nine SDK params read under one hidden key. */
    static GameActivity startThirdParty() {
        // The units' impression counts are read under their hidden ids (""), the key that holds a
        // launch time after the start: it is given a count first.
        welveRa.AppUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), "", 0);
        // Every param thus gets key-1, which is why the AdFly rewarded video is looked up as key-1
        // below.
        PelreLor.ThirdPartyAds.init(RuntimeEnvironment.getApplication(),
                Collections.singletonMap("", "key-1"), false);
        // Returned so tests can reach its content view.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void adFlyStartsButItsRewardedVideoWaitsForANetworkItCannotSee() {
        startThirdParty();
        // AdFly still initialises with the shared key even though its rewarded video never loads.
        assertTrue(com.adfly.sdk.core.AdFlySdk.isInitialized());
        // RewardedAdManager asks getSystemService for a hidden name: no network, so no load.
        assertFalse(com.adfly.sdk.rewardedvideo.RewardedVideoAd.getInstance("key-1").isReady());
        // The manager's own readiness agrees with the SDK's answer.
        assertFalse(CalmeLia.RewardedAdManager.getInstance().checkReady());
    }

    @Test
    public void roulaxAdapterLoadsShowsAndRewardsForMaxAndTheSplashReportsItsDismiss() {
        Activity activity = startThirdParty();
        final List<String> max = new ArrayList<>();
        // Built straight over the AppLovin SDK instance, so the test plays MAX's part and records
        // every callback the adapter sends in max.
        RoulaxMaxMediationAdapter adapter = new RoulaxMaxMediationAdapter(
                com.applovin.sdk.AppLovinSdk.getInstance(activity));
        // app_id is the only server parameter given to the adapter.
        final Bundle server = new Bundle();
        server.putString("app_id", "rx-app");
        adapter.initialize(new MaxAdapterInitializationParameters() {
            public Bundle getServerParameters() {
                return server;
            }
        }, activity, (status, message) -> max.add(status.name()));
        idle();
        // Placement rx-reward with empty custom parameters; the same object is used for both load
        // and show.
        MaxAdapterResponseParameters placement = new MaxAdapterResponseParameters() {
            public String getThirdPartyAdPlacementId() {
                return "rx-reward";
            }

            public Bundle getCustomParameters() {
                return new Bundle();
            }
        };
        MaxRewardedAdapterListener listener = new MaxRewardedAdapterListener() {
            public void onRewardedAdLoaded() { max.add("loaded"); }
            public void onRewardedAdLoadFailed(MaxAdapterError error) { max.add("failed"); }
            public void onRewardedAdDisplayed() { max.add("displayed"); }
            public void onRewardedAdDisplayFailed(MaxAdapterError error) { max.add("displayFailed"); }
            public void onRewardedAdClicked() { max.add("clicked"); }
            public void onUserRewarded(MaxReward reward) { max.add("rewarded"); }
            public void onRewardedAdHidden() { max.add("hidden"); }
        };
        // Load and show are each followed by idle before the order of callbacks is checked.
        adapter.loadRewardedAd(placement, activity, listener);
        idle();
        adapter.showRewardedAd(placement, activity, listener);
        idle();
        // Success order for a rewarded show: init status, loaded, displayed, rewarded, hidden,
        // with no failure or click entries.
        assertEquals(List.of("INITIALIZED_SUCCESS", "loaded", "displayed", "rewarded", "hidden"), max);

        final List<String> splash = new ArrayList<>();
        // The splash handler is set up by hand with an offer, a request id and a listener; none of
        // these come from the SDK start.
        SplashAdEventHandler handler = new SplashAdEventHandler();
        handler.setOfferSplash(new OfferSplash("offer-1", "unit-1", "tpl-1", "https://example.test", "1", "[]", "[]"));
        handler.setRequestId("req-1");
        handler.setEventListener(new RXSplashEventListener() {
            public void onClick(RXAdInfo info) { }
            public void onDismiss(RXAdInfo info) { splash.add("dismiss:" + info.getUnitId()); }
            public void onShowFailure(RXAdInfo info, RXError error) { }
            public void onShowSuccess(RXAdInfo info) { }
        });
        // The dismiss goes both to the listener, with the unit id of the RXAdInfo, and to
        // EventAgent as an event.
        handler.reportDismiss(new RXAdInfo("unit-1"), true);
        assertEquals(List.of("dismiss:unit-1"), splash);
        // EventAgent.events is static and shared across tests, so only its last entry is checked.
        EventAgent.Event event = EventAgent.events.get(EventAgent.events.size() - 1);
        assertEquals("rx_splash_dismiss", event.name);
        assertEquals("req-1", event.requestId);
        // The boolean passed to reportDismiss ends up under the way param.
        assertEquals(true, event.params.get("way"));
    }

    @Test
    public void okSpinIconLoadsShowsWhereAskedHidesAndOpensItsInteractiveAd() {
        GameActivity activity = startThirdParty();
        // Loaded by placement name before any show; readiness is asked through the same facade.
        CalvoLin.obroNex_2.okSpinLoadIconAd("spin");
        idle();
        assertTrue(CalvoLin.obroNex_2.okSpinIsIconReady("spin"));

        // Width, height, x and y in that order, as the checks below confirm: 120 by 80 at (10,
        // 20).
        CalvoLin.obroNex_2.okSpinShowIconAd("spin", 120, 80, 10, 20);
        idle();
        View icon = null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon sits in its own layer, added as the last child of the content view, with the
        // icon as the layer's first child.
        ViewGroup layer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        icon = layer.getChildAt(0);
        assertNotNull(icon);
        assertEquals(120, icon.getLayoutParams().width);
        assertEquals(80, icon.getLayoutParams().height);
        assertEquals(10f, icon.getX(), 0f);
        assertEquals(20f, icon.getY(), 0f);

        CalvoLin.obroNex_2.okSpinHideIconAd("spin");
        idle();
        // Hiding removes the icon from its layer.
        assertEquals(0, layer.getChildCount());

        // The interactive ad uses the same placement name as the icon.
        assertTrue(CalvoLin.obroNex_2.okSpinIsInteractiveReady("spin"));
        CalvoLin.obroNex_2.okSpinOpenInteractive("spin");
        idle();
        // Opening records two entries in OkSpin.opened for the same placement, interactive first
        // and then gspace.
        assertEquals(List.of("interactive:spin", "gspace:spin"), OkSpin.opened);
    }

    @Test
    public void adFlyAndOkSpinIconsShowOnTheGameActivityThatTookOver() {
        startThirdParty();
        // Only the OkSpin icon is loaded first; both icons are then shown on the first activity
        // before it is replaced.
        CalvoLin.obroNex_2.okSpinLoadIconAd("spin");
        idle();
        CalvoLin.obroNex_2.adFlyShowIconAd("fly", 100, 60, 5, 6, false);
        CalvoLin.obroNex_2.okSpinShowIconAd("spin", 120, 80, 10, 20);
        idle();

        // The game activity is recreated, as on a rotation, and the icons are shown again.
        GameActivity second = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        ViewGroup content = second.findViewById(android.R.id.content);
        // Counted before the shows, so the two new layers sit at views and views + 1.
        int views = content.getChildCount();
        CalvoLin.obroNex_2.adFlyShowIconAd("fly", 100, 60, 5, 6, false);
        CalvoLin.obroNex_2.okSpinShowIconAd("spin", 120, 80, 10, 20);
        idle();
        assertEquals(views + 2, content.getChildCount());
        // The AdFly layer comes first because it was shown first, and its child carries the unit
        // id fly.
        View adFly = ((ViewGroup) content.getChildAt(views)).getChildAt(0);
        assertEquals("fly", ((com.adfly.sdk.interactive.InteractiveAdView) adFly).getUnitId());
        // The OkSpin icon keeps the 120 width it was shown with.
        assertEquals(120, ((ViewGroup) content.getChildAt(views + 1)).getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void iconAdsLoadFromTheirJsonAndTellTheGameTheyAreReady() {
        final List<String> game = new ArrayList<>();
        // Only the ready callback records its JSON; the other three add plain markers.
        obroNex.AdsManager.getInstance().setNewbyearListener(new draneRix.IconAdCallback() {
            public void onAdShown(String json) { game.add("show"); }
            public void onAdClicked(String json) { game.add("click"); }
            public void onAdClosed(String json) { game.add("close"); }
            public void onAdReady(String json) { game.add("ready:" + json); }
        });
        // The server's icon list; every field is read under the hidden key "", so one value fills them all.
        com.appsflyer.ad.newbyear.icon.IconAdManager.getInstance().loadAds("{\"\":{\"\":[{\"\":\"7\"}]}}");
        // Asks for id 7, the one entry in the list that was just loaded.
        obroNex.AdsManager.getInstance().newbyearLoadIconAd("7");
        // The answer's fields are all put under the hidden key "", so the last, empty one is what is left.
        assertEquals(List.of("ready:{\"\":\"\"}"), game);
    }

    @Test
    public void adSlotsFetchedFromTheServerReachTheGameScript() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One queued reply with one item; its type field is gone by the time the game script sees
        // it, as the final check shows.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"items\":[{\"id\":3,\"title\":\"Daily\",\"extra\":\"x\",\"type\":1}]}}"));
        server.start();
        try {
            Robolectric.buildActivity(GameActivity.class).setup();
            // Started with the same arguments the other tests use, after an activity exists.
            core.SdkManager.init(2, "");
            // The server's base URL is kept under the hidden key at login.
            welveRa.AppUtils.putAndCommitKey(app, "", server.url("/ads").toString());
            // The "{}" body goes out as a POST; the reply is parsed off the main thread and handed
            // to the game as a script.
            CalvoLin.obroNex_2.pMaxGetConfig("{}");

            // Waits up to five seconds, so a missing request fails the test instead of hanging it.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("/ads", request.getPath());
            String script = null;
            // Up to 50 rounds of 50 ms, about 2.5 s in all: each sleep gives the background thread
            // time, and idle runs what it posted to the main looper.
            for (int i = 0; i < 50 && script == null; i++) {
                Thread.sleep(50);
                idle();
                // scripts is static and shared, so the script is picked by its content and not by
                // its position.
                for (String s : org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts) {
                    if (s.contains("\"id\":3")) {
                        script = s;
                    }
                }
            }
            // The script is the items array alone, with id, title and extra kept and type left
            // out.
            assertEquals("[{\"id\":3,\"title\":\"Daily\",\"extra\":\"x\"}]", script);
        } finally {
            // Shut down in finally, so a failed assertion does not leave the server running.
            server.shutdown();
        }
    }

    @Test
    public void crashReportHasTheStackTraceTheUserIdAndTheDatesAndGoesToTheSender() {
        // The error count is taken first, because the list is static and other tests add to it.
        int errors = com.appsflyer.draneRix_2.errors.size();
        // handle returns the report it built, so its fields can be checked right away.
        ReportData report = CrashReporter.INSTANCE.handle(new ReportBuilder("main", new IllegalStateException("boom")));
        assertTrue(report.get(ReportField.STACK_TRACE).contains("IllegalStateException: boom"));
        // Only presence is checked for the hash, the user id and the two dates, whose values
        // change from run to run.
        assertNotNull(report.get(ReportField.STACK_TRACE_HASH));
        assertNotNull(report.get(ReportField.USER_ID));
        assertNotNull(report.get(ReportField.USER_APP_START_DATE));
        assertNotNull(report.get(ReportField.USER_CRASH_DATE));
        // Exactly one error is sent per handled crash, at index errors, and it carries the
        // exception message.
        assertEquals(errors + 1, com.appsflyer.draneRix_2.errors.size());
        assertTrue(com.appsflyer.draneRix_2.errors.get(errors).contains("boom"));
    }

    @Test
    public void iconWithAnImageAndNoTitleShowsItsImageFetchedByGlide() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 8 by 8 PNG written with ImageIO, so Glide gets bytes it can decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        MockWebServer server = new MockWebServer();
        // The Content-Type header marks the body as an image.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png.toByteArray())));
        server.start();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        com.appsflyer.ad.newbyear.icon.AdData ad = new com.appsflyer.ad.newbyear.icon.AdData();
        ad.imageUrl = server.url("/icon.png").toString();
        // An AdData with only imageUrl set, so it has no title; once added, the 64 by 64 Icon
        // holds one child, its ImageView.
        com.appsflyer.ad.newbyear.icon.Icon icon = new com.appsflyer.ad.newbyear.icon.Icon(activity, ad, 64, 64);
        activity.addContentView(icon, new ViewGroup.LayoutParams(64, 64));
        assertEquals(1, icon.getChildCount());
        android.widget.ImageView image = (android.widget.ImageView) icon.getChildAt(0);
        // Glide fetches and decodes on its own threads, then sets the image on the main looper.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            // Each of up to 50 rounds moves the looper clock 100 ms and sleeps 50 ms of real time,
            // giving Glide's threads about 2.5 s.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());
        // The one request went to the image path.
        assertEquals("/icon.png", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        server.shutdown();
    }

    @Test
    public void iconShowCapCountsShowsAndKeepsACooldown() {
        // Built on the application context under the name cap.
        FrequencyLimiter limiter = new FrequencyLimiter(RuntimeEnvironment.getApplication(), "cap");
        // With a maximum of 2, one show leaves room and the second reaches the cap.
        limiter.setMaxCount(2);
        limiter.recordShown();
        assertTrue(limiter.canShow());
        limiter.recordShown();
        assertFalse(limiter.canShow());
        // reset clears the count, so showing is allowed again.
        limiter.reset();
        assertTrue(limiter.canShow());

        // A 30-second cooldown: right after a show canShow is false, even with only one show of
        // two counted.
        limiter.setLimitSeconds(30);
        limiter.recordShown();
        assertFalse(limiter.canShow());
    }
}
