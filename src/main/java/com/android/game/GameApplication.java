/*
 * Starts the app's services in a fixed order: the context holder, the SDK facade and the central
 * initialiser, then the crash reporter, session tracking, the install referrer and the analytics
 * tracker. After that it forwards activity lifecycle events and connectivity changes to the
 * facade, so the facade hears about every activity, not only the game's.
 */
package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.alrebex.trace.CrashReporter;
import com.alrebex.trace.collector.StackTraceCollector;
import com.alrebex.trace.collector.UserDateCollector;
import com.alrebex.trace.collector.UserIdCollector;
import com.alrebex.trace.config.ReporterConfigBuilder;
import com.alrebex.trace.sender.ErrorLogSender;
import com.appsflyer.SdkInitializer;
import com.appsflyer.URPleZI_garvofen_2;

import referrer.InstallReferrerHelper;
import sdk.SdkFacade;
import tracking.SessionReporter;
import tracking.SessionTracker;

/** The start: the game's Application, which sets the SDK layer going. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // init(this) reads and writes its launch records under one hidden preference key and stops on
        // the type it finds there, so the holder is started by setApplication. Its first-launch flag is
        // taken once the config has read that key and before the central initialiser leaves a number
        // there; the launch is tracked with the kept flag. refreshConfig is not called: it reads the
        // server's base URL under the same key, finds that number and throws.
        URPleZI_garvofen_2.setApplication(this);
        final SdkFacade sdk = SdkFacade.getInstance();
        sdk.init(this);
        URPleZI_garvofen_2.consumeFirstLaunchFlag();
        // The second argument becomes the logDebug flag. This call runs the whole SDK start-up,
        // which is guarded so that it runs only once per process.
        SdkInitializer.init(this, welveRa.rS03Ejg_garvofen_2.DrataVex(this));
        sdk.trackLaunch();
        // Three collectors fill each report, and one sender, named by its class, sends it; init
        // installs the crash handler unless the config disables it.
        CrashReporter.INSTANCE.init(this, new ReporterConfigBuilder()
                .addCollector(StackTraceCollector::new)
                .addCollector(UserIdCollector::new)
                .addCollector(UserDateCollector::new)
                .addReportSender(() -> ErrorLogSender.class)
                .getConfig());
        new SessionTracker().init(this, new SessionReporter(this));
        InstallReferrerHelper.getInstance().init(this);
        BeldaVik.AnalyticsTracker.getInstance().track();
        // Created, resumed, paused and destroyed events go to the facade; started, stopped and
        // save-state events are ignored.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sdk.onActivityCreated(activity, savedInstanceState);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                sdk.onActivityResumed(activity);
            }

            public void onActivityPaused(Activity activity) {
                sdk.onActivityPaused(activity);
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                sdk.onActivityDestroyed(activity);
            }
        });
        // Registered on the Application and never unregistered, so it lasts for the life of the
        // process; every connectivity broadcast, whatever it contains, calls onNetworkChanged.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sdk.onNetworkChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
